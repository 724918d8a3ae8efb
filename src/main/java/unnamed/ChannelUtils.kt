package unnamed

import java.util.concurrent.CancellationException

object ChannelUtils {

    @JvmStatic
    fun cancelChannel(channel: SP<*>, throwable: Throwable?) {
        // A CancellationException is passed on as is, other causes go through il.a with a message,
        // and null stays null.
        channel.e(
            throwable?.let { if (it is CancellationException) it else il.a("Channel was consumed, consumer had failed",it ) }

        )
    }
}
