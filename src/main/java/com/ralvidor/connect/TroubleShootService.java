/*
 * Runs a background connectivity diagnosis after a server connection fails. launch packs the
 * server into an Intent with the "connection_failed" action and starts the IntentService. Its
 * worker thread calls checkDomain only for that action. checkDomain resolves and pings the given
 * host, resolves a fixed reference host as a baseline, logs both outcomes and reports them through
 * EventTracker.
 */
package com.ralvidor.connect;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.net.InetAddress;

import unnamed.EventTracker;
import unnamed.Logger;

public class TroubleShootService extends IntentService
{

    private final String tag = "TroubleShootService";

    public static void launch(Context context, String url)
    {
        Intent intent = new Intent(context, TroubleShootService.class);
        intent.setAction("connection_failed");
        intent.putExtra("server", url);
        context.startService(intent);
    }

    public TroubleShootService()
    {
        super("TroubleShootService");
    }

    /**
     * The first result is "dns_error" if the host does not resolve, "not_reachable" if isReachable
     * returns false or throws within 7000 ms, and otherwise "ok". The second result is "dns_error"
     * only when the reference host fails to resolve. Reporting both lets a host-specific failure
     * be told apart from name resolution failing altogether.
     */
    private void checkDomain(String domain)
    {
        Logger.log(tag, "checkDomain: " + domain);
        String firstCheck = "ok";
        String secondCheck = "ok";
        InetAddress address = null;
        try {
            address = InetAddress.getByName(domain);
        } catch (Exception e) {
        }
        if (address == null) {
            firstCheck = "dns_error";
        } else {
            boolean reached = false;
            try {
                reached = address.isReachable(7000);
            } catch (Exception e) {
            }
            if (!reached) {
                firstCheck = "not_reachable";
            }
        }
        InetAddress testAddress = null;
        try {
            testAddress = InetAddress.getByName("apple.com");
        } catch (Exception e2) {
        }
        if (testAddress == null) {
            secondCheck = "dns_error";
        }
        Logger.log(tag, "checkDomain: " + domain + ", our: " + firstCheck + ", standard: " + secondCheck);
        EventTracker.trackConnectionCheck(domain, firstCheck, secondCheck);
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        if (intent != null && "connection_failed".equals(intent.getAction())) {
            checkDomain(intent.getStringExtra("server"));
        }
    }
}
