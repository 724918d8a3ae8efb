/*
 * Hosts the main screen, lets its content lay out under the system bars, sends one analytics
 * funnel event on a fresh start, and on Android 13+ asks for notification permission. The tracker,
 * launch-screen source and account gateway are injected lazily through Koin. The permission result
 * is received but ignored.
 */
package com.master.unblockweb.presentation.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.master.unblockweb.R
import com.master.unblockweb.databinding.ActivityMainBinding
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import unnamed.AccountGateway
import unnamed.AnalyticsTracker
import unnamed.AppScreen
import unnamed.BaseActivity
import unnamed.MainView
import unnamed.mapLaunchScreenKey
import by.kirich1409.viewbindingdelegate.viewBinding
import unnamed.flushEvents
import unnamed.isInstallDefaultReferrer
import unnamed.sendFunnelEvent

class MainActivity : BaseActivity(), MainView {

    private val binding: ActivityMainBinding by viewBinding(
        ActivityMainBinding::bind,
        R.id.root_view_main
    )

    private val tracker: AnalyticsTracker by inject()

    private val session: AppScreen by inject()

    private val accountGateway: AccountGateway by inject()

    override val layoutRes: Int = R.layout.activity_main

    /**
     * Registered as a field because registerForActivityResult must be called before the activity
     * is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onNotificationResult(granted)
        }

    private fun requestNotificationPermission() {
        // Already granted means no prompt is shown.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
            return
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rootView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // savedInstanceState is null only on a fresh creation, so recreation after a configuration
        // change does not resend the event.
        if (savedInstanceState == null) {
            sendEventFunnel()
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }
    }

    private fun sendEventFunnel() {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed; events are
        // flushed only after the funnel event is sent.
        lifecycleScope.launch {
            tracker.sendFunnelEvent(
                accountGateway.isInstallDefaultReferrer(),
                session.launchScreen().mapLaunchScreenKey()
            )
            tracker.flushEvents()
        }
    }

    private companion object {
        /**
         * Granted or denied, nothing changes.
         */
        fun onNotificationResult(granted: Boolean) {
            // NO-OP
        }
    }
}
