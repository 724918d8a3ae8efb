/*
 * Declares one method, getScope, for any Component that hands out a Scope.
 */
package unnamed

/**
 * Implementations supply the Koin Scope that callers resolve from.
 */
interface ScopeProvider: Component {
    fun getScope(): Scope
}
