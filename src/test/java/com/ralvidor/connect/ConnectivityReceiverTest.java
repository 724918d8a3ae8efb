/*
 * Drives ConnectivityReceiver directly with connectivity-change intents while Robolectric's
 * connectivity shadow supplies the active network. The first test follows a change from the
 * default network to none. It checks both the types reported to subscribers and the single local
 * no_internet_event broadcast. The second test shows that a connected Ethernet network sends no
 * such broadcast. Local broadcasts are delivered from the main looper, so each test idles it
 * before counting.
 */
package com.ralvidor.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
@Config(application = CApplication.class)
public class ConnectivityReceiverTest {

    @Test
    public void reportsTheNetworkTypeAndBroadcastsWhenOffline() {
        Context app = RuntimeEnvironment.getApplication();
        List<ConnectivityReceiver.NetworkType> types = new ArrayList<>();
        List<String> broadcasts = new ArrayList<>();
        Disposable subscription = ConnectivityReceiver.subscribeToChanges(types::add);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("no_internet_event"));

        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Robolectric's default active network is reported as MOBILE.
        new ConnectivityReceiver().onReceive(app, change);
        // With no active network the receiver reports NONE and sends the offline broadcast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new ConnectivityReceiver().onReceive(app, change);
        shadowOf(Looper.getMainLooper()).idle();
        subscription.dispose();

        assertEquals(ConnectivityReceiver.NetworkType.MOBILE, types.get(0));
        assertEquals(ConnectivityReceiver.NetworkType.NONE, types.get(1));
        // Only the offline change broadcasts; the MOBILE report sent none.
        assertEquals(1, broadcasts.size());
    }

    @Test
    public void anEthernetNetworkIsOnlineAndLeavesTheOfflineNameAlone() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("no_internet_event"));
        // Detailed state, type, subtype 0, available and state together describe a connected
        // Ethernet network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));

        new ConnectivityReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, broadcasts.size());
        assertEquals("OFFLINE", ConnectivityReceiver.NetworkType.NONE.getTypeName());
        // detectNetworkType reads the same shadowed network, and Ethernet does not count as NONE.
        assertNotEquals(ConnectivityReceiver.NetworkType.NONE, (Object) ConnectivityReceiver.detectNetworkType(app));
    }
}
