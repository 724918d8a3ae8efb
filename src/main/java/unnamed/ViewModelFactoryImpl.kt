/*
 * Hands out ViewModels from two stores: one tied to a fragment, and one tied to the application
 * object, which serves as the owner of the activity-wide store.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryImpl : ViewModelFactory {

    /**
     * Scoped to the fragment, so the model is cleared when the fragment is destroyed.
     */
    override fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, modelClass: Class<T>): T {
        // A second call with the same fragment and class returns the instance already in that
        // fragment's store.
        return ViewModelProvider(fragment).get(modelClass)
    }

    override fun <T : ViewModel> getActivityViewModel(viewModelApplication: ViewModelApplication, modelClass: Class<T>): T {
        // The application-wide store keeps one instance per class; the Android factory can build
        // models that take the Application.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(viewModelApplication)

        return ViewModelProvider(viewModelApplication,factory).get(modelClass)
    }


}
