/*
 * Shows items as plain TextViews created in code. Binding casts each item to PlayerMenu.Item, so
 * an item of another type throws ClassCastException, and it resets the click listener because a
 * recycled holder would otherwise keep the previous row's listener.
 */
package menu

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MenuAdapter(private val context: Context, private val items: List<*>) : RecyclerView.Adapter<MenuAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position] as PlayerMenu.Item
        holder.textView.text = item.text
        holder.textView.setOnClickListener(item.onClickListener)
    }
}
