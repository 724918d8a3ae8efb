package unnamed

/**
 * Nothing here enforces the order in which start and stop are called.
 */
interface Lifecycle {
  fun start()
  fun stop()
}
