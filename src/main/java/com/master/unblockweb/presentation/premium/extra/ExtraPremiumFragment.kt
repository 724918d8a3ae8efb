/*
 * Shows one extra subscription offer in a list and sends the user to the main extra premium route
 * after they close the screen, press back or get a billing message. The view model is created in
 * initViews before initData subscribes to its screen state. The billing view model's price map
 * supplies the weekly price to the adapter built in onViewCreated. The close button and the back
 * press both call the view model's close handler, and its screen-state event then triggers the
 * route change.
 */
package com.master.unblockweb.presentation.premium.extra

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.master.unblockweb.R
import com.master.unblockweb.databinding.FragmentExtraSubscriptionBinding
import unnamed.BillingFragment
import unnamed.ExtraPremiumViewModel
import unnamed.PremiumNavigation

class ExtraPremiumFragment : BillingFragment(), ExtraPlansAdapter.Callbacks {

    private lateinit var viewModel: ExtraPremiumViewModel
    private val binding by viewBinding(FragmentExtraSubscriptionBinding::bind)
    /**
     * Nullable because it is only created in setupRecyclerView, and price updates that arrive
     * before then are dropped by the safe call in onPricesLoaded.
     */
    private var adapter: ExtraPlansAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_extra_subscription
    override fun initToolbar() {}

    override fun initViews() {
        super.initViews()
        viewModel = viewModelFactory.getFragmentViewModel(this, ExtraPremiumViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        viewModel.screenState.observe(this) { event -> navigateToMainPremium(event) }
        billingViewModel.pricesState.observe(this) { pricesMap -> onPricesLoaded(pricesMap) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onReady() {
        super.onReady()
        binding.btnClose.setOnClickListener { v -> onCloseClick(v) }
        // Back presses go to the same close handling as the close button instead of the default
        // back behaviour, while this view lives.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed(this) }
    }

    private fun onCloseClick(v: View) = viewModel.onCloseClicked()

    private fun onBackPressed(callback: OnBackPressedCallback) = viewModel.onCloseClicked()

    private fun onPricesLoaded(pricesMap: Map<String, String>) {
        // Only the weekly entry is read, and any other keys in the map are ignored.
        val price = pricesMap["weekly_launch_screen"] ?: ""
        adapter?.setPrice(price)
    }

    private fun navigateToMainPremium(event: PremiumNavigation.Destination) {
        // The destination in the event is not inspected, so every screen-state event leads to this
        // same route.
        navigateTo(R.id.route_premium_extra_main)
    }

    /**
     * Records the click in the view model before the weekly extra purchase starts on the hosting
     * activity.
     */
    override fun onPurchaseClick() {
        viewModel.onPurchaseClicked()
        billingViewModel.launchWeeklyExtraPurchase(requireActivity())
    }

    override fun showMessage(message: String?) {
        // A null message is not saved, but the navigation below happens in both cases.
        message?.let { appScreen.saveMessage(it) }
        navigateTo(R.id.route_premium_extra_main)
    }

    private fun setupRecyclerView() {
        binding.rvExtraTree.layoutManager = LinearLayoutManager(requireContext())
        adapter = ExtraPlansAdapter(this)
        binding.rvExtraTree.adapter = adapter
    }
}
