package unnamed

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

/**
 * Base of the screens' view models: a ViewModel that takes its parts from Koin.
 */
abstract class BaseViewModel : ViewModel(), KoinComponent {
    fun logTag(): String = javaClass.simpleName
}
