/*
 * A shared base for ad providers: it gives subclasses className, the simple name of the concrete
 * class. It also adds empty lifecycle hooks bound to create, pause, resume, start and stop, so
 * each provider overrides only the events it needs. The three banner methods are declared abstract
 * again, so every subclass must implement them.
 */
package com.master.unblockweb.data.ads.common

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import unnamed.BannerAd
import unnamed.LifecycleListener

abstract class BaseAd : BannerAd, LifecycleListener {
    protected val className = this::class.java.simpleName

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Suppress("unused")
    open fun onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Suppress("unused")
    open fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Suppress("unused")
    open fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Suppress("unused")
    open fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Suppress("unused")
    open fun onStop() {
    }

    abstract override fun hideBanner(banner: View)

    abstract override fun loadBanner(banner: View)

    abstract override fun showBanner(view: View)
}
