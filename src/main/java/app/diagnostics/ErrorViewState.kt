/*
 * Immutable state of the error view, with counts and detail text. The companion copy takes each
 * field either from the old state or from its argument, chosen by a bit mask.
 */
package app.diagnostics

data class ErrorViewState(
    val showing: Boolean,
    val errorCount: Int,
    val warningCount: Int,
    val errorDetails: String,
    val warningDetails: String
) {
    /**
     * For example, keep = 5 (bits 1 and 4) keeps showing and warningCount from state, while keep =
     * 0 takes every field from the arguments.
     */
    companion object {
        // Each set bit of keep takes that field, in declaration order, from state instead of the argument.
        fun copy(
            state: ErrorViewState,
            showing: Boolean,
            errorCount: Int,
            warningCount: Int,
            errorDetails: String,
            warningDetails: String,
            keep: Int
        ) = ErrorViewState(
            if (keep and 1 != 0) state.showing else showing,
            if (keep and 2 != 0) state.errorCount else errorCount,
            if (keep and 4 != 0) state.warningCount else warningCount,
            if (keep and 8 != 0) state.errorDetails else errorDetails,
            if (keep and 16 != 0) state.warningDetails else warningDetails
        )
    }
}
