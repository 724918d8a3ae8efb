/*
 * Runs the main VPN screen. It wires click handlers, observes LiveData from MainViewModel,
 * VpnViewModel and the shared app view model, and draws the current VpnStatus in the connect
 * button, status label, timer and pulsing circles. observeViewModel and
 * observeFreeSubscriptionState each install their own handlers for the connect button and location
 * row, and fill the server list with a different internetEnabled flag. A connect tap checks
 * network, then connections, then VPN consent. When consent is missing, the system dialog's answer
 * comes back through onActivityResult, keyed by one of two request codes. The bindings are set in
 * onCreateView and the circle animation in onViewCreated, so handlers that touch them must run
 * after those callbacks.
 */
package com.master.unblockweb.presentation.main

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.master.unblockweb.R
import kotlinx.coroutines.launch
import unnamed.AppScreen
import unnamed.BaseBottomDialog
import unnamed.BaseMainFragment
import com.master.unblockweb.presentation.global.animation.CircleButtonAnimation
import unnamed.CountryFlagHelper
import unnamed.Events
import unnamed.FragmentMainBinding
import unnamed.HomeFragmentBinding
import unnamed.IntentFactory
import unnamed.OnAdListener
import unnamed.Location
import unnamed.MainViewModel
import unnamed.countryCode
import unnamed.vpnPermissionDenied
import unnamed.vpnPermissionGranted
import unnamed.MenuAction
import unnamed.NavMenuItem
import unnamed.NetworkMonitor
import unnamed.ServerAdapter
import unnamed.SingleLiveEvent
import unnamed.ToolbarBinding
import unnamed.VpnStatus
import unnamed.VpnViewModel
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * fillServerAdapter hands this fragment to each new ServerAdapter as its listener.
 */
class MainFragment : BaseMainFragment(), ServerAdapter.Listener {

    private lateinit var viewModel: MainViewModel
    /**
     * Comes from the activity's ViewModelProvider in initViewModels, so other fragments of the
     * same activity get the same instance and status.
     */
    private lateinit var vpnViewModel: VpnViewModel
    /**
     * Created in onViewCreated. A setStateConnection call before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var circleVpnConnectingAnimation: CircleButtonAnimation
    private lateinit var bindingFragmentMain: FragmentMainBinding
    /**
     * Alias of bindingFragmentMain.layoutMain, assigned right after inflation in onCreateView.
     */
    private lateinit var bindingLayoutMain: HomeFragmentBinding

    /**
     * After a purchase restore, the view model reloads so premium-dependent state catches up.
     */
    private fun onRestoreFinished(event: Void?) {
        viewModel.refresh() }

    private fun onPremiumClick(view: View) {
        appScreenTracker().setSourceScreen(AppScreen.ScreenName.MAIN_TWO)
        openPremium()
    }

    /**
     * onLocationTapped runs before the network check, so the tap is recorded even when the device
     * is offline and no navigation follows.
     */
    private fun onLocationClick(view: View) {
        viewModel.onLocationTapped()
        if (!NetworkMonitor.isConnected()) {
            showNoInternet()
            return
        }
        openLocationScreen()
    }

    /**
     * The checks run in a fixed order: network, then connections, then VPN consent. Only when all
     * three pass is the connection toggled.
     */
    private fun onConnectToggleClick(view: View) {
        if (!NetworkMonitor.isConnected()) {
            showNoInternet()
            return
        }
        if (!viewModel.hasConnections()) {
            showNoLocationDialog(object : BaseBottomDialog.OnDialogButtonClickListener {
                override fun onClick(dialog: DialogFragment) {
                    viewModel.refreshLocations() }
            })
            return
        }
        if (hasVpnPermission()) {
            viewModel.showConnectionAd(vpnViewModel.statusLiveData.value, requireActivity(),
                object : OnAdListener {
                    override fun start() {
                        setStateConnection(VpnStatus.CONNECTING)
                        vpnViewModel.startOrStopVpn()
                    }
                    override fun stop() {
                        setStateConnection(VpnStatus.CONNECTING)
                        vpnViewModel.startOrStopVpn()
                    } })
        } else {
            requestVpnPermission(VPN_USER_PERMISSION_START)
            viewModel.markPermissionRequested()
        }
    }

