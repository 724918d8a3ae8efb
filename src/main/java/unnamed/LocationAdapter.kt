/*
 * Shows a fixed list of locations, each row bound through a LocationViewHolder that receives the
 * click listener. The adapter never changes the list or sends change notifications itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.master.unblockweb.R

/**
 * A tap on a location row.
 */
interface LocationClickListener {
    fun onLocationClicked(vpnLocation: Location)
}

/**
 * The rows of one location list: flag, name, and the access icon of each location. In a list of
 * one type (a free user's tab) premium rows also carry the VIP label.
 */
class LocationAdapter(
    private val locationType: LocationType,
    private val locations: List<Location>,
    private val listener: LocationClickListener
) : RecyclerView.Adapter<LocationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder =
        LocationViewHolder(LocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val location = locations[position]
        val premium = location.getLocationType() == LocationType.PREMIUM
        holder.bindLocation(location)
        holder.setCountryFlag(location.flag)
        holder.setName(location.name)
        holder.setImageResource(if (premium) R.drawable.ic_location_premium else R.drawable.ic_location_free)
        // Example: a premium row in a FREE or PREMIUM list shows its details, while in an ALL list
        // it does not. Free rows never show them.
        holder.setDetailsVisible(premium && locationType != LocationType.ALL)
    }

    override fun getItemCount(): Int = locations.size
}
