package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.CancellationException

object ChannelUtils {

    @JvmStatic
    fun cancelChannel(channel: ReceiveChannel<*>, throwable: Throwable?) {
        // A CancellationException is passed on as is, other causes are wrapped in one with a message,
        // and null stays null.
        channel.cancel(
            throwable?.let { if (it is CancellationException) it else kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", it) }

        )
    }
}
