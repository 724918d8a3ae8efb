package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import org.koin.core.component.KoinComponent

/**
 * Base of the screens' activities (Kotlin and Java). The layout is set in onCreate, before
 * subclasses read their views; subclasses give it as getLayoutId() or as layoutRes. A chosen
 * language (LanguageHost) becomes the locale of the app and of this activity.
 */
open class BaseActivity : AppCompatActivity(), KoinComponent, LanguageHost {

    open val layoutRes: Int = 0

    open fun getLayoutId(): Int = layoutRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        if (layoutId != 0) setContentView(layoutId)
    }

    override fun setLanguage(code: String) {
        val locale = Locale(code)
        LocaleHelper().setLocale(applicationContext, locale)
        LocaleHelper().setLocale(this, locale)
    }
}
