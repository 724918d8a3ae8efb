/*
 * Static wrappers that return ActivityManager's low-RAM flag and a Cursor's notification URI to
 * Java callers.
 */
package unnamed

import android.app.ActivityManager
import android.database.Cursor
import android.net.Uri

object AndroidUtils {
    @JvmStatic
    fun isLowRamDevice(activityManager: ActivityManager): Boolean {
        return activityManager.isLowRamDevice
    }

    @JvmStatic
    fun getNotificationUri(cursor: Cursor): Uri {
        return cursor.getNotificationUri()
    }
}
