// Stand-in for the error-panel model merged into the appcompat widget package: error and warning lists and the published view state.
package androidx.appcompat.widget

class B1_2(var state: Any?) {
    val errors = ArrayList<Any?>()
    val warnings = ArrayList<Any?>()

    fun updateState(newState: Any?) {
        state = newState
    }
}
