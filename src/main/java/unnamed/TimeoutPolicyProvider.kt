/*
 * Supplies TimeoutKind.TIMEOUT as the fixed policy of a TimeoutProvider.
 */
package unnamed

class TimeoutPolicyProvider : TimeoutProvider {
    override val policy: TimeoutKind = TimeoutKind.TIMEOUT
}
