/*
 * Holds observer plugins and pushes device and user ID changes to each of them. Plugins are set up
 * with the client before joining the list, and a plugin added later gets no earlier ID values.
 */
package unnamed

class PluginHost {

    val plugins: MutableList<EventObserver> = mutableListOf()
    var deviceId: String? = null
        set (value) {
            field = value
            plugins.forEach { it.onDeviceIdChanged(value) }
        }
    var userId: String? = null
        set (value) {
            field = value
            plugins.forEach { it.onUserIdChanged(value) }
        }

    fun addPlugin(plugin: EventObserver, amplitude: AmplitudeClient): Boolean {
        synchronized(plugins) {
            plugin.setup(amplitude)
            return plugins.add(plugin)
        }
    }

}
