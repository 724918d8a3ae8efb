/*
 * Lists what the presenter can ask of the home screen: navigation, dialogs, the timer text, the
 * server row and state changes.
 */
package unnamed;

import android.view.View;

import org.strongswan.android.logic.VpnStateService;

/**
 * The Java home (connect) screen, driven by HomePresenter.
 */
public interface HomeView {
    void openServerList();

    void showNoInternetDialog();

    void showNoServersDialog();

    void showBanDialog();

    void showDisconnectDialog(View adView);

    /**
     * HomePresenter always passes error as false.
     */
    void onVpnStateChanged(VpnStateService.State state, boolean error);

    void setTimerText(String timeString);

    void setServerCountry(String serverName, int countryFlagId);

    void openPremium();
}
