/*
 * Receives a list of match outcomes to show as actions.
 */
package playcore

import outcome.MatchOutcome

interface MainPresenter {
    fun showActions(actions: List<MatchOutcome>)
}
