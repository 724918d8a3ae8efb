/*
 * Abstract base whose subclasses supply an id, event callbacks, and a wrap step turning a delegate
 * Runnable into another.
 */
package unnamed

abstract class ThreadHooks {
    abstract fun getId(): Long
    abstract fun onLockAcquired(lockOrThread: Any?, acquiredMoreThreads: Long)
    abstract fun onStart()
    abstract fun onStop()
    abstract fun onResume()
    abstract fun attachThread(t: Thread)
    abstract fun onFinish()
    abstract fun wrap(delegate: Runnable): Runnable
}
