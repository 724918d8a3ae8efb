/*
 * Stores the back-press dispatcher owner as a view tag under its TagKeys key.
 */
package unnamed

import android.view.View

fun View.setBackPressedDispatcherOwner(onBackPressedDispatcherOwner: BackPressedDispatcherOwner) {
    setTag(
        TagKeys.onBackPressedDispatcherOwner,
        onBackPressedDispatcherOwner
    )
}
