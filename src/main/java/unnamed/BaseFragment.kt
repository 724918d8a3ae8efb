/*
 * Base for fragments that get their dependencies from Koin, inflate a layout with status-bar top
 * padding, and look up the navigation controller once the view exists. onViewCreated then runs
 * initViews, initListeners, initData and onReady in that order, so subclasses can count on views
 * being set up before listeners and data. Loading and bottom dialogs are shown in the child
 * fragment manager under fixed tags.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.master.unblockweb.presentation.premium.threeplans.TreePlansPremiumFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

abstract class BaseFragment : Fragment(), KoinComponent {
    /**
     * Resolved lazily on first access, so the Koin graph must be started by then.
     */
    val viewModelFactory: ViewModelFactory by inject()
    val appScreen: AppScreen by inject()
    val fragmentTag: String = this::class.java.simpleName
    // The Java fragments inflate their layouts in their own onCreateView.
    open fun getLayoutId(): Int = 0

    var hostListener: HostListener? = null
    var navController: NavController? = null
    val dialogs = AppDialogs()

    open fun onReady() = Unit
    var loadingDialog: LoadingDialogFragment? = null

    fun popBackStack() {
        navController?.popBackStack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // hostListener stays null unless the attached context implements HostListener.
        if (context is HostListener) hostListener = context
        BaseApplication.getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutView = inflater.inflate(getLayoutId(), null)
        // Top padding equals the status bar height and replaces any padding set in the layout,
        // while the three listed types keep their own padding.
        if (this !is NoPaddingFragmentA && this !is NoPaddingFragmentB && this !is TreePlansPremiumFragment) {
            layoutView?.setPadding(
                0, StatusBarHelper.getStatusBarHeight(requireContext()),
                0, 0
            )
        }
        return layoutView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Throws IllegalStateException outside a navigation host. It is swallowed, which
            // leaves navController null, so popBackStack and navigateTo do nothing.
            navController = NavHostFragment.findNavController(this)
        } catch (_: IllegalStateException) {
        }
        initViews()
        initListeners()
        initData()
        onReady()
    }

    open fun initViews() = Unit

    open fun initListeners() = Unit

    fun navigateTo(actionId: Int) {
        // Any failure of navigate is ignored, such as an action that is not valid from the current
        // destination.
        runCatching {
            navController?.navigate(actionId)
        }
    }

    open fun initData() = Unit

    fun getScreenFlow(): ScreenFlow = get()

    fun showLoading() {
        // A dialog that is not hidden is dismissed first. Then the existing instance, or a new
        // one, is shown again.
        loadingDialog?.takeIf { !it.isHidden() }?.let {
            hideLoading()
        }
        if (loadingDialog == null) loadingDialog = LoadingDialogFragment()
        loadingDialog?.show(childFragmentManager, "loadingDialog")
    }

    fun hideLoading() {
        loadingDialog?.takeIf { !it.isHidden() }?.dismissIfShowing()
    }

    fun showNewVersionDialog(
        onOkClickListener: BaseBottomDialog.OnDialogButtonClickListener,
        onCancelClickListener: BaseBottomDialog.OnDialogButtonClickListener
    ) {
        dialogs.newVersionDialog(requireContext(), onOkClickListener, onCancelClickListener)
            .show(childFragmentManager, "showNewVersionAppDialog")
    }

    /**
     * Open so subclasses can replace it. By default the button only closes the dialog.
     */
    open fun showNoInternetDialog() {
        dialogs.noInternetDialog(requireContext(), object : BaseBottomDialog.OnDialogButtonClickListener {
            override fun onClick(fragment: DialogFragment) {
                fragment.dismiss()
            }
        }).show(childFragmentManager, "showNoAvailableInternetDialog")
    }

    fun showNoLocationDialog(
        onOkClickListener: BaseBottomDialog.OnDialogButtonClickListener
    ) {
        // Runs the caller's listener first, then dismisses the dialog.
        dialogs.noLocationDialog(requireContext(), object : BaseBottomDialog.OnDialogButtonClickListener {
            override fun onClick(fragment: DialogFragment) {
                onOkClickListener.onClick(fragment)
                fragment.dismiss()
            }
        }).show(childFragmentManager, "showNoAvailableLocationDialog")
    }
}
