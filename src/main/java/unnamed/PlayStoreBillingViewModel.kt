/*
 * Handles subscription purchases and restores: on construction it registers itself as the billing
 * manager's purchase listener and reads the prices, and it disconnects when cleared. Purchase
 * flows are started with a screen tag and plan, and each completed purchase or restore request
 * goes through VerifySubscriptionInteractor. The verified subscription state is mapped to an
 * account type. PREMIUM publishes a product id through tokenState, FREE fires freeUserEvent, and
 * the explicit restore and purchase paths turn the loading flag on before verifying and off
 * afterwards.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class PlayStoreBillingViewModel : BaseViewModel(), AdManager.PurchaseListener {

    val billingManager by inject<AdManager>()
    private val accountRepository by inject<AccountGateway>()
    val subscriptionRepository by inject<AdController>()
    val configRepository by inject<AuthService>()
    private val productRepository by inject<AppScreen>()

    val restoreFinished = SingleLiveEvent<Void>()
    val freeUserEvent = SingleLiveEvent<Unit>()
    val tokenState = MutableLiveData<String>()
    val pricesState = MutableLiveData<Map<String, String>>()

    init {
        // Registering in init means the listener is in place before the UI can start any purchase
        // flow.
        connectBilling()
    }

    override fun onCleared() {
        // Paired with connectBilling in init, so the billing connection ends when the ViewModel is
        // discarded.
        billingManager.disconnect()
        super.onCleared()
    }

    val tokenLiveData: LiveData<String>
        get() = tokenState

    val freeUserLiveData: SingleLiveEvent<Unit>
        get() = freeUserEvent

    fun connectBilling() {
        billingManager.addPurchaseListener(this)
        // Prices are read once here, so pricesState only changes if connectBilling runs again.
        pricesState.value = billingManager.prices()
    }

    /**
     * The launch methods differ only in the screen tag and plan they pass. Weekly and weekly-extra
     * share the weekly plan, and yearly and the floating button share the yearly plan, so only the
     * tag tells them apart.
     */
    fun launchMonthlyPurchase(activity: Activity) {
        billingManager.launchPurchase(
            activity,
            "monthly_launch_screen",
            "monthly",
            productRepository.current().id()
        )
    }

    fun launchWeeklyPurchase(activity: Activity) {
        billingManager.launchPurchase(
            activity,
            "weekly_launch_screen",
            "weekly",
            productRepository.current().id()
        )
    }

    fun launchWeeklyExtraPurchase(activity: Activity) {
        billingManager.launchPurchase(
            activity,
            "weekly_extra_screen",
            "weekly",
            productRepository.current().id()
        )
    }

    fun launchYearlyPurchase(activity: Activity) {
        billingManager.launchPurchase(
            activity,
            "yearly_launch_screen",
            "yearly",
            productRepository.current().id()
        )
    }

    fun launchFloatYearlyPurchase(activity: Activity) {
        billingManager.launchPurchase(
            activity,
            "float_button_yearly_premium_subscription",
            "yearly",
            productRepository.current().id()
        )
    }

    /**
     * Restore asked for by the user. It verifies the billing manager's current product, token and
     * order under the screen "restore", off the main thread. Both outcomes clear the loading flag.
     * Running in GlobalScope means the request is not cancelled when the ViewModel is cleared.
     */
    fun restorePurchase() {
        GlobalScope.launch {
            loading().postValue(true)
            withContext(Dispatchers.IO) {
                VerifySubscriptionInteractor(
                    accountRepository,
                    subscriptionRepository
                ).execute(
                    VerifySubscriptionInteractor.Request(
                        configRepository.applicationId(),
                        configRepository.serverPlatformVersion(),
                        billingManager.productId(),
                        billingManager.token(),
                        billingManager.orderId(),
                        billingManager.restoreFlag(),
                        "restore"
                    )
                ).await()
                    .use(
                        onSuccess = ::onRestoreState,
                        onFailure = ::onRestoreError
                    )
            }
        }
    }

    /**
     * Silent restore that sends the stored verification record instead of billing-manager data. If
     * no record exists, product, token, order and screen are sent as null. The loading flag is
     * never set here.
     */
    override suspend fun queryRestorePurchaseAsync() {
        // An account already mapped to PREMIUM needs no check, and this early return also skips
        // restoreFinished.
        if (AccountTypeMapper.map(accountRepository.fetchSubscriptionState()) == AccountType.PREMIUM)
            return
        VerifySubscriptionInteractor(accountRepository, subscriptionRepository).execute(
            VerifySubscriptionInteractor.Request(
                configRepository.applicationId(),
                configRepository.serverPlatformVersion(),
                accountRepository.fetchVerification()?.productId,
                accountRepository.fetchVerification()?.token,
                accountRepository.fetchVerification()?.orderId,
                billingManager.restoreFlag(),
                accountRepository.fetchVerification()?.screen
            )
        ).await().use(
            onSuccess = ::onRestoreStateChanged,
            onFailure = ::ignoreProducts
        )
        // Reached after either a successful or a failed verification.
        restoreFinished.sendEmpty()
    }

    private fun onRestoreState(response: VerifySubscriptionInteractor.Response) {
        // For PREMIUM, tokenState gets the stored product id, or an empty string when no record
        // exists. States mapped to neither PREMIUM nor FREE only clear loading.
        if (AccountTypeMapper.map(response.subscriptionState) == AccountType.PREMIUM) {
            GlobalScope.launch {
                tokenState.postValue(accountRepository.fetchVerification()?.productId ?: "")
            }
        }
        if (AccountTypeMapper.map(response.subscriptionState) == AccountType.FREE) {
            freeUserEvent.sendEmpty()
        }
        loading().postValue(false)
    }

    private fun onRestoreError(products: Failure<VerifySubscriptionInteractor.Response>) {
        loading().postValue(false)
    }

    override fun purchaseCompleted(purchase: Purchase, token: String?, screen: String?) {
        GlobalScope.launch {
            loading().postValue(true)
            // Products from the purchase are joined into one id string, and the purchase's own
            // token and order id are verified rather than the stored record.
            VerifySubscriptionInteractor(
                accountRepository,
                subscriptionRepository
            ).execute(
                VerifySubscriptionInteractor.Request(
                    configRepository.applicationId(),
                    configRepository.serverPlatformVersion(),
                    ListUtils.join(purchase.products),
                    purchase.purchaseToken,
                    purchase.orderId,
                    billingManager.restoreFlag(),
                    screen
                )
            ).await().use(
                onSuccess = {
                    onPurchaseState(purchase, it)
                },
                onFailure = ::onPurchaseError
            )
        }
    }

    private fun onPurchaseState(
        purchase: Purchase,
        response: VerifySubscriptionInteractor.Response
    ) {
        if (AccountTypeMapper.map(response.subscriptionState) == AccountType.PREMIUM) {
            // On a purchase, tokenState carries the joined product ids from the purchase itself
            // rather than the stored record.
            tokenState.postValue(ListUtils.join(purchase.products))
        }
        if (AccountTypeMapper.map(response.subscriptionState) == AccountType.FREE) {
            freeUserEvent.sendEmpty()
        }
        loading().postValue(false)
    }

    private fun onPurchaseError(products: Failure<VerifySubscriptionInteractor.Response>) {
        loading().postValue(false)

    }

    /**
     * Mirrors onRestoreState for the silent path, but sets tokenState on the main thread through
     * viewModelScope. It leaves loading alone because that path never turned it on.
     */
    private fun onRestoreStateChanged(response: VerifySubscriptionInteractor.Response) {
        if (AccountTypeMapper.map(response.subscriptionState) == AccountType.PREMIUM) {
            viewModelScope.launch {
                tokenState.value = accountRepository.fetchVerification()?.productId ?: ""
            }
        }
        if (AccountTypeMapper.map(response.subscriptionState) == AccountType.FREE) {
            freeUserEvent.sendEmpty()
        }
    }

    // A failed silent restore is ignored.
    private fun ignoreProducts(productIds: Failure<VerifySubscriptionInteractor.Response>) {

    }

}
