/*
 * Builds debug strings, and neither function reads its ly receiver.
 */
package unnamed

fun ly.toDebugString(): String = V40.j.d().toString()

fun ly.describeKClass(kClass: Wv<*>): String {
    return "KClass@${kClass.hashCode()}"
}
