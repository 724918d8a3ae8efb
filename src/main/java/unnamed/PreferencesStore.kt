/*
 * Stores a flag, an index and a Location through DebugSettings and exposes each one as a Flow. The
 * Boolean and Int are written directly under their keys. The Location is turned into JSON with
 * Gson on write and parsed back when observed.
 */
package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface PreferencesStore {
    suspend fun setFlag(flag: Boolean): Unit

    fun observeFlag(): Flow<Boolean?>

    suspend fun setIndex(index: Int): Unit

    fun observeIndex(): Flow<Int?>

    suspend fun setLocation(location: Location): Unit

    fun observeLocation(): Flow<Location?>
}

/**
 * The debug panel's choices (switch, user type, selected server), kept in DebugSettings.
 */
class PreferencesStoreImpl(private val settings: DebugSettings) : PreferencesStore {
    private val gson = Gson()

    override suspend fun setFlag(flag: Boolean) = settings.setValue(DebugSettings.KEY_CHECKED, flag)

    override fun observeFlag(): Flow<Boolean?> = settings.getBoolean(DebugSettings.KEY_CHECKED)

    override suspend fun setIndex(index: Int) = settings.setValue(DebugSettings.KEY_USER_TYPE, index)

    override fun observeIndex(): Flow<Int?> = settings.getInt(DebugSettings.KEY_USER_TYPE)

    override suspend fun setLocation(location: Location) =
        settings.setValue(DebugSettings.KEY_SERVER, gson.toJson(location))

    /**
     * A missing stored string maps to null without parsing; each emitted string is parsed again.
     */
    override fun observeLocation(): Flow<Location?> =
        settings.getString(DebugSettings.KEY_SERVER).map { it?.let { json -> gson.fromJson(json, Location::class.java) } }
}
