package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

object AllViewsHelper {
    // Yields this view first, followed by all of its descendants.
    @JvmStatic
    fun View.allViews(): Sequence<View> = sequence {
        yield(this@allViews)
        // A plain View has no children, so the sequence then holds only itself.
        if (this@allViews is ViewGroup) yieldAll(this@allViews.descendants)
    }
}
