/*
 * Shows the tournaments in a RecyclerView. Each row's holder is inflated from
 * tournament_item_layout and bound with the title, the description, a played marker and a logo
 * loaded by Glide. The list is filled from outside, and holders read host when a row is tapped.
 */
package app.tournaments

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvofen.`var`.R
import imaging.ImageTransformation
import tournamentcore.TournamentsListener

class TournamentAdapter(
    val context: Context
) : RecyclerView.Adapter<TournamentViewHolder>() {
    var host: TournamentsListener? = null

    /**
     * Mutable backing list; callers change it and then call notifyDataSetChanged.
     */
    val tournaments = ArrayList<Tournament>()

    override fun getItemCount(): Int = tournaments.size

    override fun onBindViewHolder(holder: TournamentViewHolder, position: Int) {
        val tournament = tournaments[position]
        holder.titleView.text = tournament.title
        holder.descriptionView.text = tournament.description
        // The status label is shown only for played tournaments, and GONE removes it from the
        // layout.
        holder.statusView.setVisibility(if (tournament.isAlreadyPlayed) View.VISIBLE else View.GONE)
        val requestManager = com.bumptech.glide.Glide.with(context)
        com.bumptech.glide.RequestBuilder(requestManager.glide, requestManager, Drawable::class.java, requestManager.context)
            .load(tournament.logoUrl)
            .transform(ImageTransformation())
            .h()
            .into(holder.logoView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentViewHolder = LayoutInflater.from(context)
        .inflate(R.layout.tournament_item_layout, parent, false)
        .let { TournamentViewHolder(this, it) }
}
