package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * A binary min-heap in which an element can be removed knowing only itself and the heap.
 */
open class PriorityHeap<T> where T : HeapNode, T : Comparable<T> {

    /**
     * AtomicIntegerFieldUpdater requires a volatile Int field. The updater lets size() be read
     * without taking the heap lock.
     */
    @Volatile
    private var _size: Int = 0

    var items: Array<T?>? = null

    /**
     * Adds an element to the heap.
     *
     * @param element the element to add
     */
    fun add(element: T) {
        // A non-null heap marks membership; remove returns false once removeAt has cleared it.
        element.heap = this
        val items = ensureCapacity()
        val index = size()
        setSize(index + 1)
        items[index] = element
        // Each element tracks its own slot, so remove(element) needs no search; swap keeps this
        // index in step.
        element.index = index
        siftUp(index)
    }

    /**
     * Returns the smallest element in the heap.
     *
     * @return the smallest element in the heap, or `null` if the heap is empty
     */
    fun peek(): T? = items?.get(0)

    /**
     * Returns the number of elements in the heap.
     *
     * @return the number of elements in the heap
     */
    fun size(): Int = sizeUpdater[this]

    /**
     * Returns `true` if the heap is empty.
     *
     * @return `true` if the heap is empty
     */
    fun isEmpty(): Boolean = size() == 0

    /**
     * peek reads the array without the lock; this variant reads under the same lock as remove and
     * poll.
     */
    fun peekSynchronized(): T? = synchronized(this) { peek() }

    /**
     * Ensures that the heap has sufficient capacity to add one element.
     *
     * @return the heap's underlying array
     */
    private fun ensureCapacity(): Array<T?> {
        var items = items
        if (items == null) {
            // Starts with 4 slots and doubles when full: 4, 8, 16.
            items = arrayOfNulls<HeapNode>(4) as Array<T?>
            this.items = items
        } else if (size() >= items.size) {
            // Reached when size equals the array length; copyOf pads the new half with nulls.
            items = items.copyOf(size() * 2)
            this.items = items
        }
        return items
    }

    /**
     * Removes an element from the heap.
     *
     * @param element the element to remove
     * @return `true` if the element was removed; `false` if the element has already been removed
     */
    fun remove(element: T): Boolean = synchronized(this) {
        val heap = element.heap
        if (heap == null) {
            return false
        }
        val index = element.index
        removeAt(index)
        return true
    }

    /**
     * Removes an element at the specified index from the heap.
     *
     * @param index the index of the element to remove
     * @return the removed element
     */
    private fun removeAt(index: Int): T {
        val items = items!!
        // Shrinking first makes size() the index of the last element, which then fills the hole.
        // With 5 elements, removing index 1 moves slot 4 into slot 1.
        setSize(size() - 1)
        if (index < size()) {
            swap(index, size())
            val parent = (index - 1) / 2
            // The moved element came from another subtree and may be smaller than its new parent,
            // so it goes up; otherwise it may need to go down.
            if (index > 0 && items[index]!!.compareTo(items[parent]!!) < 0) {
                swap(index, parent)
                siftUp(parent)
            } else {
                siftDown(index)
            }
        }
        // The removed element now sits in the old last slot. Clearing its heap and index makes a
        // second remove return false, and nulling the slot drops the array's reference.
        val result = items[size()]
        result!!.heap = null
        result.index = -1
        items[size()] = null
        return result
    }

    /**
     * Removes and returns the smallest element from the heap.
     *
     * @return the smallest element from the heap, or `null` if the heap is empty
     */
    fun poll(): T? = synchronized(this) { if (size() > 0) removeAt(0) else null }

    /**
     * Sets the heap's size.
     *
     * @param size the heap's new size
     */
    private fun setSize(size: Int) {
        sizeUpdater[this] = size
    }

    /**
     * Sifts an element down to its appropriate location.
     *
     * @param index the index of the element to sift
     */
    protected fun siftDown(index: Int) {
        var swapIndex = index
        while (true) {
            val leftChild = 2 * swapIndex + 1
            if (leftChild < size()) {
                val items = items!!
                val rightChild = 2 * swapIndex + 2
                // Picks the smaller child; on a tie the left child is compared.
                if (rightChild < size() &&
                        items[rightChild]!!.compareTo(items[leftChild]!!) < 0) {
                    if (items[swapIndex]!!.compareTo(items[rightChild]!!) > 0) {
                        swap(swapIndex, rightChild)
                        swapIndex = rightChild
                        continue
                    }
                } else if (items[swapIndex]!!.compareTo(items[leftChild]!!) > 0) {
                    swap(swapIndex, leftChild)
                    swapIndex = leftChild
                    continue
                }
            }
            break
        }
    }

    /**
     * Sifts an element up to its appropriate location.
     *
     * @param index the index of the element to sift
     */
    private fun siftUp(index: Int) {
        var swapIndex = index
        while (swapIndex > 0) {
            val items = items!!
            val parent = (swapIndex - 1) / 2
            // Stops on equality, so equal elements are never swapped upward.
            if (items[parent]!!.compareTo(items[swapIndex]!!) <= 0) {
                break
            }
            swap(swapIndex, parent)
            swapIndex = parent
        }
    }

    private fun swap(index: Int, swapIndex: Int) {
        val items = items!!
        val temp = items[swapIndex]!!
        val item = items[index]!!
        items[index] = temp
        items[swapIndex] = item
        temp.index = index
        item.index = swapIndex
    }

    companion object {
        /**
         * The field name must stay "_size", or newUpdater fails when the class loads.
         */
        @JvmField
        val sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(
            PriorityHeap::class.java,
            "_size"
        )
    }
}
