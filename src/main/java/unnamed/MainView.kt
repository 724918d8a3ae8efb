package unnamed

import java.io.File

/**
 * The main screen (the Kotlin and the Java MainActivity). MainPresenter drives the Java one through
 * these calls; the Kotlin one takes none of them, hence the empty defaults.
 */
interface MainView {
    fun onPremiumChanged(premium: Boolean) {}
    fun initMenu(premium: Boolean) {}
    fun sendFeedbackEmail(userId: String, email: String) {}
    fun sendLogsEmail(email: String, vararg logFiles: File) {}
    fun showUpdateDialog(fromGooglePlay: Boolean) {}
    fun loadAdvertisingId() {}
    fun showRateUsDialog() {}
    fun showFeedbackDialog() {}
    fun openStorePage() {}
    fun close() {}
    fun openSettings() {}
    fun openPremium() {}
    fun openRedeem() {}
    fun openFaq() {}
    fun shareApp() {}
    fun refreshView() {}
}
