/*
 * A base for analytics plugins of type Observe: execute always returns null, and subclasses handle
 * message and error strings.
 */
package unnamed

import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin

abstract class EventObserver: Plugin {
    override val type: Plugin.Type = Plugin.Type.Observe

    final override fun execute(event: BaseEvent): BaseEvent? = null

    abstract fun onMessage(message: String)
    abstract fun onError(error: String)
}