    private fun onStopClick(view: View) {
        viewModel.stopVpn() }

    /**
     * VpnService.prepare returns null once the user has already granted VPN consent. A detached
     * fragment with no context counts as not permitted.
     */
    private fun hasVpnPermission(): Boolean {
        val currentContext = context
        return if (currentContext == null) false else VpnService.prepare(currentContext) == null
    }

    private fun onServerChanged(location: Location) {
        updateServer(location) }

    /**
     * A null text is passed through and leaves the timer label empty.
     */
    private fun onTimerTextChanged(text: String?) {
        bindingLayoutMain.timerText.text = text }

    private fun onServerSelected(location: Location) {
        updateServer(location) }

    /**
     * The first listener opens the store listing. The second finishes the hosting activity.
     */
    private fun onNewVersionEvent(event: Void?) {
        showNewVersionDialog(object : BaseBottomDialog.OnDialogButtonClickListener {
            override fun onClick(dialog: DialogFragment) {
                openStore() }
        }, object : BaseBottomDialog.OnDialogButtonClickListener {
            override fun onClick(dialog: DialogFragment) {
                requireActivity().finish() }
        }) }

    /**
     * A null value is ignored, so interstitials are disabled only for a non-null Unit.
     */
    private fun onFreeUserEvent(unit: Unit?) {
        unit?.let { getAdController().disableInterstitial() } }

    private fun onBackgroundEvent(event: Void?) {
        appScreenTracker().setSourceScreen(AppScreen.ScreenName.BACKGROUND) }

    /**
     * A null loading value leaves the progress indicator as it is. True shows it and false hides
     * it.
     */
    private fun onRequestStateChanged(inProgress: Boolean?) {
        inProgress?.let { if (it) showProgress() else hideProgress() } }

    /**
     * A null event does nothing, including the clearUnableToConnectIntent call.
     */
    private fun onUnableToConnectIntent(intent: Intent?) {
        if (intent != null) {
            startIntentSafely(intent)
            viewModel.clearUnableToConnectIntent()
        }
    }

    /**
     * Same pattern as onUnableToConnectIntent: clearFeedbackIntent runs only after a non-null
     * intent has been handed to startIntentSafely.
     */
    private fun onFeedbackIntent(intent: Intent?) {
        if (intent != null) {
            startIntentSafely(intent)
            viewModel.clearFeedbackIntent()
        }
    }

    /**
     * clearShareIntent runs only for a non-null intent, after the share chooser or target has been
     * started, if one resolves.
     */
    private fun onShareIntent(intent: Intent?) {
        if (intent != null) {
            startIntentSafely(intent)
            viewModel.clearShareIntent()
        }
    }

    /**
     * Null statuses are dropped, so the UI keeps its last drawn state.
     */
    private fun onVpnStatusEvent(status: VpnStatus?) {
        status?.let { setStateConnection(it) } }

    /**
     * Only the bottom padding follows the system bars, and the other three paddings are kept. A 48
     * px navigation bar gives a bottom padding of 48. Returning CONSUMED stops the insets from
     * reaching child views.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val bar = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bar.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Servers from the LiveData path are built with internetEnabled = true.
     */
    private fun onServersLoaded(list: List<NavMenuItem>) {
        fillServerAdapter(list, true) }

    /**
     * Same order as onLocationClick: record the tap, check the network, then go to the premium
     * location route instead.
     */
    private fun onLocationPremiumClick(view: View) {
        viewModel.onLocationTapped()
        if (!NetworkMonitor.isConnected()) {
            showNoInternet()
            return
        }
        openLocationPremium()
    }

