/*
 * Stores the connection start time as a long in a private preferences file, so elapsed time can
 * still be worked out after a restart, and formats durations for display.
 */
package unnamed

import android.content.Context

/**
 * When the running connection started (0: none), kept in the app's preferences so the duration
 * survives a new screen or process.
 */
interface ConnectionTimer {
    var startTime: Long
}

class ConnectionTimerImpl(context: Context) : ConnectionTimer {
    /**
     * Every instance opens the same "connection_timer" file, so all instances share one start
     * time.
     */
    private val store = PreferencesLongStore(context.getSharedPreferences("connection_timer", Context.MODE_PRIVATE))

    override var startTime: Long
        get() = store.getLong("field_start_time", 0L)
        set(value) {
            store.putLong("field_start_time", value)
        }
}

/** Elapsed time as the timer shows it (hh:mm:ss). */
fun durationFormat(milliseconds: Long): String? = formatDuration(milliseconds)

interface LongStore {
    fun getLong(key: String, defaultValue: Long): Long
    fun putLong(key: String, value: Long): Boolean
}
