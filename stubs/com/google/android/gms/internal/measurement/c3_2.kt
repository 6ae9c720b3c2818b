// Stand-in for Play services measurement's flag holder: c is the holder, b supplies its flag set d3_2.
package com.google.android.gms.internal.measurement

class c3_2 private constructor() {
    val b = Supplier()

    class Supplier {
        fun a(): Any = d3_2()
    }

    companion object {
        val c = c3_2()
    }
}
