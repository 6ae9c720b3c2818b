/*
 * A two-argument callback for a tournament-list result that ignores its arguments in both modes,
 * with two shared instances that do nothing when invoked.
 */
package app.tournaments

import kotlin.jvm.internal.Lambda

class EmptyCallback(arity: Int, val mode: Int) : Lambda<Unit>(arity), (Boolean, List<Tournament>) -> Unit {
    override fun invoke(isError: Boolean, list: List<Tournament>) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        @JvmField
        val zero = EmptyCallback(2, 0)

        @JvmField
        val one = EmptyCallback(2, 1)
    }
}
