/*
 * Adapts the viewBinding property delegate to a plain function call that takes the fragment as an
 * argument.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding

/** The view-binding delegate in the form the interstitial fragments call it. */
object FragmentViewBindings {
    fun <F : Fragment, T : ViewBinding> viewBinding(
        fragment: F,
        viewBinder: (F) -> T,
        onViewDestroyed: (T) -> Unit
    ): ViewBindingProperty<F, T> = fragment.viewBinding(viewBinder, onViewDestroyed)
}

object ViewBindingUtils {
    /**
     * A callback that ignores its argument, for onViewDestroyed when a binding needs no cleanup.
     */
    fun <T> emptyCallback(): (T) -> Unit = {}
}
