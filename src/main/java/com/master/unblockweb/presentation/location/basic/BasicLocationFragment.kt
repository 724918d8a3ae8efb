/*
 * Shows a loading animation while the view model loads data, then builds a two-tab pager of
 * location lists. onViewCreated installs the insets listener and calls loadData, and
 * observeViewModel routes each loadingState value to onLoadingStateChanged. A true value shows and
 * starts the animation. A false value either stops a running animation or, when none runs, builds
 * the pager and tabs and registers the delay observer. viewModel is lateinit, so initViewModel has
 * to run before observeViewModel or onViewCreated reads it.
 */
package com.master.unblockweb.presentation.location.basic

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.master.unblockweb.R
import com.master.unblockweb.databinding.FragmentLocationBasicBinding
import unnamed.LocationType
import com.master.unblockweb.presentation.global.view.RangeSeekBar
import unnamed.AppBar
import unnamed.AppScreen
import unnamed.BaseLocationFragment
import unnamed.BasicLocationViewModel
import unnamed.ViewDelaysObserver
import unnamed.ViewPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding

class BasicLocationFragment : BaseLocationFragment() {

    /**
     * Binds the view that is already inflated, through requireView, so the binding is only usable
     * while the fragment has a view.
     */
    private val binding: FragmentLocationBasicBinding by viewBinding(BindingFactory())
    lateinit var viewModel: BasicLocationViewModel

    /**
     * These are the start delays used by getViewDelays: header 0, content 500 and bottom 1000, so
     * the three sections start one after another in that order.
     */
    private val shortDelay: Long = 500
    private val longDelay: Long = 1000
    private val defaultDelay: Long = 0

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, not
        // when the fragment is.
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            ::onLoadingStateChanged,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            ::applyWindowInsets,
        )
        // The loading state this triggers reaches onLoadingStateChanged through the observer set
        // up in observeViewModel.
        viewModel.loadData()
    }

    override fun setupToolbar() {
        setToolbarTitle(R.string.activity_server_list)
        setNavigationIcon(R.drawable.ic_arrow_back_toolbar)
        setNavigationClickListener(::onNavigationClick)
        // The icon and its click handler are set, but the icon starts hidden, so onNavigationClick
        // only fires once something makes it visible.
        setNavigationVisible(false)
        setElevationLevel(0)
        setDividerVisible(true)
        setBackgroundColorRes(R.color.toolbar_location_background_color)
    }

    // Animation start delay for each view
    private fun getViewDelays(): Map<View, Long> {
        return mutableMapOf<View, Long>().apply {
            binding.run {
                put(headerContainer, defaultDelay)
                put(contentContainer, shortDelay)
                put(bottomContainer, longDelay)
            }
        }
    }

    private fun setupPager() {
        // Using childFragmentManager makes each list page a child of this fragment, which is how
        // VpnLocationListFragment reaches onPremiumRequired through parentFragment.
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        // PREMIUM is the first page, under the vip label, and FREE is the second.
        viewPagerAdapter.addFragment(
            VpnLocationListFragment.newInstance(LocationType.PREMIUM),
            getString(R.string.vip),
        )
        viewPagerAdapter.addFragment(
            VpnLocationListFragment.newInstance(LocationType.FREE),
            getString(R.string.premium_price_free),
        )
        binding.pager.adapter = viewPagerAdapter
    }

    private fun setupTabLayout() {
        // The normal and the selected text colours are both white, so the text colour does not
        // mark the selected tab.
        binding.tabs.setTabTextColors(
            ContextCompat.getColor(requireContext(), R.color.white),
            ContextCompat.getColor(requireContext(), R.color.white),
        )
        // The tabs are created from the pager's adapter, so setupPager must run first, as
        // setupViews does.
        binding.tabs.setupWithViewPager(binding.pager)
    }

    override fun getLayoutId(): Int = R.layout.fragment_location_basic

    /**
     * The message is ignored, and any premium request from a child list opens the premium location
     * route.
     */
    override fun onPremiumRequired(message: String) {
        navigateTo(R.id.route_location_to__location_premium)
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel = viewModelFactory.getFragmentViewModel(this, BasicLocationViewModel::class.java)
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.llPremium.setOnClickListener(::onUpgradeClick)
        binding.animationView.setOnLoadingCancelAnimationListener(loadingCancelListener)
    }

    private fun onUpgradeClick(view: View) {
        appScreen.screenName = AppScreen.ScreenName.LOCATION
        // The screen name is recorded before the yearly purchase starts with the hosting activity.
        playStoreBillingViewModel.launchFloatYearlyPurchase(requireActivity())
    }

    private fun setupViews() {
        setupPager()
        setupTabLayout()
        // The delay map is passed to a ViewDelaysObserver added to the fragment's lifecycle.
        registerAnimationObserver()
    }

    private fun registerAnimationObserver() {
        val observer = ViewDelaysObserver(viewDelays = getViewDelays())
        lifecycle.addObserver(observer)
    }

    // While the loading animation still runs, stopping it comes first; otherwise the tabs are built
    private fun onLoadingStateChanged(loading: Boolean) {
        // For example, true, then false while animating, stops the animation without building
        // tabs; only a later false that finds isLoading unset calls setupViews.
        if (loading) {
            binding.animationContainer.visibility = View.VISIBLE
            binding.animationView.startLoading()
        } else {
            if (binding.animationView.isLoading) {
                binding.animationContainer.visibility = View.GONE
                binding.animationView.stopLoading()
            } else {
                setupViews()
            }
        }
    }

    /**
     * Reached from the animation view through loadingCancelListener, which is registered in
     * bindListeners.
     */
    private fun onLoadingCancel() = viewModel.cancelLoading()

    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the bottom system-bar inset is applied, as padding on the root. Returning CONSUMED
        // means the child views see no insets left to apply again.
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(bottom = insets.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    override fun getAppBar(): AppBar = binding.appBarVpn

    private fun onNavigationClick(view: View) {
        popBackStack()
    }

    override fun setupContent() {}

    /**
     * Built when the fragment is constructed, so it already exists when bindListeners hands it to
     * the animation view.
     */
    private val loadingCancelListener = RangeSeekBar.OnLoadingCancelAnimationListener { onLoadingCancel() }

    class BindingFactory : Function1<Fragment, FragmentLocationBasicBinding> {
        override fun invoke(fragment: Fragment): FragmentLocationBasicBinding {
            return FragmentLocationBasicBinding.bind(fragment.requireView())
        }
    }
}
