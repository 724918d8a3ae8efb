/*
 * Wires dependencies into activities, fragments, adapters, a receiver and a service by assigning
 * their public fields. Every call builds fresh helpers and presenters, so screens share only the
 * application instance and whatever AdManager Koin holds. The activity overload always sets the
 * billing and banner helpers, then adds presenters only for the screen types it matches.
 */
package unnamed

import com.ralvidor.connect.ConnectivityReceiver
import com.ralvidor.connect.firebase.PushInstantIDService
import com.ralvidor.connect.get_premium_free.PremiumForFreeActivity
import com.ralvidor.connect.lock.LockActivity
import com.ralvidor.connect.lock.LockProgressActivity
import com.ralvidor.connect.main.MainActivity
import com.ralvidor.connect.main.home.BaseHomeFragment
import com.ralvidor.connect.main.menu.MenuAdapter
import com.ralvidor.connect.redeem.RedeemActivity
import com.ralvidor.connect.servers.ServersActivity
import com.ralvidor.connect.servers.ServersAdapter
import com.ralvidor.connect.servers.SubServersAdapter
import com.ralvidor.connect.servers.free.LocationListFragment
import com.ralvidor.connect.settings.SettingsActivity
import com.ralvidor.connect.splash.SplashActivity
import org.koin.core.context.GlobalContext

/**
 * The injector behind BaseApplication.getComponent()/getAppComponent(), written by hand in place
 * of the generated one. It fills the fields the Java screens read: one billing helper over the
 * program's billing (AdManager, from the running Koin graph), the banner helper, the presenters.
 */
class AppComponent {

    fun inject(activity: BaseActivity) {
        val app = BaseApplication.getInstance()
        // Both getOrNull calls keep this from throwing when Koin is not started or has no
        // AdManager. In that case BillingHelper receives null.
        val billing = BillingHelper(GlobalContext.getOrNull()?.getOrNull<AdManager>())
        activity.billingHelper = billing
        activity.subscriptionManager = billing
        activity.billingManager = billing
        activity.bannerHelper = BannerHelper()
        // The first matching branch wins, and activities of any other type get no presenter from
        // this call.
        when (activity) {
            is LockActivity -> activity.presenter = LockPresenter(activity, app, PreferencesManager())
            is LockProgressActivity -> activity.presenter = LockPresenter(activity, app, PreferencesManager())
            is SettingsActivity -> activity.settingsPresenter = SettingsPresenter(activity, PreferenceStore(app))
            is RedeemActivity -> activity.presenter = RedeemPresenter(activity)
            is PremiumForFreeActivity -> activity.presenter = PremiumForFreePresenter(activity, app)
            is ServersActivity -> activity.presenter = ServersPresenter(activity, ServersRepository(), PreferencesManager())
            is SplashActivity -> activity.presenter = SplashPresenter(activity, activity)
            is MainActivity -> {
                activity.presenter = MainPresenter(activity)
                activity.vpnPresenter = VpnPresenter(activity)
            }
        }
    }

    fun inject(fragment: BaseFragment) {
        // Only BaseHomeFragment instances receive anything, and other fragments pass through
        // unchanged.
        if (fragment is BaseHomeFragment) {
            fragment.homePresenter = HomePresenter(fragment, fragment)
            // requireActivity throws if the fragment is not attached. The cast throws
            // ClassCastException unless the host activity implements VpnView, so this call must
            // run after attach in such a host.
            fragment.connectPresenter = VpnController(fragment.requireActivity() as VpnView)
        }
    }

    fun inject(holder: MenuAdapter.WIFIMenuHolder) {
        holder.prefs = PreferenceStore(BaseApplication.getInstance())
    }

    fun inject(receiver: ConnectivityReceiver) {
        receiver.connectionHandler = ConnectionHandler()
    }

    fun inject(service: PushInstantIDService) {
        service.tokenRepository = PreferencesManager()
    }

    fun inject(fragment: LocationListFragment) {
        // Builds the same presenter type that ServersActivity gets, with its own repository and
        // preferences.
        fragment.locationPresenter = ServersPresenter(fragment, ServersRepository(), PreferencesManager())
    }

    fun inject(adapter: ServersAdapter) {
        adapter.serversRepository = ServersRepository()
        adapter.preferences = PreferencesManager()
    }

    fun inject(adapter: SubServersAdapter) {
        adapter.serversRepository = ServersRepository()
        adapter.preferences = PreferencesManager()
    }
}
