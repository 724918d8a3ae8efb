/*
 * Turns block into body once at construction and passes this coroutine to body.b on each E0 call.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class LazyCoroutine<T>(
        context: CoroutineContext,
        block: suspend Ie.() -> T) : Wg<T>(context, false) {

    private val body: ke<Unit> = block.a(this, this)

    override fun E0() {
        body.b(this)
    }
}
