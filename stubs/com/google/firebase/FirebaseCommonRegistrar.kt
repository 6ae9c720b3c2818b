// Stand-in for Firebase's common registrar: makes a value safe for its user-agent string.
package com.google.firebase

object FirebaseCommonRegistrar {
    fun safeValue(value: String): String = value.replace(' ', '_').replace('/', '_')
}
