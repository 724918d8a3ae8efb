/*
 * Doubly linked node for lock-free lists whose links are read and swapped through atomic field
 * updaters. setNext and markRemoved each succeed only while next is still null, and a next holding
 * CLOSED reads as no successor. remove splices the nearest live predecessor to the nearest live
 * successor, retrying while either neighbour turns out removed.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

public abstract class LinkedNode<N: LinkedNode<N>>(prev: N?) {

    private companion object {
        val CLOSED = Any()

        @JvmStatic
        val NEXT = AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_next")

        @JvmStatic
        val PREV = AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_prev")
    }

    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    private fun getNextRaw(): Any? = NEXT.get(this)

    /**
     * Returns the next node, or null once the next link holds the [CLOSED] marker.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public fun getNextValid(): N? {
        return getNextRaw().let { if (it === CLOSED) null else it as N }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public val isTail: Boolean get() = getNextValid() == null

    private fun getPrevRaw(): N? = PREV.get(this) as N?
    public abstract val isRemoved: Boolean

    public fun markRemoved(): Boolean = NEXT.compareAndSet(this, null, CLOSED)

    public fun clearPrev() { PREV.lazySet(this, null) }

    public fun setNext(node: N): Boolean {
        return NEXT.compareAndSet(this, null, node)
    }

    public fun remove() {
        // A tail has no successor to splice to, so removing it does nothing.
        if (isTail) return
        while (true) {
            val prev = findPrevLive()
            val next = findNextLive()
            while (true) {
                val oldPrev: Any? = PREV.get(next)
                // A successor whose prev was already cleared keeps null; otherwise it is pointed
                // back at the live predecessor, retried until the CAS wins.
                val newPrev = if (oldPrev == null) null else prev
                if (PREV.compareAndSet(next, oldPrev, newPrev)) {
                    break
                }
            }
            prev?.let {
                NEXT.set(it, next)
            }
            // A neighbour removed during the splice may still be linked in, so the search and
            // splice are redone from fresh neighbours.
            if ((next.isRemoved && !next.isTail) || (prev?.isRemoved == true)) continue
            break
        }
    }

    private fun findPrevLive(): N? {
        var node: N? = getPrevRaw()
        while (node?.isRemoved == true) {
            node = node.getPrevRaw()
        }
        return node
    }

    private fun findNextLive(): N {
        // The non-null assertion relies on remove checking isTail before its first pass.
        var node: N = getNextValid()!!
        while (node.isRemoved) {
            // A removed tail is returned as is, since there is nothing beyond it to skip to.
            node = node.getNextValid() ?: return node
        }
        return node
    }

}
