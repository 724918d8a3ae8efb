/*
 * Stores and reads typed key-value settings in a Jetpack DataStore preferences file, optionally
 * importing a SharedPreferences file of the same name first. Writes go through setValue, which
 * chooses a typed key from the runtime class of the value and edits the store in a transaction.
 * Reads return cold flows that map each Preferences snapshot from the store's data flow to a
 * single key's value, or to null when that key is absent. A companion map keeps one DataStore
 * delegate per file path, shared by every instance that names that file.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.core.DataStore
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * context is kept as a property because the dataStore extension, and through it every read and
 * write, resolves the store from it.
 */
class DataStorePreferences(
  val context: Context, namePreference: String, withMigration: Boolean
) : PreferenceStore(context, namePreference) {
  /**
   * Extension delegate on Context, one per preferences file and shared by the instances of that
   * name (a file may have only one active DataStore). With withMigration, keys from the
   * SharedPreferences file of the same name are moved in on first access.
   */
  val Context.dataStore by delegates.getOrPut(context.preferencesDataStoreFile(namePreference).path) {
    // The lambda runs only when the path has no delegate yet, so a later instance for the same
    // path has its withMigration ignored; e.g. creating "prefs" first without migration and then
    // with it never migrates.
    if (withMigration)
      preferencesDataStore(
        name = namePreference,
        produceMigrations = { context -> listOf(SharedPreferencesMigration(context, namePreference)) })
    else preferencesDataStore(name = namePreference)
  }

  override fun getBoolean(key: String): Flow<Boolean?> =
    BooleanFlow(context.dataStore.data, this, key)

  /**
   * Dispatches on the runtime type, and each call opens its own edit transaction, which suspends
   * until the change is written. A null value matches no branch and throws
   * UnsupportedOperationException, as does a Double or any other unlisted type.
   */
  override suspend fun setValue(key: String, value: Any?) {
    when (value) {
      is Int -> context.dataStore.edit { preferences -> preferences[preferencesKey<Int>(key)] = value }
      is Long -> context.dataStore.edit { preferences -> preferences[preferencesKey<Long>(key)] = value }
      is Float -> context.dataStore.edit { preferences -> preferences[preferencesKey<Float>(key)] = value }
          is String -> context.dataStore.edit { preferences -> preferences[preferencesKey<String>(key)] = value }
          is Boolean -> context.dataStore.edit { preferences -> preferences[preferencesKey<Boolean>(key)] = value }
          is Set<*> -> context.dataStore.edit { preferences -> preferences[preferencesKey<Set<String>>(key)] = value as Set<String> }
          else -> throw UnsupportedOperationException("Not implemented type")
      }
    }

    override fun getInt(key: String): Flow<Int?> =
      IntFlow(context.dataStore.data, this, key)

    override fun getString(key: String): Flow<String?> =
      StringFlow(context.dataStore.data, this, key)

    // Maps the reified value type to the matching DataStore preferences key
    private inline fun <reified T> preferencesKey(name: String): Preferences.Key<T> =
      when (T::class) {
        Int::class -> intPreferencesKey(name) as Preferences.Key<T>
        Long::class -> longPreferencesKey(name) as Preferences.Key<T>
        Float::class -> floatPreferencesKey(name) as Preferences.Key<T>
        String::class -> stringPreferencesKey(name) as Preferences.Key<T>
        Boolean::class -> booleanPreferencesKey(name) as Preferences.Key<T>
        // Type arguments are erased at runtime, so a request for Set<String> resolves to
        // Set::class and gets a string-set key.
        Set::class -> stringSetPreferencesKey(name) as Preferences.Key<T>
        else -> throw UnsupportedOperationException("Preferences key type is not found")
      }

    /**
     * Cold flow: each collect subscribes to the upstream data flow again and emits the key's value
     * for every snapshot, repeating the same value when only other keys change.
     */
    class BooleanFlow(
      private val upstream: Flow<Preferences>,
      private val store: DataStorePreferences,
      private val key: String
    ) : Flow<Boolean?> {
      class BooleanFlowCollector(
        private val downstream: FlowCollector<Boolean?>,
        private val store: DataStorePreferences,
        private val key: String
      ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
          // The key is rebuilt on each emission, and a missing key yields null rather than an
          // error.
          downstream.emit(value[store.preferencesKey<Boolean>(key)])
        }
      }

      /**
       * Wraps the caller's collector so each upstream Preferences is narrowed to one Boolean
       * before it reaches that collector.
       */
      override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(BooleanFlowCollector(collector, store, key))
      }
    }

    /**
     * Same mapping as BooleanFlow for an Int key; e.g. after setValue("count", 3) a collector
     * receives 3, and null before any write.
     */
    class IntFlow(
      private val upstream: Flow<Preferences>,
      private val store: DataStorePreferences,
      private val key: String
    ) : Flow<Int?> {
      class IntFlowCollector(
        private val downstream: FlowCollector<Int?>,
        private val store: DataStorePreferences,
        private val key: String
      ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
          downstream.emit(value[store.preferencesKey<Int>(key)])
        }
      }

      override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(IntFlowCollector(collector, store, key))
      }
    }

    /**
     * Same mapping as BooleanFlow for a String key, emitting null while the key is unset.
     */
    class StringFlow(
      private val upstream: Flow<Preferences>,
      private val store: DataStorePreferences,
      private val key: String
    ) : Flow<String?> {
      class StringFlowCollector(
        private val downstream: FlowCollector<String?>,
        private val store: DataStorePreferences,
        private val key: String
      ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
          downstream.emit(value[store.preferencesKey<String>(key)])
        }
      }

      override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(StringFlowCollector(collector, store, key))
      }
    }

    private companion object {
      /**
       * Keyed by the absolute path from preferencesDataStoreFile, so two instances with the same
       * namePreference get one delegate and therefore one DataStore for the whole process.
       */
      val delegates = ConcurrentHashMap<String, ReadOnlyProperty<Context, DataStore<Preferences>>>()
    }
  }
