/*
 * Bootstraps the process-wide Application object. Constructing it loads a native library. It wraps
 * the base and application contexts through LocaleHelper so they use the device default locale. In
 * onCreate it publishes itself in the companion, schedules file cleanup on a bounded IO
 * dispatcher, starts Koin with the app modules, initializes analytics resolved from Koin, and
 * tracks foreground state by counting started activities. The companion fields are static state
 * that other code can read.
 */
package com.master.unblockweb

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.master.unblockweb.presentation.main.MainActivity
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import unnamed.AnalyticsTracker
import unnamed.AppModuleConfig
import unnamed.BaseApplication
import unnamed.DispatcherProvider
import unnamed.FileCleaner
import unnamed.LocaleHelper
import unnamed.analyticsModule
import unnamed.appModule
import unnamed.billingModule
import unnamed.dataModule
import unnamed.databaseModule
import unnamed.debugModule
import unnamed.networkModule
import unnamed.repositoryModule
import unnamed.serviceModule
import unnamed.settingsModule
import unnamed.useCaseModule
import unnamed.viewModelModule

class UWApplication : BaseApplication() {

    companion object {
        /**
         * Assigned in onCreate; reading application before then throws
         * UninitializedPropertyAccessException, because the property is lateinit.
         */
        private lateinit var _context: Application

        val application: Application
            get() = _context

        /**
         * True while at least one activity is between onStart and onStop, as kept by the callbacks
         * in registerLifecycleCallbacks.
         */
        var isInForeground = false
        var launched = false
    }

    /**
     * Count of currently started activities; only its 0 to 1 and 1 to 0 transitions flip
     * isInForeground.
     */
    private var activityCount = 0

    /**
     * Lazy so the Koin lookup happens on first use in initialize, after startKoin has run;
     * resolving it earlier would fail because no Koin context would exist yet.
     */
    private val analyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<AnalyticsTracker>() }

    private val localeHelper = LocaleHelper()
    /**
     * View of the IO dispatcher that runs at most 20 coroutines at once; configureLog launches on
     * it.
     */
    private val appScope = DispatcherProvider.io().limitedParallelism(20)

    init {
        // Runs at construction, before attachBaseContext and onCreate, so the library is loaded
        // before any lifecycle callback.
        System.loadLibrary("androidbridge")
    }

    /**
     * Applies the default locale to base before handing the wrapped context to the framework, so
     * resources resolved through this Application use that locale.
     */
    override fun attachBaseContext(base: Context) {
        val locale = Locale.getDefault()
        localeHelper.setLocale(base, locale)
        super.attachBaseContext(localeHelper.wrapBaseContext(base))
    }

    override fun getApplicationContext(): Context {
        // Return wrapped app context to locale defined for app
        return localeHelper.wrapAppContext(super.getApplicationContext())
    }

    /**
     * Passed to AppModuleConfig.create in startKoin as the activity class.
     */
    val mainActivityClass: KClass<out Any>
        get() = MainActivity::class

    fun initialize() {
        analyticsTracker.init()
    }

    fun startKoin() {
        // Koin's global startKoin may run only once per process; calling this method a second time
        // throws.
        startKoin {
            androidContext(this@UWApplication)
            modules(
                listOf(
                    appModule,
                    dataModule,
                    databaseModule,
                    networkModule,
                    repositoryModule,
                    useCaseModule,
                    viewModelModule,
                    serviceModule,
                    analyticsModule,
                    debugModule,
                    billingModule,
                    settingsModule,
                    AppModuleConfig.create(
                        "com.master.unblockweb",
                        "1.6.5",
                        Build.VERSION.RELEASE,
                        30016,
                        "vpnMasterUnblocker",
                        mainActivityClass
                    )
                )
            )
        }
    }

    fun configureLog() {
        // Launched on appScope so onCreate does not wait for it; any Throwable from configure is
        // caught and dropped.
        GlobalScope.launch(appScope) {
            try {
                // Target is the app's files directory plus "/.tmp/".
                FileCleaner.configure(application.filesDir.path + "/.tmp/")
            } catch (e: Throwable) {
            }
        }
    }

    fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                // Post-increment tests the old count, so only the first start (0 to 1) marks the
                // app as in the foreground.
                if (activityCount++ == 0) {
                    isInForeground = true
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                // Pre-decrement tests the new count: A starts (1), B starts (2), A stops (1) and
                // the app stays in the foreground; only when B stops (0) is the flag cleared.
                if (--activityCount == 0) {
                    isInForeground = false
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the locale wrapping to this application after the framework has handled the
        // new configuration.
        localeHelper.wrapLocaleContext(this)
    }

    /**
     * Order matters: _context first because configureLog reads application, and startKoin before
     * initialize because analyticsTracker is resolved from Koin.
     */
    override fun onCreate() {
        super.onCreate()
        _context = this
        configureLog()
        startKoin()
        initialize()
        registerLifecycleCallbacks()
    }
}
