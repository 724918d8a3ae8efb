/*
 * Creates view models scoped either to a fragment or to the given application object as owner.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

interface ViewModelFactory {
    fun <T : ViewModel> getFragmentViewModel(
        fragment: Fragment,
        modelClass: Class<T>
    ): T
    fun <T : ViewModel> getActivityViewModel(owner: ViewModelApplication,
                                       modelClass: Class<T>): T
}
