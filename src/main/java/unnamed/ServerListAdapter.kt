/*
 * Keeps the very list given at construction and replaces its contents wholesale in submitItems,
 * then redraws every row. Each row uses the platform's one-line text layout to show name and
 * location joined by a middle dot. Its click listener captures that row's Location.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The debug panel's list of servers: one row per location, a tap hands it to onSelected.
 */
class ServerListAdapter(
    private val items: MutableList<Location>,
    private val onSelected: (Location) -> Unit
) : RecyclerView.Adapter<ServerListAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Clearing comes first, so list must be a different object from the adapter's own list. The
     * caller's original list changes too.
     */
    fun submitItems(list: List<Location>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val location = items[position]
        holder.text.text = location.name + " · " + location.location
        holder.text.setOnClickListener { onSelected(location) }
    }

    override fun getItemCount(): Int = items.size
}
