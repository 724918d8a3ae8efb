/*
 * Callback pair announcing when a connection starts and stops.
 */
package unnamed

interface ConnectionCallback {
    fun onConnectionStarted()
    fun onConnectionStopped()
}
