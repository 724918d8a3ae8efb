/*
 * Hosts the splash layout and, on Android 12 and later, keeps the system splash screen showing
 * until the shared SignalFlow emits. Collection of that flow starts before installSplashScreen, so
 * whatever is emitted sets keepSplash to false. The keep-on-screen condition then reads false, and
 * the system splash is dismissed.
 */
package com.master.unblockweb.presentation.splash

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.master.unblockweb.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.BaseActivity
import unnamed.SignalFlow

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_splash

    private val hideSplashEvents: SignalFlow by inject()

    /**
     * Starts true so the system splash stays up; once any signal sets it false, nothing sets it
     * back.
     */
    private var keepSplash = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Below API 31 neither the collection nor installSplashScreen runs, so keepSplash is never
        // read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            observeViewModel()

            val splashScreen = installSplashScreen()
            splashScreen.setKeepOnScreenCondition { keepSplash }
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            hideSplashEvents.eventsFlow.collect {
                keepSplash = false
            }
        }
    }
}
