/*
 * Throws IllegalStateException unless the calling thread's Looper is the main Looper, so a thread
 * without a Looper also throws; the second method adds a reason to the message.
 */
package unnamed

import android.os.Looper

object MainThreadGuard {

    @JvmStatic
    fun assertMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("The method must be called on the main thread")
        }
    }

    @JvmStatic
    fun assertMainThreadWithReason(reason: String) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("The method must be called on the main thread. Reason: ${reason}.")
        }
    }
}
