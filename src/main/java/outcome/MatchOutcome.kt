package outcome

import com.belvofen.`var`.R

/**
 * A referee's decision that a question may offer; labelRes is the button text for it.
 */
enum class MatchOutcome(val labelRes: Int) {
    GOAL(R.string.outcome_goal),
    NO_GOAL(R.string.outcome_no_goal),
    PENALTY(R.string.outcome_penalty),
    NO_PENALTY(R.string.outcome_no_penalty),
    NO_FOUL(R.string.outcome_no_foul),
    YELLOW_CARD(R.string.outcome_yellow_card),
    RED_CARD(R.string.outcome_red_card)
}