    /**
     * The connection is toggled directly, without showConnectionAd. VPN consent uses
     * VPN_PERMISSION_START so that onActivityResult takes the matching branch.
     */
    private fun onConnectButtonClick(view: View) {
        if (!NetworkMonitor.isConnected()) {
            showNoInternet()
            return
        }
        if (!viewModel.hasConnections()) {
            showNoLocationDialog(object : BaseBottomDialog.OnDialogButtonClickListener {
                override fun onClick(dialog: DialogFragment) {
                    viewModel.refreshLocations() }
            })
            return
        }
        if (hasVpnPermission()) {
            setStateConnection(VpnStatus.CONNECTING)
            vpnViewModel.startOrStopVpn()
        } else {
            requestVpnPermission(VPN_PERMISSION_START)
            viewModel.markPermissionRequested()
        }
    }

    /**
     * The menu opening is recorded first. openDrawer does nothing if the drawer is already open.
     */
    private fun onMenuClick(view: View) {
        viewModel.onMenuOpened(); openDrawer() }

    /**
     * Each call builds a new adapter and layout manager, so the whole list is replaced and not
     * merged with the previous one.
     */
    private fun fillServerAdapter(list: List<NavMenuItem>, internetEnabled: Boolean) {
        val serverAdapter = ServerAdapter(list, this, internetEnabled)
        bindingFragmentMain.listServers.layoutManager = LinearLayoutManager(requireContext())
        bindingFragmentMain.listServers.adapter = serverAdapter
        bindingFragmentMain.listServers.invalidate()
    }

    /**
     * Only an open start drawer is closed, so calling this with it closed is harmless.
     */
    private fun closeDrawer() {
        if (bindingFragmentMain.drawerLayout.isDrawerOpen(GravityCompat.START)) bindingFragmentMain.drawerLayout.closeDrawer(
            GravityCompat.START
        )
    }

    /**
     * setOnClickListener replaces any listener that observeFreeSubscriptionState put on
     * btnConnect or currentLocationLayout. Whichever of the two methods runs later decides the click
     * behaviour.
     */
    override fun observeViewModel(tag: String?) {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { list -> onServersLoaded(list) }
        showBackButton(false)
        bindingLayoutMain.currentLocationLayout.setOnClickListener { view -> onLocationPremiumClick(view) }
        bindingLayoutMain.btnConnect.setOnClickListener { view -> onConnectButtonClick(view) }
        // This path hides the ad banner, while observeFreeSubscriptionState shows it.
        viewModel.hideBanner(bindingLayoutMain.adView)
    }

    override fun getToolbarLayout(): ToolbarBinding = bindingFragmentMain.layoutToolbarInclude

    private fun openLocationScreen() {
        navigate(R.id.route_main_to_location) }

    /**
     * The navigation icon opens the drawer through onMenuClick.
     */
    override fun setupToolbar() {
        setTitleRes(R.string.app_name)
        setNavIcon(R.drawable.ic_menu)
        setNavClickListener { view -> onMenuClick(view) }
        setHomeEnabled(true)
    }

    private fun openDrawer() {
        if (!bindingFragmentMain.drawerLayout.isDrawerOpen(GravityCompat.START)) bindingFragmentMain.drawerLayout.openDrawer(
            GravityCompat.START
        )
    }

    /**
     * The flag drawable is looked up from the location's country code, and the label shows the
     * location name.
     */
    private fun updateServer(location: Location) {
        val flag = CountryFlagHelper.flagResource(requireContext(), location.countryCode)
        bindingLayoutMain.serverCountryFlag.setImageResource(flag)
        bindingLayoutMain.currentServer.text = location.name
    }

    /**
     * When no activity resolves the intent, it is dropped silently. The callers still run their
     * clear* step afterwards.
     */
    private fun startIntentSafely(intent: Intent) {
        intent.resolveActivity(requireActivity().packageManager)?.let { requireActivity().startActivity(intent) }
    }

    private fun openLanguages() {
        navigate(R.id.route_main_to_languages) }

