package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import org.koin.core.component.KoinComponent

/**
 * Base of the screens' view models: a ViewModel that takes its parts from Koin.
 */
abstract class BaseViewModel : ViewModel(), KoinComponent {
    fun logTag(): String = javaClass.simpleName

    fun launchContext(): CoroutineContext = DispatcherProvider.io()

    /** Hook for a screen's view model to reload what it shows. */
    open fun refresh() {}
}
