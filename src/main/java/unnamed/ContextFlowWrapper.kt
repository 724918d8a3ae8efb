/*
 * Exposes an upstream jV by delegation and keeps a jv value; c forwards itself to lV.e.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextFlowWrapper<T>(
    val upstream: jV<T>,
    val context: jv
) : jV<T> by upstream, Nn<T>, vq<T> {

    override fun c(context: CoroutineContext, i: Int, t: t8): Nn<T> =
        lV.e(this, context, i, t)
}
