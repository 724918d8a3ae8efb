/*
 * Sends debug-level messages to the Android system log under the given tag.
 */
package unnamed;

import android.util.Log;

/**
 * The app's logger; the Java screens log through the static log(tag, message) to the system log.
 */
public interface Logger {

    static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
