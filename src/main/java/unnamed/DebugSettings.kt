/*
 * Key-value settings for the debug panel. Reads return flows of nullable values and writes
 * suspend. The implementation passes every call straight to a PreferenceStore, and the companion
 * holds the keys in use.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The debug panel's settings file ("debug_prefs"), read and written by key.
 */
interface DebugSettings {
    fun getBoolean(key: String): Flow<Boolean?>
    fun getInt(key: String): Flow<Int?>
    fun getString(key: String): Flow<String?>
    suspend fun setValue(key: String, value: Any?)

    companion object {
        const val KEY_CHECKED = "debug_server_checked"
        const val KEY_USER_TYPE = "debug_user_type"
        const val KEY_SERVER = "debug_selected_server"
    }
}

class DebugSettingsImpl(private val store: PreferenceStore) : DebugSettings {
    override fun getBoolean(key: String): Flow<Boolean?> = store.getBoolean(key)
    override fun getInt(key: String): Flow<Int?> = store.getInt(key)
    override fun getString(key: String): Flow<String?> = store.getString(key)
    override suspend fun setValue(key: String, value: Any?) = store.setValue(key, value)
}
