/*
 * A set base whose final size delegates every read to computeSize.
 */
package unnamed

import java.util.AbstractSet

internal abstract class SizedSet<E> : AbstractSet<E>(), MutableSet<E> {
    final override val size: Int
        get() = computeSize()

    abstract fun computeSize(): Int
}
