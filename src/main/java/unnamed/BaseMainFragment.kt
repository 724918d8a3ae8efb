/*
 * Runs the main screen's set-up hooks in a fixed order once the view exists. Inside the view
 * lifecycle's coroutine scope it then reads the stored account and picks one of two observation
 * paths. It also owns the screen's dialogs, shown through the child fragment manager under fixed
 * tags, and a loading dialog created once and then reused. Koin supplies the view model factory,
 * the screen tracker, the account gateway and the ad controller.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base of the main screen's fragment: its own toolbar (getToolbarLayout), the screen's dialogs,
 * and the set-up order: view models, toolbar, listeners, live data, then the free or the premium
 * path by the stored account type.
 */
abstract class BaseMainFragment : Fragment(), KoinComponent {
    /**
     * Koin resolves these lazily on first access, so their definitions must exist by then rather
     * than at construction.
     */
    private val viewModelFactory: ViewModelFactory by inject()
    private val appScreen: AppScreen by inject()
    private val accountGateway: AccountGateway by inject()
    private val adController: AdController by inject()
    private val dialogs = AppDialogs()
    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * The name is taken from the runtime subclass when the fragment is constructed. On the premium
     * path it is passed to observeViewModel.
     */
    val fragmentTag: String = this::class.java.simpleName

    abstract fun getLayoutId(): Int

    abstract fun getToolbarLayout(): ToolbarBinding

    open fun initViewModels() = Unit

    open fun setupToolbar() = Unit

    open fun setupListeners() = Unit

    open fun observeLiveData() = Unit

    /** The premium path. */
    open fun observeViewModel(tag: String?) = Unit

    /** The free path. */
    open fun observeFreeSubscriptionState() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModels()
        setupToolbar()
        setupListeners()
        observeLiveData()
        // The coroutine is cancelled when the view is destroyed, so a slow getAccount never runs
        // the hooks on a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            // A null account, or any state other than PREMIUM (FREE or an unknown number), takes
            // the free path.
            if (accountGateway.getAccount()?.map() == AccountType.PREMIUM) observeViewModel(fragmentTag)
            else observeFreeSubscriptionState()
        }
    }

    fun viewModelFactory(): ViewModelFactory = viewModelFactory

    fun appScreenTracker(): AppScreen = appScreen

    internal fun getAdController(): AdController = adController

    fun appViewModel(): PlayStoreBillingViewModel =
        ViewModelProvider(requireActivity()).get(PlayStoreBillingViewModel::class.java)

    fun billingEvents(): PlayStoreBillingViewModel = appViewModel()

    fun navigate(actionId: Int) {
        // A missing NavController, or an action that is not valid from the current destination,
        // throws. runCatching swallows the error, so the call then does nothing.
        runCatching { NavHostFragment.findNavController(this).navigate(actionId) }
    }

    /** Puts the screen's title and navigation back on the toolbar. */
    fun screenTitle() = setupToolbar()

    fun setTitleRes(titleRes: Int) {
        getToolbarLayout().toolbarTitle.setText(titleRes)
    }

    fun setNavIcon(iconRes: Int) {
        getToolbarLayout().toolbar.setNavigationIcon(iconRes)
    }

    fun setNavClickListener(listener: (View) -> Unit) {
        getToolbarLayout().toolbar.setNavigationOnClickListener(listener)
    }

    fun setHomeEnabled(enabled: Boolean) {
        // Passing true changes nothing, and only false clears the icon.
        if (!enabled) getToolbarLayout().toolbar.navigationIcon = null
    }

    fun showBackButton(show: Boolean) {
        getToolbarLayout().buttonBack.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setNavBackClickListener(listener: (View) -> Unit) {
        getToolbarLayout().buttonBack.setOnClickListener(listener)
    }

    fun showNoInternet() {
        // The button of this dialog only dismisses it.
        dialogs.noInternetDialog(requireContext(), object : BaseBottomDialog.OnDialogButtonClickListener {
            override fun onClick(dialog: DialogFragment) {
                dialog.dismiss()
            }
        }).show(childFragmentManager, "showNoAvailableInternetDialog")
    }

    /** No location to connect to: the listener runs on confirm, then the dialog closes. */
    fun showNoLocationDialog(listener: BaseBottomDialog.OnDialogButtonClickListener) {
        dialogs.noLocationDialog(requireContext(), object : BaseBottomDialog.OnDialogButtonClickListener {
            override fun onClick(dialog: DialogFragment) {
                // The caller's listener runs before dismiss, so it still sees the dialog open.
                listener.onClick(dialog)
                dialog.dismiss()
            }
        }).show(childFragmentManager, "showNoAvailableLocationDialog")
    }

    /** The new-version dialog: update or close. */
    fun showNewVersionDialog(
        onOkClickListener: BaseBottomDialog.OnDialogButtonClickListener,
        onCancelClickListener: BaseBottomDialog.OnDialogButtonClickListener
    ) {
        dialogs.newVersionDialog(requireContext(), onOkClickListener, onCancelClickListener)
            .show(childFragmentManager, "showNewVersionAppDialog")
    }

    fun showProgress() {
        // One LoadingDialogFragment is kept per fragment and reused. The isAdded check stops it
        // from being shown a second time while it is already up.
        if (loadingDialog == null) loadingDialog = LoadingDialogFragment()
        loadingDialog?.takeIf { !it.isAdded }?.show(childFragmentManager, "loadingDialog")
    }

    fun hideProgress() {
        // dismissAllowingStateLoss still works after onSaveInstanceState. A dialog that was never
        // added is left alone.
        loadingDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
    }
}
