/*
 * Gives one place for locale handling. All three wrap methods pass their context unchanged to
 * LocaleContextWrapper.wrap, and setLocale hands the context and locale to AppLocale.applyLocale.
 */
package unnamed

class LocaleHelper
{
    fun wrapBaseContext(context: android.content.Context): android.content.Context
    {
        return LocaleContextWrapper.wrap(context)
    }

    fun wrapAppContext(applicationContext: android.content.Context): android.content.Context
    {
        return LocaleContextWrapper.wrap(applicationContext)
    }

    fun wrapLocaleContext(context: android.content.Context): android.content.Context
    {
        return LocaleContextWrapper.wrap(context)
    }

    fun setLocale(context: android.content.Context, locale: java.util.Locale)
    {
        AppLocale.applyLocale(context, locale)
    }
}
