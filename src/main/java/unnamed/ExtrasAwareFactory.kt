/*
 * Builds view-model dependencies. When a SavedStateHandle is asked for, it is made from the
 * CreationExtras; every other class goes to the inherited create. The starting values come from
 * the scope definition, or an empty list.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle

internal class ExtrasAwareFactory(
    scopeDefinition: (() -> ParametersHolder?)?,
    private val extras: CreationExtras
) : ParametersHolder(scopeDefinition?.invoke()?.values?.toMutableList() ?: mutableListOf()) {

    override fun <T> create(clazz: ViewModelClass<*>): T {
        return createOrFetch(clazz) {
            super.create(clazz)
        }
    }

    fun <T> createOrFetch(clazz: ViewModelClass<*>, create: () -> T): T {
        return when (clazz) {
            // This is matched by class equality, so subclasses of SavedStateHandle fall through to
            // create().
            SavedStateHandle::class -> extras.createSavedStateHandle()
            else -> create()
        } as T
    }
}
