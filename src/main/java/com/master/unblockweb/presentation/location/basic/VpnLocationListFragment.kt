/*
 * Shows the VPN locations of a single LocationType as one page of the parent's pager. newInstance
 * stores the type in the arguments, and initListeners passes it to the view model. initData
 * observes three streams: each locations list rebuilds the RecyclerView, premium events go to the
 * parent fragment, and a selection updates the activity-scoped VpnViewModel before popping back.
 * Item clicks enter through onLocationClicked, and the result comes back as selectedLocation.
 */
package com.master.unblockweb.presentation.location.basic

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.master.unblockweb.R
import com.master.unblockweb.databinding.FragmentLocationBasicListBinding
import unnamed.LocationType
import unnamed.AppScreen
import unnamed.BaseFragment
import unnamed.BaseLocationFragment
import unnamed.Location
import unnamed.LocationAdapter
import unnamed.LocationClickListener
import unnamed.VpnLocationListViewModel
import unnamed.VpnViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class VpnLocationListFragment : BaseFragment(), LocationClickListener {
    private val binding: FragmentLocationBasicListBinding by viewBinding(ListBindingFactory())

    private lateinit var viewModel: VpnLocationListViewModel
    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * share this instance and see the location change.
     */
    private lateinit var vpnViewModel: VpnViewModel

    private lateinit var locationType: LocationType
    override fun getLayoutId(): Int = R.layout.fragment_location_basic_list

    override fun initViews() {
        super.initViews()
        viewModel = viewModelFactory.getFragmentViewModel(this, VpnLocationListViewModel::class.java)
        // Throws when the fragment has no activity at this point.
        vpnViewModel =
            activity?.let {
                ViewModelProvider(it).get(VpnViewModel::class.java)
            } ?: throw Exception("MainFragment")
    }

    // The location type comes from the arguments set in newInstance
    override fun initListeners() {
        super.initListeners()
        val arguments = arguments
        // Without the key, locationType stays uninitialized, and the next read of it in
        // setupRecyclerView or onLocationClicked throws.
        if (arguments != null && arguments.containsKey(key)) {
            // The cast holds because newInstance stores a LocationType through putSerializable
            // under this same key.
            this.locationType = arguments.get(key) as LocationType
            viewModel.setLocationType(this.locationType)
        }
    }

    override fun initData() {
        super.initData()
        // All three observers are tied to viewLifecycleOwner and stop when the view is destroyed.
        viewModel.locations.observe(viewLifecycleOwner, ::onLocationsChanged)
        viewModel.premiumUnlockEvent.observe(
            viewLifecycleOwner,
            ::onPremiumUnlockRequested,
        )
        viewModel.selectedLocation.observe(
            viewLifecycleOwner,
            ::onVpnLocationSelected,
        )
    }

    private fun onLocationsChanged(locations: List<Location>) {
        setupRecyclerView(locations)
    }

    /**
     * The event has no payload. It records LOCATION as the screen name.
     */
    private fun onPremiumUnlockRequested(dummy: Void?) {
        appScreen.screenName = AppScreen.ScreenName.LOCATION
        // The parent location screen shows the premium list.
        (parentFragment as? BaseLocationFragment)?.onPremiumRequired("")
    }

    private fun onVpnLocationSelected(location: Location) {
        vpnViewModel.changeLocation(location)
        // Pops back only when nested in another fragment, as inside the parent's pager.
        if (parentFragment != null) {
            popBackStack()
        }
    }

    private fun setupRecyclerView(list: List<Location>) {
        // A new adapter and layout manager are created on every emission, replacing the previous
        // ones entirely.
        val adapter =
            LocationAdapter(
                locationType,
                list,
                this,
            )

        binding.let {
            it.recyclerView.layoutManager =
                LinearLayoutManager(
                    requireContext(),
                )
            it.recyclerView.adapter = adapter
        }
    }

    override fun onLocationClicked(vpnLocation: Location) {
        // The type goes with the location, so the view model can tell which page the click came
        // from.
        viewModel.selectLocation(vpnLocation, locationType)
    }

    companion object {
        /**
         * This is the only place that sets the key initListeners reads, so pages should be created
         * through it.
         */
        fun newInstance(locationType: LocationType): VpnLocationListFragment {
            val fragment = VpnLocationListFragment()
            val bundle = Bundle()
            bundle.putSerializable(getLocationTypeKey(), locationType)
            fragment.arguments = bundle
            return fragment
        }

        private val key = "key_bundle_location_type"

        fun getLocationTypeKey(): String = key
    }

    class ListBindingFactory : Function1<Fragment, FragmentLocationBasicListBinding> {
        /**
         * Binds the already-inflated view through requireView, for use by the viewBinding
         * delegate.
         */
        override fun invoke(fragment: Fragment): FragmentLocationBasicListBinding =
            FragmentLocationBasicListBinding.bind(fragment.requireView())
    }
}
