package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * A key-value store kept in a DataStore file (DataStorePreferences).
 */
interface PreferenceStore {
    fun getBoolean(key: String): Flow<Boolean?>
    suspend fun setValue(key: String, value: Any?)
    fun getInt(key: String): Flow<Int?>
    fun getString(key: String): Flow<String?>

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
