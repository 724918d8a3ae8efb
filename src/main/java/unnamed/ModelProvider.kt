/*
 * Returns a cached view model by key, or creates one through the factory and caches it.
 */
package unnamed

import androidx.lifecycle.A

class ModelProvider(
    val store: ViewModelStorage,
    val factory: A.c,
    val extras: ModelExtras
) {
    fun <T : ViewModel> getViewModel(
        modelClass: ViewModelClass<T>,
        key: String = ViewModelKeys.defaultKey(modelClass)
    ): T {
        val viewModel = store.get(key)
        // A stored instance of the wrong class, or no instance, falls through to creation; reuse
        // also calls d on factories that are A.e.
        if (modelClass.isInstance(viewModel)) {
            (factory as? A.e)?.d(viewModel!!)

            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        // The key is added to the extras so the factory can see it; the new model then replaces
        // whatever was stored under that key.
        val fullExtras = MutableModelExtras(extras).apply {
            set(ViewModelKeys.KeyExtra, key)
        }

        return ViewModelHelper.createViewModel(factory, modelClass, fullExtras)
            .also { newViewModel ->
                store.put(key, newViewModel)
            } as T
    }
}
