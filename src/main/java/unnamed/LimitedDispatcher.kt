/*
 * Caps how many workers run queued tasks on an underlying dispatcher at once. dispatch and
 * dispatchYield enqueue the block, claim a worker slot under lock, and send a TaskWorker to the
 * underlying dispatcher. Each worker then drains the shared queue through pollTask until it is
 * empty. The runningWorkers count is the shared state and is changed only inside lock. Delays and
 * timeouts go to the underlying dispatcher when it is an IdentifiedLookup, else to the object from
 * NoOpLookup.create().
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class LimitedDispatcher(
    val dispatcher: Dispatcher,
    val parallelism: Int
) : Dispatcher(), IdentifiedLookup {
    companion object {
        @JvmField
        val runningWorkersUpdater: AtomicIntegerFieldUpdater<LimitedDispatcher> =
            AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher::class.java, "runningWorkers")
    }

    @Volatile
    private var runningWorkers = 0

    val delegate = dispatcher as? IdentifiedLookup ?: NoOpLookup.create()
    val queue = TaskQueue(singleConsumer = false)
    val lock = Any()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        // Unlocked early exit; tryAcquireWorker repeats the check under lock, so when the cap is
        // reached the block simply waits in the queue for a running worker.
        if (runningWorkersUpdater.get(this) >= parallelism) return
        if (!tryAcquireWorker()) return

        // Another worker may have drained the queue meanwhile; pollTask then gives the new slot
        // back and returns null.
        val task = pollTask() ?: return
        dispatcher.dispatch(this, TaskWorker(task))
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        if (runningWorkersUpdater.get(this) >= parallelism) return
        if (!tryAcquireWorker()) return

        val task = pollTask() ?: return
        dispatcher.dispatchYield(this, TaskWorker(task))
    }

    override fun limitedParallelism(parallelism: Int): Dispatcher {
        checkParallelism(parallelism)
        // Asking for as many or more workers than this limit returns this dispatcher itself, since
        // the existing cap still applies.
        if (parallelism >= this.parallelism) {
            return this
        }
        return super.limitedParallelism(parallelism)
    }

    fun pollTask(): Runnable? {
        while (true) {
            val task: Runnable? = queue.poll()
            if (task != null) return task

            // Release the worker slot; take it back only if tasks arrived meanwhile
            synchronized(lock) {
                runningWorkersUpdater.decrementAndGet(this)
                // dispatch adds to the queue without the lock, so this recheck catches a task
                // added after the failed poll whose dispatcher saw the cap full and left it
                // queued.
                if (queue.size == 0) return null
                runningWorkersUpdater.incrementAndGet(this)
            }
        }
    }

    fun tryAcquireWorker(): Boolean {
        synchronized(lock) {
            if (runningWorkersUpdater.get(this) >= parallelism) return false
            runningWorkersUpdater.incrementAndGet(this)
            return true
        }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation<Unit>) {
        delegate.scheduleResumeAfterDelay(timeMillis, continuation)
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): TimeoutHandle {
        return delegate.invokeOnTimeout(timeMillis, block, context)
    }

    inner class TaskWorker(var task: Runnable) : Runnable {
        override fun run() {
            var times = 0
            while (true) {
                try {
                    task.run()
                } catch (e: Throwable) {
                    handleCoroutineException(EmptyCoroutineContext, e)
                }
                // An empty queue means pollTask has already given back this worker's slot, so the
                // worker just ends.
                task = pollTask() ?: return
                // After 16 tasks, hand this worker back to the underlying dispatcher if it asks for it
                if (++times < 16) continue
                if (!dispatcher.isDispatchNeeded(this@LimitedDispatcher)) continue
                // The re-dispatched worker keeps its slot, so runningWorkers is left unchanged.
                dispatcher.dispatch(this@LimitedDispatcher, this)
                return
            }
        }
    }
}
