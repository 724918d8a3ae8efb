/*
 * Because this is a fun interface, a lambda can map an Observer to a Resolution.
 */
package unnamed

fun interface Resolver {
  fun resolve(observer: Observer): Resolution
}
