/*
 * Gives every screen the same creation sequence. Injection runs right after super.onCreate, so the
 * helper and presenter fields are set before the layout is inflated. The open no-op hooks let a
 * subclass react to banners, premium changes and the congratulation only where it needs to.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import java.util.Locale
import org.koin.core.component.KoinComponent

/**
 * Base of the screens' activities (Kotlin and Java). The layout is set in onCreate, before
 * subclasses read their views; subclasses give it as getLayoutId() or as layoutRes.
 * The Java screens also read the billing and banner helpers and the presenters that
 * BaseApplication.getComponent().inject(...) fills in onCreate. A chosen language (LanguageHost)
 * becomes the locale of the app and of this activity.
 */
open class BaseActivity : AppCompatActivity(), KoinComponent, LanguageHost {

    open val layoutRes: Int = 0

    /** One billing helper under the three names the Java screens use. */
    @JvmField
    var billingHelper: BillingHelper? = null

    @JvmField
    var subscriptionManager: BillingHelper? = null

    @JvmField
    var billingManager: BillingHelper? = null

    @JvmField
    var bannerHelper: BannerHelper? = null

    open fun getLayoutId(): Int = layoutRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.getComponent().inject(this)
        val layoutId = getLayoutId()
        // With an id of 0 no content view is set here, and the subclass has to set its own.
        if (layoutId != 0) setContentView(layoutId)
    }

    fun fragmentManager(): FragmentManager = supportFragmentManager

    open fun onBannerLoaded(view: Banner) = Unit

    open fun onPremiumChanged(hide: Boolean) = Unit

    open fun onPremiumStateChanged(premium: Boolean) = Unit

    open fun showCongratulation() = Unit
    /**
     * One Locale is applied twice, first to the application context and then to this activity.
     * Nothing here recreates the activity.
     */
    override fun setLanguage(code: String) {
        val locale = Locale(code)
        LocaleHelper().setLocale(applicationContext, locale)
        LocaleHelper().setLocale(this, locale)
    }
}
