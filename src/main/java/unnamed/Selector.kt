package unnamed

/**
 * Matches values of type [T] and exposes the current one.
 */
internal interface Selector<T> {
  /**
   * A property, so it may return a different value on each read.
   */
  val current: T
  fun matches(value: T): Boolean
}
