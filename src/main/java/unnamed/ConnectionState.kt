package unnamed

/**
 * The tunnel state as the view models see it (ModelMappers.toConnectionState).
 */
enum class ConnectionState { CONFIGURATION, CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, UNKNOWN }
