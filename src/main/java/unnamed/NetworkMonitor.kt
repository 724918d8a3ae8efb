/*
 * Reports whether the active network is connected, and returns false when there is no active
 * network.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

object NetworkMonitor {
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = BaseApplication.getInstance()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
