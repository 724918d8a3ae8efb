/*
 * RecyclerView holder for one location row: setters write the flag, name, icon and details
 * visibility into the binding, and bindLocation records which Location the row stands for. The
 * click listener is set once in init and reads that recorded location at click time, so each bind
 * must call bindLocation for a click to report the current item.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LocationViewHolder(
    private val binding: LocationItemBinding,
    onClickLocationItem: LocationClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private var selectedLocation: Location? = null

    init {
        itemView.setOnClickListener { onClick(this, onClickLocationItem, it) }
    }

    fun setCountryFlag(countryIso: String) {
        binding.flagImage.setImageResource(FlagProvider.getFlagResId(itemView.context, countryIso))
    }

    fun setName(name: String) {
        binding.nameText.text = name
    }

    fun setImageResource(resId: Int) {
        binding.iconImage.setImageResource(resId)
    }

    fun setDetailsVisible(visible: Boolean) {
        // Label and icon are shown or hidden together; GONE also frees their layout space.
        binding.detailsLabel.visibility = if(visible) View.VISIBLE else View.GONE
        binding.detailsIcon.visibility = if(visible) View.VISIBLE else View.GONE
    }

    fun bindLocation(location: Location) {
        this.selectedLocation = location
    }

    companion object {
        private fun onClick(
            holder: LocationViewHolder,
            onClickLocationItem: LocationClickListener,
            view: View
        ) {
            // Until bindLocation has been called, clicks on the row are ignored.
            holder.selectedLocation?.let {
                onClickLocationItem.onLocationClicked(it)
            }
        }
    }
}
