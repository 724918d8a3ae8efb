/*
 * Base collector in which collectAll simply hands the sequence's iterator to the subclass's
 * collectIterator.
 */
package unnamed

abstract class SequenceCollector<T> {


    abstract suspend fun collectItem(item: T)

    abstract suspend fun collectIterator(iterator: Iterator<T>)

    suspend fun collectAll(sequence: Sequence<T>) {
        collectIterator(sequence.iterator())
    }
}
