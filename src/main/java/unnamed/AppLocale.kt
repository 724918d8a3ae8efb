/*
 * Switches both the process-wide default locale and the given context's resource configuration to
 * a single locale.
 */
package unnamed

import android.content.Context
import java.util.Locale

object AppLocale {
    /**
     * Makes the locale the default one and puts it into the context's resources.
     */
    @Suppress("DEPRECATION")
    fun applyLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        // updateConfiguration has to follow setLocale so that the resources pick up the changed
        // configuration.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
