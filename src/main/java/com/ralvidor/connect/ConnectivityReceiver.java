/*
 * Tracks the device's network type whenever a connectivity broadcast arrives. onReceive classifies
 * the active network with detectNetworkType, stores the result in the static currentType, and
 * emits it on a static PublishSubject that callers observe through subscribeToChanges. It then
 * hands the result to the injected ConnectionHandler. When no network is connected it also sends a
 * local "no_internet_event" broadcast. The subject and current type are static, so every receiver
 * instance shares them.
 */
package com.ralvidor.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

import unnamed.ConnectionHandler;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Logger;
import io.reactivex.disposables.Disposable;

public class ConnectivityReceiver extends BroadcastReceiver
{

    private static PublishSubject<NetworkType> connectionSubject;
    private static NetworkType currentType = NetworkType.NONE;
    @Inject
    public ConnectionHandler connectionHandler;

    static {
        connectionSubject = PublishSubject.create();
    }

    /**
     * Returns the Disposable so the caller can stop listening. A PublishSubject replays nothing,
     * so a new subscriber gets no value until the next broadcast.
     */
    public static Disposable subscribeToChanges(Consumer<NetworkType> subscriber)
    {
        return connectionSubject.subscribe(subscriber);
    }

    /**
     * Checks Wi-Fi first, then mobile, then any other connected network. A null or disconnected
     * active network yields NONE. For OTHER, the name becomes the numeric type and the type name
     * joined by an underscore, e.g. type 9 named ETHERNET gives "9_ETHERNET". That name is stored
     * on the enum constant itself, so later reads of OTHER return the last one set.
     */
    public static NetworkType detectNetworkType(Context context)
    {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMan.getActiveNetworkInfo();
        NetworkType type = NetworkType.NONE;
        if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI && activeNetwork.isConnected()) {
            type = NetworkType.WIFI;
        } else if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE && activeNetwork.isConnected()) {
            type = NetworkType.MOBILE;
        } else if (activeNetwork != null && activeNetwork.isConnected()) {
            type = NetworkType.OTHER;
            type.setTypeName(String.valueOf(activeNetwork.getType()) + "_" + activeNetwork.getTypeName());
        }
        Logger.log("ConnectivityReceiver", "Connection type: " + type.getTypeName());
        return type;
    }

    /**
     * Fills connectionHandler from the application component, so it is set before onReceive can
     * use it.
     */
    public ConnectivityReceiver()
    {
        CApplication.getComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        ConnectivityReceiver.currentType = ConnectivityReceiver.detectNetworkType(context);
        ConnectivityReceiver.connectionSubject.onNext(ConnectivityReceiver.currentType);
        this.connectionHandler.onConnectionChanged(ConnectivityReceiver.currentType);
        // Only NONE sends the local broadcast; every connected type, including OTHER, does not.
        if (currentType ==NetworkType.NONE) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("no_internet_event"));
        }
    }

    /**
     * Each constant carries the display name used in logs; NONE shows as "OFFLINE".
     */
    public enum NetworkType
    {

        MOBILE("MOBILE"),
        WIFI("WIFI"),
        OTHER("OTHER"),
        NONE("OFFLINE");

        private String typeName;


        private NetworkType(String name)
        {
            this.typeName = name;
        }


        public String getTypeName()
        {
            return typeName;
        }

        public void setTypeName(String typeName)
        {
            this.typeName = typeName;
        }

    }
}
