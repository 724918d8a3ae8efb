package unnamed

/**
 * The billing manager (PlayStoreBillingImpl): connect starts the store connection, the product
 * query and the purchase sync.
 */
abstract class AdManager {
    abstract fun connect()
}
