package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Creates a ViewModel through the given factory, falling back to the older create overloads
 * when the factory does not implement the newer ones (AbstractMethodError).
 */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> createViewModel(
    factory: ViewModelProvider.Factory,
    modelClass: KClass<VM>,
    extras: CreationExtras
): VM {
    // Each step catches only AbstractMethodError; any other exception from the factory reaches the
    // caller unchanged. Only the last step drops the extras.
    return try {
        // Try the standard Kotlin approach first
        factory.create(modelClass, extras)
    } catch (e: AbstractMethodError) {
        // If that fails, try the Java class approach
        try {
            factory.create(modelClass.java, extras)
        } catch (e2: AbstractMethodError) {
            // Last resort: create without extras
            factory.create(modelClass.java)
        }
    } as VM
}
