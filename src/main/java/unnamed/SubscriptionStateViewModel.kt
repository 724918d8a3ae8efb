/*
 * Two view models over the injected AccountGateway, each launching its work in viewModelScope so
 * it stops when the model is cleared. One maps the current account and signals only the free case.
 * The other starts a remote refresh and ignores what it returns.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * The stored account type for a billing screen: checkSubscriptionState tells a free account on
 * getFreeStateEvent. Nothing in the app posts on getMessageEvent.
 */
class SubscriptionStateViewModel : BaseViewModel() {
    private val accountGateway by inject<AccountGateway>()

    private val freeStateEvent = SingleLiveEvent<Boolean>()
    private val messageEvent = SingleLiveEvent<String>()

    fun getFreeStateEvent(): LiveData<Boolean> = freeStateEvent
    fun getMessageEvent(): LiveData<String> = messageEvent

    fun checkSubscriptionState() {
        viewModelScope.launch {
            // A non-free account posts nothing, so observers hear from this only for a free
            // account, and then always true.
            if (AccountTypeMapper.map(accountGateway.getAccount()) == AccountType.FREE) freeStateEvent.value = true
        }
    }
}

/**
 * Application-wide: after a purchase or restore, fetches the account type again (customer/type/)
 * so every screen reads the new one.
 */
class ChangeSubscriptionStateViewModel : BaseViewModel() {
    private val accountGateway by inject<AccountGateway>()

    fun updateSubscriptionState() {
        viewModelScope.launch { accountGateway.fetchSubscriptionState() }
    }
}