    private fun openStore() {
        val intent = IntentFactory.createStoreIntent(requireContext())
        startActivity(intent)
    }

    private fun openPremium() {
        navigate(R.id.route_main_to_premium) }

    private fun openLocationPremium() {
        navigate(R.id.route_main_to_location_premium) }

    /**
     * Actions with no branch fall into else and do nothing, but the drawer still closes after
     * every selection.
     */
    override fun onMenuItemSelected(menuItem: NavMenuItem) {
        when (menuItem.action) {
            MenuAction.GET_PREMIUM -> {
                appScreenTracker().setSourceScreen(AppScreen.ScreenName.MAIN_MENU)
                openPremium()
            }
            MenuAction.LANGUAGES -> openLanguages()
            MenuAction.SHARE -> viewModel.shareApp()
            MenuAction.FEEDBACK -> viewModel.feedbackSupportEmail()
            MenuAction.AD_CONSENT -> viewModel.showPrivacyOptionsForm(requireActivity())
            MenuAction.RESTORE -> appViewModel().restorePurchase()
            MenuAction.UNABLE_CONNECT -> viewModel.onUnableToConnect()
            else -> {}
        }
        closeDrawer()
    }

    /**
     * If prepare returns null, nothing is launched and onActivityResult never fires. A missing
     * context also returns silently. In both cases the caller still runs markPermissionRequested.
     */
    @Suppress("DEPRECATION")
    private fun requestVpnPermission(requestCode: Int) {
        if (context == null) return
        val vpnIntent = VpnService.prepare(context)
        if (vpnIntent != null) startActivityForResult(vpnIntent, requestCode)
    }

