package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class RestartServiceReceiver : BroadcastReceiver() {
    companion object {
        private const val RESTART_ACTION = "com.master.unblockweb.data.vpn.services.RestartServiceBroadcast"

        fun restartIntent(context: Context): Intent {
            // Goes to this app's receivers of the restart action: this class is abstract, so the
            // intent names no class, only the action and the package.
            return Intent(RESTART_ACTION)
                .setPackage(context.packageName)
        }
    }
}
