// Stand-in for Play services measurement's session-timeout flag; reads its default.
package com.google.android.gms.internal.measurement

object e4_2 {
    fun c() = true
}
