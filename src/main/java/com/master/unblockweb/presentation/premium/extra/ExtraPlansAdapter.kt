package com.master.unblockweb.presentation.premium.extra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.master.unblockweb.R
import com.master.unblockweb.databinding.ItemExtraPlanBinding

/**
 * The extra offer's plan (weekly_extra_screen): its price and the button that buys it.
 */
class ExtraPlansAdapter(private val callbacks: Callbacks) : RecyclerView.Adapter<ExtraPlansAdapter.PlanHolder>() {

    interface Callbacks {
        fun onPurchaseClick()
    }

    private var price: String = ""

    fun setPrice(price: String) {
        this.price = price
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanHolder =
        PlanHolder(ItemExtraPlanBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_extra_plan, parent, false)))

    override fun onBindViewHolder(holder: PlanHolder, position: Int) {
        holder.binding.tvExtraPrice.text = holder.itemView.context.getString(R.string.pay6_extra_price, price)
        holder.binding.btnExtraPurchase.setOnClickListener { callbacks.onPurchaseClick() }
    }

    override fun getItemCount(): Int = 1

    class PlanHolder(val binding: ItemExtraPlanBinding) : RecyclerView.ViewHolder(binding.root)
}
