/*
 * Tells every HomeActions fragment held by the activity's own fragment manager to resume its
 * connect; child fragments are not searched, and with no match nothing happens.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * The main screen's side of the VPN consent: once it is granted, the hosted home screen
 * (HomeActions) takes up the connect it left pending.
 */
class VpnPresenter(private val activity: FragmentActivity) {

    fun onVpnPermissionGranted() {
        activity.supportFragmentManager.fragments.filterIsInstance<HomeActions>().forEach { it.resumePendingConnect() }
    }
}
