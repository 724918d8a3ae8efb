/*
 * The asked flag lives only in memory, and start clears it. showRateUs sets it only after the
 * store activity has launched. It then records the ask on the IO dispatcher without waiting.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The intro's session: after start() the user is asked at most once to rate the app on its store
 * page; the ask is remembered ("review_shown" in the remember store).
 */
class SessionManager(private val rememberRepository: RememberRepository) {
    private var asked = false

    fun start() {
        asked = false
    }

    fun showRateUs(activity: Activity) {
        if (asked) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            // No app handles the market URI, so asked stays false and nothing is stored. A later
            // call tries again.
            return
        }
        asked = true
        GlobalScope.launch(DispatcherProvider.io()) { rememberRepository.updateFlag(true) }
    }
}
