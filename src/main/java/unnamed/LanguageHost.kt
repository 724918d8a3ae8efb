/*
 * A single-method contract: the caller passes the language code and the host does the rest.
 */
package unnamed

/**
 * The activity that applies a chosen language (code such as "de") to the app.
 */
interface LanguageHost {
    fun setLanguage(code: String)
}
