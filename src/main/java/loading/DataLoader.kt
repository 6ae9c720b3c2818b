package loading

import outcome.MatchOutcome

/**
 * Loads the tournaments list; parseAction reads a decision by its name, e.g. "NO_GOAL".
 */
class DataLoader(val requestId: Int) {
    companion object {
        @JvmStatic
        fun parseAction(action: String): MatchOutcome = MatchOutcome.valueOf(action)
    }
}
