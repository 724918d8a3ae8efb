/*
 * Every method defaults to doing nothing. An implementor overrides only the calls it shows, and
 * ServersPresenter can invoke all six whichever screen it drives.
 */
package unnamed;

import com.ralvidor.connect.servers.ServersAdapter;

/**
 * A server list driven by ServersPresenter: the premium list screen (showServerList,
 * onServerCountChanged, close) or one tab of the free locations screen (setupAdapter,
 * showPremiumDialog, closeScreen). Each implementor takes the calls it shows.
 */
public interface ServersView {
    default void showServerList(ServersAdapter adapter) {
    }

    default void onServerCountChanged(int count) {
    }

    default void close() {
    }

    default void setupAdapter(ServersAdapter serversAdapter) {
    }

    default void showPremiumDialog(int selectedVpnIndex) {
    }

    default void closeScreen() {
    }
}
