// Stand-in for the error-panel model merged into the appcompat widget package: error and warning lists and the published view state.
package androidx.appcompat.widget

class B1_2(var g: Any?) {
    val c = ArrayList<Any?>()
    val d = ArrayList<Any?>()

    fun e(state: Any?) {
        g = state
    }
}
