/*
 * Chooses the Koin scope for an Android component by checking, in a fixed order, which
 * scope-providing interface it implements.
 */
package unnamed

import android.content.ComponentCallbacks

fun ComponentCallbacks.getKoinScope(): KoinScope {
    // First matching interface wins; otherwise the global root scope is used.
    return if (this is Provider) {
        get()
    } else if (this is ScopeProvider) {
        this.getScope()
    } else if (this is KoinAccessor) {
        this.getKoin().registry.root
    } else {
        GlobalKoin.get().registry.root
    }
}
