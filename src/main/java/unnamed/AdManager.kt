package unnamed

import android.app.Activity
import com.android.billingclient.api.Purchase

/**
 * The billing manager (PlayStoreBillingImpl): connect starts the store connection, the product
 * query and the purchase sync. It keeps the store's prices, the last purchase the store reported
 * and the ad flags read from it.
 */
abstract class AdManager {
    abstract fun connect()
    abstract fun clearListener()
    abstract fun launchSubscription(activity: Activity?, productId: String, subscriptionType: String, screenName: String)
    abstract fun setListener(onChangeOnChangeSubscription: PurchaseListener)

    /** Formatted price by product id. */
    val productPrices: MutableMap<String, String> = mutableMapOf()

    private var purchaseData: PurchaseData? = null
    var premium: Boolean? = null
    var interstitial: Boolean? = null
    var ads: Boolean? = null

    fun prices(): Map<String, String> = productPrices

    fun addPurchaseListener(listener: PurchaseListener) = setListener(listener)

    fun disconnect() = clearListener()

    fun launchPurchase(activity: Activity?, productId: String, subscriptionType: String, screenName: String) =
        launchSubscription(activity, productId, subscriptionType, screenName)

    fun savePurchase(data: PurchaseData) {
        purchaseData = data
    }

    fun savePremium(value: Boolean?) {
        premium = value
    }

    fun saveInterstitial(value: Boolean?) {
        interstitial = value
    }

    fun saveAds(value: Boolean?) {
        ads = value
    }

    fun productId(): String? = purchaseData?.productId

    fun token(): String? = purchaseData?.purchaseToken

    fun orderId(): String? = purchaseData?.orderId

    /** 1 when the store reported a purchase on this device, else 0. */
    fun restoreFlag(): Int = if (purchaseData != null) 1 else 0

    interface PurchaseListener {
        suspend fun queryRestorePurchaseAsync()
        fun purchaseCompleted(purchase: Purchase, token: String?, screen: String?)

        suspend fun onPurchasesSynced() = queryRestorePurchaseAsync()

        fun onPurchased(purchase: Purchase, subscriptionType: String?, screenName: String?) =
            purchaseCompleted(purchase, subscriptionType, screenName)
    }
}

/**
 * A purchase as the store's JSON (Purchase.originalJson) gives it; premium, interstitial and ads
 * are null when the JSON has no such fields.
 */
data class PurchaseData(
    val productId: String?,
    val purchaseToken: String?,
    val orderId: String?,
    val premium: Boolean?,
    val interstitial: Boolean?,
    val ads: Boolean?
)
