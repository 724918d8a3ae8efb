/*
 * Supplies a Koin Scope, and its type lets it return null.
 */
package unnamed

import org.koin.core.scope.Scope

interface Provider {

    fun get(): Scope?
}
