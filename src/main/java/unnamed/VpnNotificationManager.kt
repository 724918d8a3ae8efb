/*
 * Shows the VPN service status as an ongoing notification with id 1024 on the vpn_service channel,
 * and removes it again. updateNotification turns the status into a string, builds the
 * notification, and promotes the service to the foreground with it. On Android O and later,
 * building also creates the channel. hideNotification cancels the same id and leaves the
 * foreground state. Tapping the notification opens SplashActivity.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat

import com.master.unblockweb.R
import com.master.unblockweb.data.vpn.VpnStatus
import com.master.unblockweb.presentation.splash.SplashActivity

class VpnNotificationManager() : VpnNotificationDispatcher {

    private val notificationId = 1024
    private var channelId = "vpn_service"

    override fun hideNotification(service: Service) {
        val notificationManager =
            service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id matches the one passed to startForeground, so the status notification is removed.
        notificationManager.cancel(notificationId)
        service.stopForeground(true)
    }

    override fun updateNotification(service: Service, status: VpnStatus) {
        // These two states post nothing, so an existing notification keeps its last text.
        if (status == VpnStatus.DISCONNECTED || status == VpnStatus.UNKNOWN) {
            return
        }

        // CONNECTING and CONFIGURATION share one string; any status not listed throws.
        val stringRes = when (status) {
            VpnStatus.CONNECTED -> R.string.connect
            VpnStatus.DISCONNECTED -> R.string.disconnect
            VpnStatus.CONNECTING,
            VpnStatus.CONFIGURATION -> R.string.connecting

            VpnStatus.DISCONNECTING -> R.string.disconnecting
            else -> throw RuntimeException("Error vpn state")
        }

        val statusTitle = service.getString(stringRes)
        val notification =
            buildNotification(context = service.applicationContext, content = statusTitle)
        // From API 34 the system-exempted foreground type is passed; older versions use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            service.startForeground(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED
            )
        } else {
            service.startForeground(notificationId, notification)
        }
    }


    private fun buildNotification(context: Context, content: String): Notification {
        val splashActivityIntent = Intent(context, SplashActivity::class.java)
        val sdkInt = Build.VERSION.SDK_INT

        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier matching PendingIntent on
        // each build.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            0,
            splashActivityIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(content)
            .setOngoing(true)
            .setSound(null)
            .setContentIntent(pendingIntent)

        builder.setCategory(NotificationCompat.CATEGORY_SERVICE)

        // The channel is created before each build so it exists when the notification is posted.
        if (sdkInt >= Build.VERSION_CODES.O) {
            createChannel(context)
        }

        return builder.build()
    }

    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = context.getString(R.string.notification_vpn_channel_name)
            val channelDescription =
                context.getString(R.string.notification_vpn_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
                setSound(null, null)
                // disable sound for channel
            }

            val notificationManager: NotificationManager =
                context.getSystemService(NotificationManager::class.java) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }


}
