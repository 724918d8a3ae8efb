/*
 * Gives a context whose resources resolve strings and layouts in the JVM default locale.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        /**
         * A context whose configuration carries the default locale (the one AppLocale applied).
         */
        fun wrap(context: Context): Context {
            val locale = Locale.getDefault()
            // When the context's first configured locale already matches, the context itself is
            // returned and no new configuration context is made.
            if (context.resources.configuration.locales.get(0) == locale) return context
            // The configuration is copied so that setLocale leaves the original context's
            // configuration unchanged.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return LocaleContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
