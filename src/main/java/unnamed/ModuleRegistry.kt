/*
 * Declares get, module loading with allowOverride false by default, and withScope, which builds a
 * tw from a block.
 */
package unnamed

public interface ModuleRegistry {
    public fun get(): sw
    public fun loadKoinModules(
        moduleDefinition: TD,
        allowOverride: Boolean = false,
    )

    public fun withScope(block: tw.() -> Unit): tw
}
