/*
 * Coroutine job that forwards every channel operation to the wrapped channel, so sending,
 * receiving, closing and iterating act on that channel. Cancelling the job cancels the channel
 * too, with the same exception.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

open class ForwardingChannel<E>(
    context: CoroutineContext,
    val channel: MessageChannel<E>,
    initParentJob: Boolean,
    active: Boolean
) : CoroutineBase<Unit>(context, initParentJob, active), MessageChannel<E> {

    /**
     * The cause is converted once, so the channel and this job see the same exception; the channel
     * is cancelled first, then the job.
     */
    override fun onCancelled(cause: Throwable) {
        val exception = toCancellationException(cause)
        channel.cancel(exception)
        cancelInternal(exception)
    }

    override suspend fun send(element: E) = channel.send(element)
    override suspend fun receive(): E = channel.receive()

    override val isClosedForSend: Boolean get() = channel.isClosedForSend

    override fun invokeOnClose(handler: (Throwable?) -> Unit) = channel.invokeOnClose(handler)

    /**
     * Repeated calls after cancellation do nothing; a null cause is replaced by a
     * JobCancelledException built from this job's cancellation message.
     */
    final override fun cancel(cause: CancellationException?) {
        if (!isCancelled) {
            onCancelled(cause ?: JobCancelledException(cancellationMessage(), null, this))
        }
    }

    override fun close(cause: Throwable?): Boolean =
            channel.close(cause)

    override fun iterator(): MessageChannelIterator<E> = channel.iterator()

    override fun tryReceive(): Any? = channel.tryReceive()

    override fun trySend(element: E): Any? = channel.trySend(element)
}
