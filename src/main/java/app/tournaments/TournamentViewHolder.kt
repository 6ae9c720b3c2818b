/*
 * Holds the views of one tournament row and handles taps on it. A tap on an unplayed tournament,
 * when the adapter has a host, records the title as played in preferences. It then starts
 * listening on the Firebase "tournaments" reference through a DispatchHandler wrapping an
 * EpisodesLoader for that name.
 */
package app.tournaments

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import episodes.EpisodesLoader
import com.belvofen.`var`.R
import com.belvofen.`var`.tournaments.TournamentsActivity
import com.google.firebase.database.FirebaseDatabase
import app.dispatch.DispatchHandler
import tournamentcore.MainView

class TournamentViewHolder(
    val adapter: TournamentAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * These ids must exist in tournament_item_layout, because a null from findViewById throws when
     * it is assigned to the non-null property.
     */
    val titleView: AppCompatTextView = itemView.findViewById(R.id.tournamentTitle)
    val descriptionView: AppCompatTextView = itemView.findViewById(R.id.tournamentDescription)
    val statusView: AppCompatTextView = itemView.findViewById(R.id.tournamentStatus)
    val logoView: AppCompatImageView = itemView.findViewById(R.id.tournamentLogo)

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Right after a data change and before the next layout the holder has no position.
        val position = adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val tournament = adapter.tournaments[position]
        val host = adapter.host
        // A played tournament or a missing host makes the tap do nothing.
        if (host != null && !tournament.isAlreadyPlayed) {
            // The presenter must already be initialized
            (host as TournamentsActivity).presenter
            val name = tournament.title
            // Played tournament names are stored as one comma-separated preference value
            val playedNames = MainView.sharedPreferencesManager.getString("PREF_KEY_PLAYED_TOURNAMENT_NAMES")
            // The name is appended after a comma, so empty storage gives ",Cup" and "A" gives
            // "A,Cup"; splitting the first of these later yields an extra empty entry.
            val updatedNames = StringBuilder()
                .append(if (playedNames.length <= 0) "" else playedNames)
                .append(',')
                .append(name)
                .toString()
            MainView.sharedPreferencesManager.getPreferences().edit()
                .putString("PREF_KEY_PLAYED_TOURNAMENT_NAMES", updatedNames)
                .apply()
            // addValueEventListener fires again on every later change to the reference, not just
            // once.
            FirebaseDatabase.getInstance().getReference("tournaments").addValueEventListener(DispatchHandler(10, EpisodesLoader(name, 1)))
        }
    }
}
