package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import org.koin.core.component.KoinComponent

/**
 * Base of the screens' view models: a ViewModel that takes its parts from Koin.
 */
abstract class BaseViewModel : ViewModel(), KoinComponent {
    fun logTag(): String = javaClass.simpleName

    private val loadingState = MutableLiveData<Boolean>()

    fun loading(): MutableLiveData<Boolean> = loadingState

    fun getLoadingState(): LiveData<Boolean> = loadingState

    fun launchContext(): CoroutineContext = DispatcherProvider.io()

    /** Hook for a screen's view model to reload what it shows. */
    open fun refresh() {}
}
