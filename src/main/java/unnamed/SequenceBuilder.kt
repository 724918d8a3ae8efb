/*
 * Builds lazy sequences from a suspend block. Each time the sequence is iterated, a fresh
 * SequenceBuilderIterator is made, with the block as its first step.
 */
package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.sequences.Sequence

fun <T> buildSequence(block: suspend SequenceScope<T>.() -> Unit): Sequence<T> {
    return Sequence { buildIterator(block) }
}

fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
    val iterator = SequenceBuilderIterator<T>()

    // The coroutine is created but not started, so none of the block runs here. The iterator
    // serves both as the block's receiver and as its completion.
    iterator.nextStep = block.createCoroutineUnintercepted(iterator, iterator)

    return iterator
}
