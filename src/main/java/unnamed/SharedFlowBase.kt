/*
 * Keeps a growable array of collector slots: allocateSlot claims a free slot and freeSlot releases
 * it, both under the instance's monitor. A lazily created subscription counter is adjusted by +1
 * or -1 after each change, outside the lock. Continuations returned by a slot's release are also
 * resumed outside the lock. Subclasses supply the array and slot factories.
 */
package unnamed

abstract class SharedFlowBase<S : BaseSlot<*>> {
    @JvmField
    var slots: Array<S?>? = null
    @JvmField
    var collectorCount = 0

    // Slot allocation
    @JvmField
    var nextIndex = 0 // index of the next slot to check

    // Created lazily by subscriptionCount
    @JvmField
    var _subscriptionCount: SubscriptionCount? = null


    fun getCollectorCount() = collectorCount

    fun getSlots(): Array<S?>? = slots

    abstract fun newSlotArray(size: Int): Array<S?>

    abstract fun createSlot(): S

    val subscriptionCount: StateSource<Int>
        get() = synchronized(this) {
            _subscriptionCount ?: SubscriptionCount(collectorCount)
                .also { _subscriptionCount = it }
        }


    fun allocateSlot(): S {
        val (slotToReturn, countSubscriptionToUpdate) = synchronized(this) {
            var slots = slots
            // Grows by doubling once every slot is counted as taken (2, then 4, then 8); copyOf
            // keeps existing slots at their indexes.
            if (slots == null) slots = newSlotArray(2).also { this.slots = it }
            else if (collectorCount >= slots.size) slots = slots.copyOf(2 * slots.size).also { this.slots = it }

            var index = nextIndex
            var slot: S

            // Scans circularly from nextIndex and creates missing slots on demand; the loop ends
            // only when a slot's allocate succeeds, relying on collectorCount staying below the
            // size after growth.
            while (true) {
                slot = slots[index]
                    ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
                @Suppress("UNCHECKED_CAST")
                if ((slot as BaseSlot<Any>).allocate(this)) break // break when found and allocated free slot
            }
            nextIndex = index
            collectorCount++

            slot to _subscriptionCount
        }
        countSubscriptionToUpdate?.update(1)

        return slotToReturn
    }

    fun freeSlot(slot: S) {
        val (countSubscriptionToUpdate, resumes) = synchronized(this) {
            val countSubscriptionToUpdate = _subscriptionCount

            collectorCount--
            if (collectorCount == 0) {
                // With no collectors left, scanning restarts from index 0.
                nextIndex = 0
            }
            @Suppress("UNCHECKED_CAST")
            countSubscriptionToUpdate to (slot as BaseSlot<Any>).release(this)
        }
        for (cont in resumes) {
            // Resume the continuations released together with the slot
            cont?.resumeWith(Result.success(Unit))
        }
        countSubscriptionToUpdate?.update(-1) // outside of the lock
    }

    companion object {
        @JvmStatic
        fun slotsOf(
            instance: SharedFlowBase<*>
        ) = instance.getSlots()

        @JvmStatic
        fun collectorCountOf(
            instance: SharedFlowBase<*>
        ) = instance.getCollectorCount()
    }
}
