// Stand-in for the Kotlin parameter null check bundled with AndroidX lifecycle.
package androidx.lifecycle

object w_2 {
    fun t(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
