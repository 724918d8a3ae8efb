/*
 * Static wrappers, requiring API level 29, for reading and setting a cursor's notification URIs.
 */
package unnamed

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import androidx.annotation.RequiresApi

@RequiresApi(29)
object CursorNotifications {

    /**
     * Throws a NullPointerException when the cursor returns no notification URIs.
     */
    @JvmStatic
    fun getNotificationUris(cursor: Cursor): List<Uri> =
            cursor.notificationUris!!

    @JvmStatic
    fun setNotificationUris(cursor: Cursor, cr: ContentResolver, uris: List<Uri>) {
        cursor.setNotificationUris(cr, uris)
    }
}
