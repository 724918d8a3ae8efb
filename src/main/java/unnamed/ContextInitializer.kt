/*
 * Contract for a component that sets itself up from a Context, which may be null.
 */
package unnamed

import android.content.Context

interface ContextInitializer {
    fun initialize(context: Context?)
}
