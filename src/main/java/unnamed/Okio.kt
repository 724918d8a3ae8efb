/*
 * Extension functions that wrap a YV in KP and an oW in LP.
 */
package unnamed

fun YV.bufferSink(): w8 = KP(this)

fun oW.bufferSource(): BufferedSource = LP(this)
