/*
 * Shows the server locations in a list, lets the user pick one, and hands the pick to an
 * activity-wide VPN view model before closing the screen. initViews must assign both lateinit view
 * models before initData runs; otherwise initData throws UninitializedPropertyAccessException.
 * initData then observes three streams: loaded locations fill the RecyclerView and hide the
 * loading view, a selected location is forwarded before the screen pops, and the loading flag
 * starts or stops the animation. Row clicks and the animation's cancel callback both go back into
 * the fragment's view model rather than changing the view directly.
 */
package com.master.unblockweb.presentation.location.premium

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.master.unblockweb.R
import com.master.unblockweb.databinding.FragmentLocationPremiumBinding
import com.master.unblockweb.presentation.global.view.RangeSeekBar
import unnamed.BaseToolbarFragment
import unnamed.Location
import unnamed.LocationAdapter
import unnamed.LocationClickListener
import unnamed.LocationType
import unnamed.PremiumLocationViewModel
import unnamed.VpnViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class PremiumLocationFragment : BaseToolbarFragment(), LocationClickListener {

    /**
     * Passed to the loading animation in initListeners so a user cancel reaches the view model.
     */
    private val cancelListener = RangeSeekBar.OnLoadingCancelAnimationListener {
        onLoadingCancelled()
    }

    private val binding by viewBinding(FragmentLocationPremiumBinding::bind)

    private lateinit var viewModel: PremiumLocationViewModel
    private lateinit var vpnViewModel: VpnViewModel

    override fun getLayoutId() = R.layout.fragment_location_premium

    private fun showLocations(locations: List<Location>) {
        // The adapter and layout manager are rebuilt on each emission, so every new list replaces
        // the old one wholesale; passing this routes row clicks to onLocationClicked.
        val adapter = LocationAdapter(LocationType.ALL, locations, this)
        binding.locationList.layoutManager = LinearLayoutManager(requireContext())
        binding.locationList.adapter = adapter
    }

    /**
     * The screen does not react here; it waits for getSelectedLocation to emit.
     */
    override fun onLocationClicked(vpnLocation: Location) {
        viewModel.selectLocation(vpnLocation)
    }

    override fun initListeners() {
        super.initListeners()
        binding.loadingAnimation.setOnLoadingCancelAnimationListener(cancelListener)
    }

    override fun setupToolbar() {
        setToolbarTitle(R.string.activity_server_list)
        setNavigationIcon(R.drawable.ic_arrow_back_toolbar)
        setNavigationClickListener { popBackStack() }
        setBackgroundColorRes(R.color.toolbar_location_background_color)
    }

    override fun initData() {
        super.initData()
        // Bound to the view lifecycle so callbacks stop once the view is destroyed and binding is
        // no longer valid.
        viewModel.getLocations().observe(viewLifecycleOwner) {
            onLocationsLoaded(it)
        }
        viewModel.getSelectedLocation().observe(viewLifecycleOwner) {
            onLocationSelected(it)
        }
        viewModel.getLoading().observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the content above the bottom system bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { insetView, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            insetView.setPadding(
                insetView.paddingLeft,
                insetView.paddingTop,
                insetView.paddingRight,
                insets.bottom
            )
            // Consuming the insets keeps child views from applying the same bottom padding again.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun initViews() {
        super.initViews()

        viewModel = viewModelFactory.getFragmentViewModel(this, PremiumLocationViewModel::class.java)
        // Scoping to the activity shares one VpnViewModel with the activity's other screens.
        val activity = activity ?: throw Exception("PremiumLocationFragment")
        vpnViewModel = ViewModelProvider(activity).get(VpnViewModel::class.java)
    }

    private fun onLocationsLoaded(locations: List<Location>) {
        binding.loadingView.visibility = View.GONE
        showLocations(locations)
    }

    private fun onLocationSelected(vpnLocation: Location) {
        // The location is changed first so the shared model already holds it when the previous
        // screen returns.
        vpnViewModel.changeLocation(vpnLocation)
        popBackStack()
    }

    private fun onLoadingChanged(show: Boolean) {
        // With no else branch, a false flag only hides the view while the animation is running; if
        // locations already hid it and nothing runs, false does nothing.
        when {
            show -> {
                binding.loadingView.visibility = View.VISIBLE
                binding.loadingAnimation.startLoading()
            }
            binding.loadingAnimation.isLoading -> {
                binding.loadingView.visibility = View.GONE
                binding.loadingAnimation.stopLoading()
            }
        }
    }

    private fun onLoadingCancelled() {
        viewModel.cancelLoadingAnimation()
    }
}
