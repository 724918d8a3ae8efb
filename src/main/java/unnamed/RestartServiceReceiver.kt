package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class RestartServiceReceiver : BroadcastReceiver() {
    companion object {
        private const val RESTART_ACTION = "com.master.unblockweb.data.vpn.services.RestartServiceBroadcast"

        fun restartIntent(context: Context): Intent {
            // Names this receiver class explicitly and tags the intent with the restart action.
            return Intent(context, RestartServiceReceiver::class.java)
                .setAction(RESTART_ACTION)
        }
    }
}
