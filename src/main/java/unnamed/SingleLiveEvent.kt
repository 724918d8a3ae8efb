package unnamed

import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : vE<T>() {

    private val tag = "SingleLiveEvent"

    private val pending = AtomicBoolean(false)

    override fun g(owner: fz, observer: nJ<in T>) {
        f()

        // Only the first delivery after a new value reaches the observer
        super.g(owner, nJ<T> { t: T ->
            if (pending.compareAndSet(true, false)) {
                observer.b(t)
            }
        })
    }

    /**
     * Set on every new value; the wrapper in g clears it, so each value reaches at most one
     * observer, once.
     */
    override fun m(t: T) {
        pending.set(true)
        super.m(t)
    }

    fun sendEmpty() {
        k(null)
    }
}
