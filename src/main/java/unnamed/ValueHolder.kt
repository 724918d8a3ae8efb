/*
 * Two data classes, each wrapping one string, with equality, hashing and copy based on that value.
 */
package unnamed

data class ValueHolderData(val value: String)

data class ValueHolder(val value: String)
