/*
 * Offers weekly, trial, monthly and yearly subscription plans, fills in their prices from the
 * billing view model and animates the header and plan views in. Each plan button notifies the view
 * model and then starts the matching billing purchase. Navigation events from the view model go to
 * the main or extra premium route, and any other destination pops the back stack. The view models
 * are set in initViews and observed in initData, while the appearance animation is attached to the
 * lifecycle from onViewCreated.
 */
package com.master.unblockweb.presentation.premium.threeplans

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.master.unblockweb.R
import com.master.unblockweb.databinding.FragmentTreePlansSubscriptionBinding
import com.master.unblockweb.presentation.webview.WebViewActivity
import unnamed.BillingFragment
import unnamed.PremiumNavigation
import unnamed.TreePlansViewModel
import unnamed.ViewsAppearanceObserver

class TreePlansPremiumFragment : BillingFragment() {

    /**
     * Start delay for the subscription image, which this class never changes. Together with the
     * two constants below it staggers the three animated views at 0, 500 and 1000 ms.
     */
    private var animationDelay = 0L
    private val shortDelay = 500L
    private val longDelay = 1000L

    private lateinit var viewModel: TreePlansViewModel
    private val binding by viewBinding(FragmentTreePlansSubscriptionBinding::bind)

    override fun getLayoutId(): Int = R.layout.fragment_tree_plans_subscription
    override fun initToolbar() {}

    override fun initViews() {
        super.initViews()
        viewModel = viewModelFactory.getFragmentViewModel(this, TreePlansViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        viewModel.screenState.observe(this) { event -> onNavigationEvent(event) }
        billingViewModel.getLoadingState().observe(this) { isLoading -> onLoadingChanged(isLoading) }
        billingViewModel.pricesState.observe(this) { pricesMap -> onPricesLoaded(pricesMap) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachAnimations()
    }

    override fun onReady() {
        super.onReady()
        with(binding) {
            // Method references fit setOnClickListener because each handler takes the clicked
            // View, even where the handler ignores it.
            btnTryForWeek.setOnClickListener(::onWeeklyPlanClick)
            btnRestore.setOnClickListener(::onRestoreClick)
            btnOneYear.setOnClickListener(::onYearlyPlanClick)
            btnOneMonth.setOnClickListener(::onMonthlyPlanClick)
            btnTryForFree.setOnClickListener(::onTrialPlanClick)
            btnPrivacyPolicy.setOnClickListener(::onPrivacyClick)
            btnTermsOfUse.setOnClickListener(::onTermsClick)
        }
        // Back presses are routed to the view model's close handling rather than popping this
        // fragment directly, while this view lives.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed(this) }
    }

    private fun onWeeklyPlanClick(v: View) {
        viewModel.onWeeklyPlanClicked()
        billingViewModel.launchWeeklyPurchase(requireActivity())
    }

    /**
     * Trial launches the same weekly purchase as the weekly button, so only the view model call
     * tells the two apart.
     */
    private fun onTrialPlanClick(v: View) {
        viewModel.onTrialPlanClicked()
        billingViewModel.launchWeeklyPurchase(requireActivity())
    }

    private fun onMonthlyPlanClick(v: View) {
        viewModel.onMonthlyPlanClicked()
        billingViewModel.launchMonthlyPurchase(requireActivity())
    }

    private fun onYearlyPlanClick(v: View) {
        viewModel.onYearlyPlanClicked()
        billingViewModel.launchYearlyPurchase(requireActivity())
    }

    /**
     * Restore goes through the same close handling as the back press, and no billing call is made
     * here.
     */
    private fun onRestoreClick(v: View) = viewModel.onCloseClicked()

    private fun onTermsClick(v: View) = openTermsOfUse()

    private fun onPrivacyClick(v: View) = openPrivacyPolicy()

    private fun onBackPressed(callback: OnBackPressedCallback) = viewModel.onCloseClicked()

    // Views to animate in, each with its start delay in milliseconds.
    private fun buildDelayMap(): Map<View, Long> = mutableMapOf<View, Long>().apply {
        put(binding.ivSubscriptionImage, animationDelay)
        put(binding.tvTitle, shortDelay)
        put(binding.layoutPlans, longDelay)
    }

    /**
     * Calls the private overload below that takes a Destination, not the one that takes a route
     * id.
     */
    private fun onNavigationEvent(event: PremiumNavigation.Destination) = navigateTo(event)

    private fun attachAnimations() {
        // The map is built here, after the view exists, because it reads its views through the
        // binding.
        val animation = ViewsAppearanceObserver(buildDelayMap())
        lifecycle.addObserver(animation)
    }

    private fun onLoadingChanged(isLoading: Boolean?) {
        // A null value changes nothing, true shows the loader and false hides it.
        isLoading?.let { if (it) showLoading() else hideLoading() }
    }

    private fun navigateTo(event: PremiumNavigation.Destination) {
        when (event) {
            PremiumNavigation.Destination.MAIN -> navigateTo(R.id.route_plans_main)
            PremiumNavigation.Destination.EXTRA_PREMIUM -> navigateTo(R.id.route_plans_extra)
            else -> popBackStack()
        }
    }

    override fun showMessage(message: String?) {
        message?.let { appScreen.saveMessage(it) }
        // Unlike the extra screen, this screen does not navigate directly after a message. Instead
        // it tells the view model that the purchase completed, and any navigation comes through
        // its screen state.
        viewModel.onPurchaseCompleted()
    }

    private fun onPricesLoaded(pricesMap: Map<String, String>) {
        // Only the three known keys update a price view. The lookups with !! use keys taken from
        // the map's own key set.
        pricesMap.keys.forEach { key ->
            when (key) {
                "monthly_launch_screen" -> binding.tvPriceMonthly.text =
                    getString(R.string.premium_price_one_week_month, pricesMap[key]!!)

                "yearly_launch_screen" -> binding.tvPriceYearly.text =
                    getString(R.string.premium_price_one_week_year, pricesMap[key]!!)

                "weekly_launch_screen" -> binding.tvPriceWeekly.text =
                    getString(R.string.premium_price_one_week_trial, pricesMap[key]!!)
            }
        }
        // The terms text receives all three prices in yearly, weekly, monthly order. A missing key
        // passes null into the format arguments.
        binding.tvTermsOfUse.text = getString(
            R.string.terms_of_use_message,
            pricesMap["yearly_launch_screen"],
            pricesMap["weekly_launch_screen"],
            pricesMap["monthly_launch_screen"],
        )
    }

    private fun openPrivacyPolicy() {
        // Returns without opening the page when the fragment has no context.
        val context = context ?: return
        WebViewActivity.start(context, getString(R.string.privacy_policy_link))
    }

    private fun openTermsOfUse() {
        val context = context ?: return
        WebViewActivity.start(context, getString(R.string.terms_of_use_link))
    }
}
