/*
 * One shared StateMarker instance over Any, adding no members.
 */
package unnamed

object EmptyStub : StateMarker<Any>()
