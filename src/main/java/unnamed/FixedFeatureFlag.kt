/*
 * Feature flag bound to a source that always reports disabled.
 */
package unnamed

class FixedFeatureFlag(
    override val source: FeatureSource
) : FeatureFlag {
    override val isEnabled: Boolean
        get() = false

    override fun toString(): String = super.toString()
}
