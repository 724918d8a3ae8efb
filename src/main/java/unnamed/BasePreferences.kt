/*
 * Base class giving subclasses typed reads and writes on whichever SharedPreferences is passed to
 * each call, plus storage of objects as JSON through one shared Gson instance. Every write goes
 * through edit().apply(), so it commits asynchronously.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson

abstract class BasePreferences {

    val tag: String = javaClass.simpleName

    private val gson = Gson()

    fun getInt(prefs: SharedPreferences, fieldName: String, defaultValue: Int): Int {
        return prefs.getInt(fieldName, defaultValue)
    }

    @Suppress("unused")
    fun putInt(prefs: SharedPreferences, fieldName: String, value: Int) {
        prefs.edit().putInt(fieldName, value).apply()
    }

    fun getLong(prefs: SharedPreferences, fieldName: String, defaultValue: Long): Long {
        return prefs.getLong(fieldName, defaultValue)
    }

    @Suppress("unused")
    fun putLong(prefs: SharedPreferences, fieldName: String, value: Long) {
        prefs.edit().putLong(fieldName, value).apply()
    }

    fun getBoolean(prefs: SharedPreferences, fieldName: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(fieldName, defaultValue)
    }

    @Suppress("unused")
    fun putBoolean(prefs: SharedPreferences, fieldName: String, value: Boolean) {
        prefs.edit().putBoolean(fieldName, value).apply()
    }

    fun <T> getObject(prefs: SharedPreferences, fieldName: String, entity: Class<T>): T? {
        return try {
            // A missing key yields null through the safe call, and any parse error from Gson is
            // caught and also yields null, so callers cannot tell the two cases apart.
            prefs.getString(fieldName, null)?.let { gson.fromJson(it, entity) }
        } catch (ex: Exception) {
            return null
        }
    }

    fun <T> putObject(prefs: SharedPreferences, fieldName: String, entity: T) {
        val serialized = gson.toJson(entity)
        prefs.edit().putString(fieldName, serialized).apply()
    }
}
