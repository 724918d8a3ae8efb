package unnamed

import android.app.Activity

/**
 * The billing manager (PlayStoreBillingImpl): connect starts the store connection, the product
 * query and the purchase sync.
 */
abstract class AdManager {
    abstract fun connect()

    abstract fun launchSubscription(activity: Activity?, productId: String, subscriptionType: String, screenName: String)
}
