/*
 * Is built by a server list screen and posts adapter setup to the main looper, then calls every
 * ServersView hook. Each view acts only on the hooks it overrides. A selection checks the server's
 * access level against the premium flag, stores the server through ServersRepository and closes
 * the view.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ralvidor.connect.servers.ServersAdapter;

import java.util.List;

/**
 * Drives a Java server list: hands the view its adapter once the view is bound, and makes a chosen
 * server the one the home screen connects to. A premium-only server asks a free user to go premium.
 */
public class ServersPresenter implements ServersAdapter.OnServerSelectedListener {

    private final ServersView view;
    private final ServersRepository repository;
    private final PreferencesManager preferences;

    public ServersPresenter(ServersView view, ServersRepository repository, PreferencesManager preferences) {
        this.view = view;
        this.repository = repository;
        this.preferences = preferences;
        // The post runs after the constructor returns, so the adapter is built from a presenter
        // whose fields are all assigned.
        new Handler(Looper.getMainLooper()).post(() -> {
            ServersAdapter adapter = new ServersAdapter(this, this);
            view.showServerList(adapter);
            view.setupAdapter(adapter);
            view.onServerCountChanged(adapter.getItemCount());
        });
    }

    @Override
    public void onServerSelected(List<Server> servers) {
        // Only the first server of the list counts, and an empty list throws
        // IndexOutOfBoundsException.
        Server server = servers.get(0);
        if (server.getAccessLevel() == ServerAccessLevel.PREMIUM_ONLY && !preferences.isPremium()) {
            view.showPremiumDialog(0);
            return;
        }
        repository.selectServer(server);
        onBackClicked();
    }

    public void onBackClicked() {
        view.close();
        view.closeScreen();
    }
}
