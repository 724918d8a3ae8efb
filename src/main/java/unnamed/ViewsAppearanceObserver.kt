/*
 * On each start, fades every mapped view in over 500 ms after its own delay; on stop, ends any
 * fade still running.
 */
package unnamed

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Fades the given views in when the screen starts, each after its own delay in milliseconds.
 */
class ViewsAppearanceObserver(private val delays: Map<View, Long>) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        delays.forEach { (view, delay) ->
            view.alpha = 0f
            view.animate().alpha(1f).setStartDelay(delay).setDuration(500L).start()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // cancel() leaves a view at whatever alpha the fade had reached, so it is set back to 1;
        // the next onStart starts again from 0.
        delays.keys.forEach { it.animate().cancel(); it.alpha = 1f }
    }
}
