/*
 * On every start of its lifecycle owner, makes each mapped view transparent and fades it in after
 * its own delay, so the views appear staggered.
 */
package unnamed

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Fades each view in when the owner starts, each after its own delay in milliseconds.
 */
class ViewDelaysObserver(private val viewDelays: Map<View, Long>) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // Delays count from onStart, not from the previous view, and every later start replays the
        // fade from transparent.
        viewDelays.forEach { (view, delay) ->
            view.alpha = 0f
            view.animate().alpha(1f).setStartDelay(delay).start()
        }
    }
}
