/*
 * Wraps the Google Play Billing client for subscriptions, and this object serves as both the
 * purchase-update listener and the connection-state listener. After setup succeeds it fetches
 * details for a fixed set of subscription products, caches them with their display prices and
 * queries subscriptions already owned. Purchases from that query or from update callbacks go
 * through processPurchases, which stores the flags parsed from each purchase, tells the listener
 * they synced and acknowledges new PURCHASED items. A successful acknowledgement reports
 * onPurchased with the subscription type and screen recorded at the last launch. connect() must
 * run first, because the private helpers dereference billingClient with !!.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlayStoreBillingImpl(private var context: Context) : AdManager(), PurchasesUpdatedListener,
    BillingClientStateListener {

    private val tag = "PlayStoreBillingImpl"
    /**
     * Null until connect(), so helpers called earlier throw on !!; startConnection catches that
     * and returns false.
     */
    private var billingClient: BillingClient? = null
    /**
     * Replaced wholesale on each OK product-details result, so launchSubscription finds no match
     * until that query has returned.
     */
    private var productDetailsList: List<ProductDetails>? = null
    /**
     * Callbacks go through safe calls, so after clearListener they are dropped.
     */
    private var listener: AdManager.PurchaseListener? = null

    /**
     * Set in launchBillingFlow and read in notifyPurchased, so an acknowledgement reports the
     * values of the most recent launch, or null if none happened.
     */
    private var subscriptionType: String? = null
    private var screenName: String? = null

    /**
     * The client must exist before startConnection, which only connects when the client is not
     * ready.
     */
    override fun connect() {
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        startConnection()
    }

    override fun clearListener() {
        listener = null
    }


    /**
     * Other codes, such as a user cancel, are ignored; ITEM_ALREADY_OWNED re-queries owned
     * subscriptions so the existing ownership is processed.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                processPurchases(purchases)
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                startConnection()
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                querySubscriptions()
            }
        }
    }

    /**
     * A failed setup leaves products and ownership unqueried until a later setup succeeds.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // All these ids are queried as the SUBS product type in one request.
                val product = listOf(
                    "monthly_premium_screen",
                    "yearly_premium_subscription",
                    "float_button_yearly_premium_subscription",
                    "weekly_extra_screen",
                    "weekly_launch_screen",
                    "monthly_launch_screen",
                    "yearly_launch_screen"
                )
                queryProductDetails(BillingClient.ProductType.SUBS, product)
                querySubscriptions()
            }
        }
    }

    /**
     * Reconnects at once on every disconnect; startConnection does nothing if the client already
     * reports ready.
     */
    override fun onBillingServiceDisconnected() {
        startConnection()
    }


    /**
     * If no cached product matches the id, null is passed on and launchBillingFlow does nothing; a
     * null activity also launches nothing.
     */
    override fun launchSubscription(activity: Activity?, productId: String, subscriptionType: String, screenName: String) {
        productDetailsList?.firstOrNull {
            it.productId == productId
        }.also {
            if (activity != null) {
                launchBillingFlow(activity, it, subscriptionType, screenName)
            }
        }
    }


    override fun setListener(onChangeOnChangeSubscription: AdManager.PurchaseListener) {
        listener = onChangeOnChangeSubscription
    }

    /**
     * Each purchase starts its own GlobalScope coroutine, so onPurchasesSynced can run once per
     * purchase and after this method returns. Only PURCHASED items are acknowledged; pending ones
     * are saved but not acknowledged.
     */
    private fun processPurchases(purchases: List<Purchase>?) {
        if (purchases == null) return
        purchases.forEach {
            processPurchaseJson(it)
            GlobalScope.launch {
                listener?.onPurchasesSynced()
            }
        }
        acknowledgePurchases(purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED })
    }

    /**
     * Purchases already acknowledged are skipped, so onPurchased fires only for newly acknowledged
     * ones.
     */
    private fun acknowledgePurchases(purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    handleAcknowledgeResult(purchase, billingResult)
                }
            }
        }
    }

    /**
     * Only an OK result notifies; a failed acknowledgement is not retried here.
     */
    private fun handleAcknowledgeResult(purchase: Purchase, billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                notifyPurchased(purchase)
            }
        }
    }

    /**
     * Nothing is queried when the SUBSCRIPTIONS feature is unsupported.
     */
    private fun querySubscriptions() {
        if (isSubscriptionSupported()) {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            billingClient!!.queryPurchasesAsync(params) { billingResult, purchases ->
                handleSubscriptionQueryResult(billingResult, purchases)
            }
        }
    }

    /**
     * Branches the same way as onPurchasesUpdated.
     */
    private fun handleSubscriptionQueryResult(billingResult: BillingResult, purchases: List<Purchase>) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                processPurchases(purchases)
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                startConnection()
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                querySubscriptions()
            }
        }
    }

    /**
     * On SERVICE_DISCONNECTED it starts a reconnect but still returns false, so the caller's query
     * is not repeated by this method.
     */
    private fun isSubscriptionSupported(): Boolean {
        val billingResult = billingClient!!.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val result = when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                true
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                startConnection()
                false
            }

            else -> {
                false
            }
        }
        return result

    }

    /**
     * Returns true only when a new connection attempt began. It returns false when the client is
     * already ready or when the call threw, for example before connect().
     */
    private fun startConnection(): Boolean {
        return try {
            if (!billingClient!!.isReady) {
                billingClient!!.startConnection(this)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Builds one Product entry per id, all with the same type; getOrElse swallows any exception
     * thrown while building or sending.
     */
    private fun queryProductDetails(productType: String, productIds: List<String>) {
        kotlin.runCatching {
            val params = QueryProductDetailsParams.newBuilder().setProductList(
                productIds.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(productType)
                        .build()
                }
            ).build()
            billingClient!!.queryProductDetailsAsync(params) { billingResult, productDetails ->
                handleProductDetailsResult(billingResult, productDetails)
            }
        }.getOrElse { }
    }

    private fun handleProductDetailsResult(billingResult: BillingResult, productDetails: List<ProductDetails>) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A non-OK result keeps the previous list and prices.
                productDetailsList = productDetails
                productPrices.clear()
                productDetails.forEach {
                    // With more than one offer the second offer's price is shown
                    val price = it.subscriptionOfferDetails!!.let { offerDetails ->
                        if (offerDetails.size > 1) {
                            offerDetails[1]
                        } else {
                            offerDetails.firstOrNull()
                        }
                    }?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice.toString()
                    productPrices[it.productId] = price
                }
            }
        }
    }

    private fun launchBillingFlow(activity: Activity?, productDetails: ProductDetails?, subscriptionType: String, screenName: String) {
        if (productDetails != null && activity != null) {
            // Products without an offer token launch nothing.
            val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
            if (offerToken != null) {

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build()
                        )
                    ).build()
                // Recorded only when a flow is actually launched.
                this.subscriptionType = subscriptionType
                this.screenName = screenName

                billingClient!!.launchBillingFlow(activity, billingFlowParams)
            }
        }
    }

    private fun notifyPurchased(purchase: Purchase) {
        listener?.onPurchased(purchase, subscriptionType = subscriptionType, screenName = screenName)
    }

    private fun processPurchaseJson(purchase: Purchase) {
        // Parses originalJson into PurchaseData and saves it. runCatching discards any failure, so
        // the saves after a failing step are skipped.
        kotlin.runCatching {
            val purchaseData = Gson().fromJson(purchase.originalJson, PurchaseData::class.java)
            savePurchase(purchaseData)
            savePremium(purchaseData.premium)
            saveInterstitial(purchaseData.interstitial)
            saveAds(purchaseData.ads)
        }
    }
}
