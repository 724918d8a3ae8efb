/*
 * Reads and writes one private SharedPreferences file, named by default as the package name plus
 * _preferences. The open Flow getters emit a single value read at call time, null for a missing
 * key, and never update afterwards. The plain getBoolean and putBoolean read and write directly.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * A key-value store kept in a DataStore file (DataStorePreferences). On its own it is the
 * SharedPreferences file of the same name, read and written at once (the Java screens' settings).
 */
open class PreferenceStore @JvmOverloads constructor(
    context: Context,
    name: String = context.packageName + "_preferences"
) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    open fun getBoolean(key: String): Flow<Boolean?> = flowOf(if (prefs.contains(key)) prefs.getBoolean(key, false) else null)
    /**
     * Booleans and Ints keep their type, and anything else is stored as its toString. A null value
     * goes to putString as null, which SharedPreferences treats as removing the key.
     */
    open suspend fun setValue(key: String, value: Any?) = when (value) {
        is Boolean -> putBoolean(key, value)
        is Int -> prefs.edit().putInt(key, value).apply()
        else -> prefs.edit().putString(key, value?.toString()).apply()
    }
    open fun getInt(key: String): Flow<Int?> = flowOf(if (prefs.contains(key)) prefs.getInt(key, 0) else null)
    open fun getString(key: String): Flow<String?> = flowOf(prefs.getString(key, null))

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
    /**
     * apply updates memory at once and writes the file in the background, so a read right after
     * this on the same file sees the new value.
     */
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    class Key<T>(val name: String)
}

typealias RememberStore = PreferenceStore

interface ProviderPreferenceStore {
    fun createPreferenceStore(context: Context, storeName: String, useEncryption: Boolean): PreferenceStore
}

/**
 * The flag is handed to DataStorePreferences as withMigration: the store then takes over the
 * SharedPreferences file of the same name.
 */
class PreferenceStoreImpl : ProviderPreferenceStore {
    override fun createPreferenceStore(context: Context, storeName: String, useEncryption: Boolean): PreferenceStore =
        DataStorePreferences(context, storeName, useEncryption)
}
