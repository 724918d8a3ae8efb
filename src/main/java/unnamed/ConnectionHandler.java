/*
 * Receives network-type changes and logs each type's name under the ConnectionHandler tag, holding
 * no fields of its own.
 */
package unnamed;

import com.ralvidor.connect.ConnectivityReceiver;

/**
 * Told of each network change that ConnectivityReceiver sees; it keeps the last type in the log.
 */
public class ConnectionHandler {

    public void onConnectionChanged(ConnectivityReceiver.NetworkType type) {
        Logger.log("ConnectionHandler", "network: " + type.getTypeName());
    }
}
