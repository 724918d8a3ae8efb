/*
 * Splits the toolbar fragment's set-up phases into finer hooks and adds helpers for the app bar.
 * The billing view model is obtained before the toolbar and content are set up, so setupContent
 * and every later hook can use it.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.Toolbar

/**
 * The free user's location screen base: its app bar (getAppBar), the billing model behind the
 * "try VIP" bar, and the steps initViewModel, setupToolbar, setupContent, bindListeners,
 * observeViewModel in that order. onPremiumRequired runs when a premium-only location is chosen.
 */
abstract class BaseLocationFragment : BaseToolbarFragment() {

    lateinit var playStoreBillingViewModel: PlayStoreBillingViewModel

    abstract fun getAppBar(): AppBar

    abstract fun setupContent()

    open fun initViewModel() {
        // playStoreBillingViewModel is lateinit, so reading it before initViews has run throws
        // UninitializedPropertyAccessException.
        playStoreBillingViewModel = viewModelFactory.getActivityViewModel(
            requireActivity().application as ViewModelApplication,
            PlayStoreBillingViewModel::class.java
        )
    }

    open fun bindListeners() = Unit

    open fun observeViewModel() = Unit

    open fun onPremiumRequired(message: String) = Unit

    override fun toolbar(): Toolbar = getAppBar().toolbar

    override fun initViews() {
        // initViewModel must run before super.initViews so the model already exists when the
        // toolbar is set up.
        initViewModel()
        super.initViews()
        setupContent()
    }

    override fun initListeners() {
        super.initListeners()
        bindListeners()
    }

    override fun initData() {
        super.initData()
        observeViewModel()
    }

    fun setNavigationVisible(visible: Boolean) {
        isHomeButtonEnabled = visible
    }

    fun setElevationLevel(level: Int) {
        // Converts the level from dp to pixels: level 4 on a screen with density 2.0 gives an
        // elevation of 8 px.
        getAppBar().root.elevation = level * resources.displayMetrics.density
    }

    fun setDividerVisible(visible: Boolean) {
        getAppBar().toolbarDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
