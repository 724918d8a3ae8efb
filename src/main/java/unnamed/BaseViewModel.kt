/*
 * Shared base for the screens' view models. It holds a loading flag exposed both writable and
 * read-only, the IO dispatcher for background work, an error hook that only logs and an empty
 * refresh hook. KoinComponent lets subclasses inject their dependencies.
 */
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
    /**
     * The concrete subclass's simple class name, so log lines name the actual view model.
     */
    fun logTag(): String = javaClass.simpleName

    private val loadingState = MutableLiveData<Boolean>()

    /**
     * Returns the same object as getLoadingState; this variant lets subclasses post values.
     */
    fun loading(): MutableLiveData<Boolean> = loadingState

    fun getLoadingState(): LiveData<Boolean> = loadingState

    /**
     * Where the models' background work runs (GlobalScope.launch(launchContext)).
     */
    val launchContext: CoroutineContext
        get() = DispatcherProvider.io()

    fun launchContext(): CoroutineContext = launchContext

    /**
     * A failed load: the screen keeps what it shows.
     */
    fun handleError() {
        android.util.Log.w(logTag(), "load failed")
    }

    /** Hook for a screen's view model to reload what it shows. */
    open fun refresh() {}
}
