package unnamed

import androidx.fragment.app.Fragment

interface ViewModelFactory {
    /**
     * Model scoped to the given fragment.
     */
    fun <T : I50> getFragmentViewModel(
        fragment: Fragment,
        modelClass: Class<T>
    ): T
    /**
     * Model scoped to the application owner, shared beyond one fragment.
     */
    fun <T : I50> getActivityViewModel(owner: ViewModelApplication,
                                       modelClass: Class<T>): T
}
