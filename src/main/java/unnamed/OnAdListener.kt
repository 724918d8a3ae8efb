/*
 * A callback with two calls, start and stop, that take no arguments and return nothing.
 */
package unnamed

/**
 * Nothing here enforces the order in which start and stop are called.
 */
interface OnAdListener {
  fun start()
  fun stop()
}
