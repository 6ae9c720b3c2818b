package tournamentcore

import app.match.MatchEvent
import app.tournaments.EmptyCallback
import app.tournaments.Tournament
import prefs.SharedPreferencesManager

/**
 * State shared by the tournaments screen and the callbacks that the database reads report to.
 * adapterCallback takes (isError, tournaments), stateCallback takes (isError, questions).
 */
@Suppress("UNCHECKED_CAST")
object MainView {
    var adapterCallback = EmptyCallback.zero as (Boolean, List<*>) -> Unit
    var stateCallback = EmptyCallback.one as (Boolean, List<*>) -> Unit
    val updateCallback get() = adapterCallback
    val achievementsResult get() = adapterCallback
    val episodesResult get() = stateCallback

    lateinit var navigationCallback: SharedPreferencesManager
    val sharedPreferencesManager get() = navigationCallback

    val tournaments = ArrayList<Tournament>()
    val items = ArrayList<Tournament>()
    val matches = ArrayList<MatchEvent>()
}
