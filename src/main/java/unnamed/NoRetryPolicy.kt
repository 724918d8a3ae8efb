/*
 * Refuses retries: isRetryAllowed returns false unless a subclass overrides it.
 */
package unnamed

public open class NoRetryPolicy : BasePolicy() {
    override fun isRetryAllowed(): Boolean = false
}
