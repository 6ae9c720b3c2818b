/*
 * Replaces MainView.tournaments with the given list and marks each tournament as played when its
 * title appears in the stored comma-separated names. It then reports the list through
 * MainView.updateCallback with no error.
 */
package app.tournaments

import kotlin.jvm.internal.Lambda
import tournamentcore.MainView

class TournamentListUpdater(arity: Int) : Lambda<Unit>(arity), (List<Tournament>) -> Unit {
    override fun invoke(tournaments: List<Tournament>) {
        MainView.tournaments
            .also { content ->
                content.clear()
                content.addAll(
                    tournaments.map {
                        it.apply {
                            // Titles are matched whole: with stored "a,b", the title "b" is played
                            // but "ab" is not. The incoming objects themselves are changed.
                            isAlreadyPlayed = MainView.sharedPreferencesManager.getString("PREF_KEY_PLAYED_TOURNAMENT_NAMES")
                                .split(",")
                                .contains(title)
                        }
                    }
                )
            }
            .also { MainView.updateCallback(false, MainView.tournaments) }
    }

    companion object {
        @JvmField
        val instance = TournamentListUpdater(1)
    }
}