    /**
     * Maps each VpnStatus onto the button image, label text, end icon, timer visibility, circle
     * animation, counter and enabled state. Example: CONNECTING disables the button, hides the
     * timer and starts the circles. The button stays disabled until a later status from
     * statusLiveData, such as CONNECTED or DISCONNECTED, re-enables it.
     */
    private fun setStateConnection(status: VpnStatus) {
        when (status) {
            VpnStatus.CONFIGURATION, VpnStatus.CONNECTING -> {
                bindingLayoutMain.connectionState.setText(R.string.connecting)
                bindingLayoutMain.btnConnect.setImageResource(R.drawable.img_disconnect)
                // The cancel icon appears only while configuring or connecting. Tapping
                // connectionState calls interruptVpnConnection in any state, because its listener
                // in setupListeners is not status-dependent.
                bindingLayoutMain.connectionState.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_cancel,
                    0
                )
                bindingLayoutMain.containerTimerConnectLinearLayout.visibility = View.GONE
                circleVpnConnectingAnimation.startAnimations()
                vpnViewModel.stopCounter()
                bindingLayoutMain.btnConnect.isEnabled = false
            }
            VpnStatus.CONNECTED -> {
                bindingLayoutMain.btnConnect.setImageResource(R.drawable.img_connect)
                bindingLayoutMain.connectionState.setText(R.string.connect)
                bindingLayoutMain.connectionState.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                bindingLayoutMain.containerTimerConnectLinearLayout.visibility = View.VISIBLE
                circleVpnConnectingAnimation.cancelAnimations()
                // The duration counter runs only while CONNECTED. Every other branch calls
                // stopCounter.
                vpnViewModel.startCounterVpnConnect()
                bindingLayoutMain.btnConnect.isEnabled = true
            }
            VpnStatus.UNKNOWN, VpnStatus.DISCONNECTED -> {
                // The timer text is reset to its default only when disconnected or disconnecting.
                // The CONNECTING branch hides the timer but keeps its last text.
                bindingLayoutMain.timerText.setText(R.string.default_timer_connect)
                bindingLayoutMain.btnConnect.setImageResource(R.drawable.img_disconnect)
                bindingLayoutMain.connectionState.setText(R.string.disconnect)
                bindingLayoutMain.connectionState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                bindingLayoutMain.containerTimerConnectLinearLayout.visibility = View.GONE
                circleVpnConnectingAnimation.cancelAnimations()
                vpnViewModel.stopCounter()
                bindingLayoutMain.btnConnect.isEnabled = true
            }
            // DISCONNECTING reuses the connecting text and animation but leaves the button enabled
            // and shows no cancel icon.
            VpnStatus.DISCONNECTING -> {
                bindingLayoutMain.timerText.setText(R.string.default_timer_connect)
                bindingLayoutMain.btnConnect.setImageResource(R.drawable.img_disconnect)
                bindingLayoutMain.connectionState.setText(R.string.connecting)
                bindingLayoutMain.connectionState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                bindingLayoutMain.containerTimerConnectLinearLayout.visibility = View.GONE
                circleVpnConnectingAnimation.startAnimations()
                vpnViewModel.stopCounter()
                bindingLayoutMain.btnConnect.isEnabled = true
            }
        }
    }

    /**
     * The base listeners are installed first. This adds the tap on the status label that
     * interrupts a connection.
     */
    override fun setupListeners() {
        super.setupListeners()
        bindingLayoutMain.connectionState.setOnClickListener { view -> onConnectionStateClick(view) }
    }

    private fun onConnectionStateClick(view: View) {
        vpnViewModel.interruptVpnConnection() }

    override
    fun getLayoutId(): Int {
        return R.layout.fragment_main_main }

    private fun showAppVersion() {
        // The version shown in the menu is a fixed literal passed into the menu_version_app format
        // string.
        bindingFragmentMain.textMenuVersion.text = getString(R.string.menu_version_app, "1.6.5")
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // A null selected location is skipped here, but locationLiveData values are passed to
        // onServerSelected without a null check.
        viewModel.selectedLocation.observe(viewLifecycleOwner) { location -> location?.let { onServerChanged(it) } }
        viewModel.unableToConnectIntent.observe(viewLifecycleOwner) { intent -> onUnableToConnectIntent(intent) }
        viewModel.feedbackIntent.observe(viewLifecycleOwner) { intent -> onFeedbackIntent(intent) }
        viewModel.shareIntent.observe(viewLifecycleOwner) { intent -> onShareIntent(intent) }
        vpnViewModel.statusLiveData.observe(viewLifecycleOwner) { status -> onVpnStatusEvent(status) }
        vpnViewModel.durationText.observe(viewLifecycleOwner) { text -> onTimerTextChanged(text) }
        vpnViewModel.locationLiveData.observe(viewLifecycleOwner) { location -> onServerSelected(location) }
        viewModel.newVersionEvent.observe(viewLifecycleOwner) { event -> onNewVersionEvent(event) }
        // The free-user billing event turns off interstitials through onFreeUserEvent.
        billingEvents().freeUserEvent.observe(viewLifecycleOwner) { unit -> onFreeUserEvent(unit) }
        // interstitialEvent only sets the tracked source screen to BACKGROUND.
        viewModel.interstitialEvent.observe(viewLifecycleOwner) { event -> onBackgroundEvent(event) }
        appViewModel().loading().observe(viewLifecycleOwner) { inProgress -> onRequestStateChanged(inProgress) }
    }

    /**
     * Any result other than RESULT_OK is tracked as a denial, whatever the request code.
     * VPN_PERMISSION_START starts the tunnel directly. VPN_USER_PERMISSION_START goes through
     * showConnectionAd with the current status.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Both request codes track the grant before starting. The two branches differ only in
            // whether showConnectionAd wraps the toggle.
            if (requestCode == VPN_PERMISSION_START) {
                viewModel.trackEvent(Events.vpnPermissionGranted())
                setStateConnection(VpnStatus.CONNECTING)
                vpnViewModel.startOrStopVpn()
            }
            if (requestCode == VPN_USER_PERMISSION_START) {
                viewModel.trackEvent(Events.vpnPermissionGranted())
                viewModel.showConnectionAd(vpnViewModel.statusLiveData.value, requireActivity(), object : OnAdListener {
                    override fun start() {
                        // Both ad callbacks do the same three steps, so starting and stopping end
                        // in the same state change.
                        screenTitle()
                        setStateConnection(VpnStatus.CONNECTING)
                        vpnViewModel.startOrStopVpn()
                    }
                    override fun stop() {
                        screenTitle()
                        setStateConnection(VpnStatus.CONNECTING)
                        vpnViewModel.startOrStopVpn()
                    } })
            }
        } else {
            viewModel.trackEvent(Events.vpnPermissionDenied())
        }
    }

    /**
     * The bindings are assigned before super.onCreateView runs. The value super returns is
     * discarded, and this fragment's own root is returned instead.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        bindingFragmentMain = FragmentMainBinding.inflate(inflater, group, false)
        bindingLayoutMain = bindingFragmentMain.layoutMain
        super.onCreateView(inflater, group, bundle)
        return bindingFragmentMain.root
    }

    /**
     * onScreenVisible runs on every start, not only the first one.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onScreenVisible(requireContext()) }

    /**
     * Stopping the screen cancels the pending interstitial job, so it does not fire while the
     * screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        viewModel.cancelInterstitialJob() }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The insets listener sits on the root so that applyWindowInsets pads the whole screen
        // above the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(bindingFragmentMain.root) { insetsView, insets -> applyWindowInsets(insetsView, insets) }
        showAppVersion()
        val innerCircle: ImageView = bindingLayoutMain.circleInnerConnecting
        val outerCircle: ImageView = bindingLayoutMain.circleOutConnecting
        // Each circle is paired with a Long handed to CircleButtonAnimation: 0 for the inner
        // circle and 750 for the outer one.
        circleVpnConnectingAnimation = CircleButtonAnimation(mapOf(innerCircle to 0L, outerCircle to 750L))
    }

    /**
     * A fragment without an activity cannot get the shared VpnViewModel, so initialization throws
     * instead of leaving the lateinit field unset.
     */
    override fun initViewModels() {
        super.initViewModels()
        viewModel = viewModelFactory().getFragmentViewModel(this, MainViewModel::class.java)
        val activity = getActivity()
        if (activity != null) {
            vpnViewModel = ViewModelProvider(activity).get(VpnViewModel::class.java)
            return
        }
        throw Exception("MainFragment")
    }

    /**
     * items is collected in the view's lifecycleScope, so the list keeps refilling until the
     * view is destroyed. Servers from this path are always built with internetEnabled = false.
     */
    override fun observeFreeSubscriptionState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collect { list -> fillServerAdapter(list, false) }
        }
        val refreshEvents: SingleLiveEvent<Void> = appViewModel().restoreFinished
        refreshEvents.observe(viewLifecycleOwner) { event -> onRestoreFinished(event) }
        showBackButton(true)
        // In this mode the back navigation icon opens the premium screen, with MAIN_TWO as the
        // tracked source.
        setNavBackClickListener { view -> onPremiumClick(view) }
        bindingLayoutMain.currentLocationLayout.setOnClickListener { view -> onLocationClick(view) }
        bindingLayoutMain.btnConnect.setOnClickListener { view -> onConnectToggleClick(view) }
        // Tapping the ad view calls stopVpn on the main view model.
        bindingLayoutMain.adView.setOnClickListener { view -> onStopClick(view) }
        viewModel.showBanner(bindingLayoutMain.adView)
        viewLifecycleOwner.lifecycleScope.launch {
            launch { viewModel.showBanner(bindingLayoutMain.adView) }
        }
    }

    /**
     * VPN_PERMISSION_START and VPN_USER_PERMISSION_START must stay distinct, because
     * onActivityResult chooses its branch only by comparing against them.
     */
    companion object {
        // Request codes for the system VPN permission dialog
        const val VPN_PERMISSION_START = 1024
        const val VPN_USER_PERMISSION_START = 1025
    }
}
