/*
 * Hands out one lazily created TrackerImpl, regardless of the resolve argument.
 */
package unnamed

class TrackerProvider: Resolver {
    val lazyTracker = lazy { TrackerImpl() }

    override fun resolve(amplitude: AnalyticsClient): Tracker {
        return getTracker()
    }

    fun getTracker(): Tracker = lazyTracker.value
}
