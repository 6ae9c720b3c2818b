/*
 * RecyclerView adapter for Achievement entries. Callers fill items, RecyclerView inflates
 * achievement_item_layout once per holder, and each row is bound by formatting the entry's title
 * and description with its count.
 */
package achievement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belvofen.`var`.R

class AchievementsAdapter(
    val context: Context
) : RecyclerView.Adapter<AchievementsAdapter.ViewHolder>() {

    /**
     * Public and mutable, and nothing here notifies the adapter when it changes, so callers must
     * call a RecyclerView notify method after editing it.
     */
    val items = ArrayList<Achievement>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val achievement = items[position]
        holder.titleView.text = context.getString(achievement.titleRes, achievement.count)
        holder.descriptionView.text = context.getString(achievement.descriptionRes, achievement.count)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = LayoutInflater.from(context)
        .inflate(R.layout.achievement_item_layout, parent, false)
        .let { ViewHolder(it) }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.achievementTitle)
        val descriptionView: AppCompatTextView = itemView.findViewById(R.id.achievementDescription)
    }
}
