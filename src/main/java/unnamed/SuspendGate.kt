package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendGate : BaseSlot<SlotAllocator<*>>() {
    companion object {
        /**
         * Targets _state by its property name, so renaming the field keeps this in step.
         */
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SuspendGate::class.java,
            Any::class.java,
            SuspendGate::_state.name
        )
    }

    @Volatile
    private var _state: Any? = null

    override fun tryAcquire(allocator: SlotAllocator<*>): Boolean {
        // Attempt to claim this gate. If it is already in use, return false.
        if (STATE_UPDATER.get(this@SuspendGate) != null) return false
        STATE_UPDATER.set(this@SuspendGate, GateState.Locked)
        return true
    }

    suspend fun await() {
        suspendCancellableCoroutine<Unit> { continuation ->
            if (!STATE_UPDATER.compareAndSet(this@SuspendGate, GateState.Locked, continuation)) {
                continuation.resume(Unit)
            }
        }
    }

    override fun takeWaiters(allocator: SlotAllocator<*>): Array<Continuation<Unit>> {
        STATE_UPDATER.set(this@SuspendGate, null) // Released
        return EmptyContinuations.EMPTY // nothing to resume
    }

    fun release() {
        // Loops because another thread may change the state between the read and the
        // compare-and-set.
        while (true) {
            val currentState = STATE_UPDATER.get(this)
            if (currentState == null) {
                // The gate is not in use, so this call has no effect
                return
            }

            if (currentState === GateState.OPENED) {
                // The gate is already open, so this call has no effect
                return
            }

            if (currentState === GateState.Locked) {
                // The gate is locked, transition it to the open state
                if (STATE_UPDATER.compareAndSet(this, currentState, GateState.OPENED)) {
                    return
                }
            } else {
                // A waiter is suspended on the gate, lock it again and resume the waiter
                if (STATE_UPDATER.compareAndSet(
                        this,
                        currentState,
                        GateState.Locked
                    )
                ) {
                    @Suppress("UNCHECKED_CAST")
                    val waiter = currentState as Continuation<Unit>
                    waiter.resume(Unit)
                    return
                }
            }
        }
    }

    // Locks the gate again and reports whether it had been opened.
    fun consumeOpen(): Boolean {
        // The !! throws if the gate was never acquired, because the state is then null.
        val prev = STATE_UPDATER.getAndSet(this, GateState.Locked)!!
        return prev === GateState.OPENED
    }
}
