/*
 * Turns main-screen events into calls on MainView and reads the premium state from
 * PreferencesManager on every start. The first onStart builds the drawer and starts a background
 * thread that asks the view for the advertising id. Later starts only refresh the free or VIP
 * state, so the view receives onPremiumChanged on every start. Push commands map to the same view
 * actions, and the support address comes from string resources.
 */
package unnamed

import com.master.unblockweb.R
import java.io.File
import kotlin.concurrent.thread
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The Java main screen's presenter. On the first start it builds the drawer for the account type
 * (PreferencesManager over the program's account) and asks for the advertising id; every start
 * sets the free or VIP state. The drawer, dialog and push-command actions go to the screen's own
 * views; feedback and the unable-to-connect report are e-mails to the support address.
 */
class MainPresenter(private val view: MainView) : KoinComponent {

    private val tag = "MainPresenter"
    private val account = PreferencesManager()
    /**
     * Set once per presenter instance; a newly created presenter builds the menu again.
     */
    private var menuBuilt = false

    fun onStart() {
        val premium = account.isPremium()
        if (!menuBuilt) {
            menuBuilt = true
            // initMenu runs on the calling thread, but loadAdvertisingId runs on a new thread, so
            // the view has to move any UI work in it back to the main thread.
            view.initMenu(premium)
            // AdvertisingIdClient blocks, so the id is read off the main thread.
            thread { view.loadAdvertisingId() }
        }
        view.onPremiumChanged(premium)
    }

    fun onStop() = Unit

    fun onSettingsClicked() = view.openSettings()

    fun onFaqClicked() = view.openFaq()

    fun onRedeemClicked() = view.openRedeem()

    fun onGetPremiumClicked() = view.openPremium()

    fun onShareClicked() = view.shareApp()

    fun onSendFeedback() = view.sendFeedbackEmail(get<AuthService>().clientId(), supportEmail())

    /** The report carries the app's log files (FileCleaner's folder, see UWApplication.configureLog). */
    fun onUnableToConnectClicked() {
        // listFiles gives null when the .tmp folder is missing or unreadable; the e-mail then goes
        // out with no attachments.
        val logs = File(BaseApplication.getInstance().filesDir, ".tmp").listFiles() ?: emptyArray()
        view.sendLogsEmail(supportEmail(), *logs)
    }

    /**
     * This writes to the default preferences file, the same file LockPresenter's store uses,
     * because both build PreferenceStore with only a context.
     */
    fun onWifiCheckedChanged(checked: Boolean) =
        PreferenceStore(BaseApplication.getInstance()).putBoolean("show_wifi_notification", checked)

    fun onBackPressed() = view.close()

    fun onUpdateClicked() = view.openStorePage()

    /** Four stars or more go on to the store page; fewer ask what to do better. */
    fun onRated(stars: Int) = if (stars >= 4) view.openStorePage() else view.showFeedbackDialog()

    fun onRateLater() = Unit

    fun onAdvertisingIdLoaded(advertisingId: String) = Logger.log(tag, "advertising id: $advertisingId")

    /** A push command names one of the screen's actions. */
    fun handleCommand(command: String) {
        // Unknown or empty commands are only logged. The update command always opens the dialog
        // with fromGooglePlay set to false.
        when (command) {
            "settings" -> view.openSettings()
            "premium" -> view.openPremium()
            "share" -> view.shareApp()
            "rate_us" -> view.showRateUsDialog()
            "feedback" -> view.showFeedbackDialog()
            "update" -> view.showUpdateDialog(false)
            else -> Logger.log(tag, "unknown command: $command")
        }
    }

    private fun supportEmail(): String = BaseApplication.getInstance().getString(R.string.support_email)
}
