/*
 * Base home screen fragment that inflates the home layout, passes onStart, onResume and onPause to
 * the HomePresenter, and turns presenter calls into navigation, dialogs and VPN connection
 * attempts. A connect tap runs connectVpn, which either tells the presenter at once that the VPN
 * is ready or asks the VpnController to prepare it and records a pending connect in a static flag.
 * resumePendingConnect later retries that connect once. The VPN state callbacks are empty here and
 * left for subclasses. homePresenter and connectPresenter are dereferenced without checks, so they
 * must be set before lifecycle callbacks or clicks arrive.
 */
package com.ralvidor.connect.main.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.master.unblockweb.R;
import com.ralvidor.connect.dialogs.AdNativeAdmobDialog;
import com.ralvidor.connect.dialogs.NoAvailableServersDialog;
import com.ralvidor.connect.dialogs.NoInternetDialog;
import com.ralvidor.connect.servers.ServersActivity;
import com.ralvidor.connect.servers.free.LocationFreeActivity;

import org.strongswan.android.logic.CharonVpnService;
import org.strongswan.android.logic.VpnStateService;

import androidx.appcompat.app.AlertDialog;
import unnamed.BaseFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import unnamed.HomeActions;
import unnamed.HomePresenter;
import unnamed.HomeView;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AfterPermissionGranted;
import unnamed.VpnController;

public abstract class BaseHomeFragment extends BaseFragment implements HomeView, HomeActions {
    public HomePresenter homePresenter;
    public VpnController connectPresenter;
    /**
     * Static, so the flag outlives this fragment instance and is shared by every instance of the
     * class; it stays true until resumePendingConnect consumes it.
     */
    private static boolean pendingConnect;
    // 1xxx - requests codes
    private final int requestCodeConnect = 1050;
    private final int requestCodeSecondary = 1051;

    /**
     * Kept so showBanDialog can tell whether a ban dialog is already on screen.
     */
    private AlertDialog banDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Wires the @OnClick handlers below to views in rootView through the generated binding
        // class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        homePresenter.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then runs the methods annotated @AfterPermissionGranted with a matching
        // request code, such as uncheckedConnect for 1050, once all requested permissions are
        // granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        homePresenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        homePresenter.onStart();
    }

    @OnClick
    public void selectServer() {
        homePresenter.onSelectServer();
    }

    @Override
    public void openServerList() {
        final Activity activity = getActivity();
        if (activity != null) {
            // Premium users get the full server list and everyone else gets the free location
            // screen; nothing opens while the fragment has no activity.
            if (homePresenter.isPremium()) {
                activity.startActivity(new Intent(getContext(), ServersActivity.class));
            } else {
                activity.startActivity(new Intent(getContext(), LocationFreeActivity.class));
            }
        }
    }

    /**
     * Has the DialogInterface.OnClickListener signature so the ban dialog's button can call it;
     * which is ignored.
     */
    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void showNoInternetDialog() {
        new NoInternetDialog()
                .setConfirmListener(DialogFragment::dismiss)
                .show(getChildFragmentManager(), "no_internet");
    }

    @Override
    public void showNoServersDialog() {
        new NoAvailableServersDialog()
                .setConfirmListener(DialogFragment::dismiss)
                .show(getChildFragmentManager(), "no_servers");
    }

    @Override
    public void showBanDialog() {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated ban signals don't stack dialogs.
        if(banDialog == null || !banDialog.isShowing()) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setTitle(R.string.dialog_title_ban)
                    .setMessage(R.string.dialog_content_ban)
                    .setPositiveButton(R.string.ok, (dialogInterface, which) -> cancelDialog(dialogInterface, which));

            banDialog = builder.create();
            banDialog.show();
        }
    }

    /**
     * Used as the rate listener of the disconnect dialog: besides closing it, it tells the
     * presenter the ad was dismissed, which the later listener does not do.
     */
    private void dismissAdDialog(AdNativeAdmobDialog dialog) {
        dialog.dismiss();
        homePresenter.onAdDismissed();
    }

    @Override
    public void showDisconnectDialog(View adView) {
        new AdNativeAdmobDialog()
                .setLaterListener(DialogFragment::dismiss)
                .setRateListener(this::dismissAdDialog)
                .setAdView(adView)
                .show(getChildFragmentManager(), "disconnect");
    }

    /**
     * Empty hooks; HomeFragment overrides onVpnStateChanged to redraw the screen.
     */
    @Override
    public void onVpnStateChanged(VpnStateService.State state, boolean error) {
    }

    @Override
    public void onVpnPrepared() {
    }

    @Override
    public void onVpnError() {
    }

    @Override
    public void onVpnReset() {
    }

    /**
     * Runs both from the connect button click and, through EasyPermissions, after the permission
     * request with code requestCodeConnect is granted.
     */
    @AfterPermissionGranted(requestCodeConnect)
    @OnClick
    public void uncheckedConnect() {
        connectVpn();
    }

    void connectVpn() {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity to prepare the VPN against, so the tap is dropped.
        if (activity == null) {
            return;
        }
        // null when the VPN permission has already been granted
        Intent intent = CharonVpnService.prepare(activity);
        if (intent == null) {
            homePresenter.onVpnPrepared();
        } else {
            // connect again once the system preparation dialog has been answered
            pendingConnect = true;
            connectPresenter.prepareVpn();
        }
    }

    @Override
    public void resumePendingConnect() {
        // The flag is cleared before calling connectVpn, so each preparation gives at most one
        // retry; if preparation is still needed, connectVpn sets the flag again.
        if (pendingConnect) {
            pendingConnect = false;
            connectVpn();
        }
    }
}
