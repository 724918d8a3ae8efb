/*
 * Publishes the running Application through a static instance set in onCreate, and shares one
 * AppComponent for every injection. Its ViewModelStore lives as long as the process, so view
 * models kept there outlive every activity.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The Application of both screen sets (UWApplication and the Java CApplication). It is also the
 * ViewModelStoreOwner that holds the application-wide view models (ViewModelFactoryImpl).
 */
abstract class BaseApplication : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /**
         * Calling getInstance before onCreate has run throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: BaseApplication
        private val component = AppComponent()

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmStatic
        fun getComponent(): AppComponent = component

        @JvmStatic
        fun getAppComponent(): AppComponent = component
    }
}

typealias ViewModelApplication = BaseApplication
