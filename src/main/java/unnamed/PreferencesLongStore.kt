/*
 * Stores long values in SharedPreferences; each write uses commit, blocking until saved and
 * returning whether it succeeded.
 */
package unnamed

import android.content.SharedPreferences

class PreferencesLongStore(private val preferences: SharedPreferences) : LongStore {

    override fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    override fun putLong(key: String, value: Long): Boolean {
        return preferences.edit().putLong(key, value).commit()
    }
}
