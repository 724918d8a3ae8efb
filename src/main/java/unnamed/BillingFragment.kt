/*
 * Base fragment that keeps its UI in step with billing and subscription state. initViews gets a
 * billing view model and a subscription-state view model scoped to the fragment, plus a
 * subscription-change view model scoped to the application. initData then observes them, so
 * initViews must run first or the lateinit fields throw. Free-state and free-user changes call
 * refreshUi, messages go to the subclass's showMessage, and each resume rechecks the subscription
 * state.
 */
package unnamed

import android.util.Log

abstract class BillingFragment : BaseFragment() {
    internal lateinit var subscriptionStateViewModel: SubscriptionStateViewModel
    lateinit var viewModelPlayStoreBillingViewModel: PlayStoreBillingViewModel
    lateinit var changeSubscriptionStateViewModel: ChangeSubscriptionStateViewModel
    val billingViewModel: PlayStoreBillingViewModel get() = viewModelPlayStoreBillingViewModel

    override fun initData() {
        super.initData()
        subscriptionStateViewModel.getFreeStateEvent().observe(
            this
        ) { free ->
            Log.v(
                fragmentTag,
                "observeViewModels subscription_state_free 1: $free "
            )
            refreshUi()
        }
        subscriptionStateViewModel.getMessageEvent().observe(this) { msg ->
            showMessage(msg)
        }
        // A new free-user status or token from billing is passed on to the application-scoped
        // model, so other screens sharing it also see the update.
        viewModelPlayStoreBillingViewModel.freeUserLiveData.observe(this) { free ->
            refreshUi()
            changeSubscriptionStateViewModel.updateSubscriptionState()
        }
        viewModelPlayStoreBillingViewModel.tokenLiveData.observe(this) { msg ->
            showMessage(msg)
            changeSubscriptionStateViewModel.updateSubscriptionState()
        }
    }

    abstract fun showMessage(message: String?)
    open fun refreshUi() = Unit
    open fun initToolbar() = Unit

    override fun onResume() {
        super.onResume()
        subscriptionStateViewModel.checkSubscriptionState()
    }

    override fun initViews() {
        super.initViews()
        viewModelPlayStoreBillingViewModel = viewModelFactory.getFragmentViewModel(
            this,
            PlayStoreBillingViewModel::class.java
        )
        subscriptionStateViewModel = viewModelFactory.getFragmentViewModel(
            this,
            SubscriptionStateViewModel::class.java
        )
        activity?.let {
            changeSubscriptionStateViewModel = viewModelFactory.getActivityViewModel(
                (it.application as ViewModelApplication),
                ChangeSubscriptionStateViewModel::class.java
            )
        }
    }
}
