/*
 * Main screen of the app: a toolbar, a navigation drawer with a header and a RecyclerView menu,
 * and a HomeFragment in the content frame. User actions from the menu, dialogs, back key and
 * lifecycle are forwarded to presenter. Presenter and vpnPresenter call back through the MainView
 * and VpnView methods here to open screens, show dialogs, build email or share intents and request
 * VPN consent. The menuItems list is shared between buildMenuItems, the adapter and
 * onPremiumChanged, so initMenu must run before onPremiumChanged. The first instance in a process
 * also starts a background certificate load.
 */
package com.ralvidor.connect.main;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import com.google.android.material.navigation.NavigationView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.master.unblockweb.R;
import com.newrelic.agent.android.NewRelic;
import com.ralvidor.connect.CApplication;
import com.ralvidor.connect.base.BaseAppActivity;
import com.ralvidor.connect.dialogs.FeedbackDialog;
import com.ralvidor.connect.dialogs.NewVersionDialog;
import com.ralvidor.connect.dialogs.RateUsDialog;
import com.ralvidor.connect.faq.FaqListActivity;
import com.ralvidor.connect.lock.ScreenOnBroadCastReceiver;
import com.ralvidor.connect.main.home.HomeFragment;
import com.ralvidor.connect.main.menu.MenuAdapter;
import com.ralvidor.connect.redeem.RedeemActivity;
import com.ralvidor.connect.settings.SettingsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.strongswan.android.logic.CharonVpnService;
import org.strongswan.android.logic.TrustedCertificateManager;

import unnamed.Analytics;
import unnamed.CheckboxMenuItem;
import androidx.fragment.app.DialogFragment;
import unnamed.MainPresenter;
import unnamed.Logger;
import unnamed.MainView;
import unnamed.MenuItem;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.SimpleMenuItem;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import unnamed.VpnPresenter;
import unnamed.VpnView;

public class MainActivity extends BaseAppActivity implements MainView, VpnView {

    /**
     * Not assigned in this class, so it must be set before onCreate can pass a command extra to it
     * and before onStart runs.
     */
    public MainPresenter presenter;

    /**
     * Used only after VPN consent succeeds, from onDelayElapsed.
     */
    public VpnPresenter vpnPresenter;

    @BindView(R.id.nav_view)
    NavigationView mNavigationView;

    @BindView(R.id.version)
    TextView menuVersion;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_left_icon_image_button)
    ImageButton toolbarLeftIcon;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.menu_header)
    View menuHeader;

    @BindView(R.id.menu_items_list)
    RecyclerView menuList;

    /**
     * Created in onCreate from menuHeader. onPremiumChanged dereferences it, so premium updates
     * must not arrive before onCreate.
     */
    private HeaderViewHolder headerViewHolder;

    /**
     * Holds the three header views. ButterKnife.bind fills them through the generated
     * MainActivity$HeaderViewHolder_ViewBinding.
     */
    public static class HeaderViewHolder {
        @BindView(R.id.menu_header_layout)
        LinearLayout mMenuHeaderLayout;

        @BindView(R.id.menu_premium_icon)
        TextView mMenuHeaderPremiumImage;

        @BindView(R.id.menu_header_text)
        TextView mMenuHeaderText;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private static final String tag = "MainActivity";

    private static final int unableToConnectCode = 1060;
    /**
     * Matched in onActivityResult. prepareVpn also passes it with RESULT_OK itself when no consent
     * screen is needed, so both paths share one continuation.
     */
    private final int vpnRequestCode = 9005;
    /**
     * Static, so it is shared by every MainActivity instance in the process. The certificate task
     * starts at most once even when the activity is recreated, and it is not retried if it fails,
     * because the flag is set before the task runs.
     */
    private static boolean certificatesLoaded;

    private MenuAdapter menuAdapter;
    /**
     * buildMenuItems refills this list and returns it. onPremiumChanged changes the visibility of
     * items in it and then calls menuAdapter.refresh().
     */
    private List<MenuItem> menuItems = new ArrayList<>();
    private ScreenOnBroadCastReceiver screenOnReceiver;

    /**
     * Maps a menu type to a presenter call and then closes the drawer. WIFI_CHECKBOX returns
     * early, so toggling the checkbox leaves the drawer open. Unknown types only close the drawer.
     * The position argument is not read.
     */
    private void handleMenuItemClick(int position, MenuItem item) {
        switch (item.getType()) {
            case SETTINGS:
                presenter.onSettingsClicked();
                break;
            case FAQ:
                presenter.onFaqClicked();
                break;
            case FEEDBACK:
                presenter.onSendFeedback();
                break;
            case SHARE:
                presenter.onShareClicked();
                break;
            case REDEEM:
                presenter.onRedeemClicked();
                break;
            case GET_PREMIUM:
                Analytics.logGetPremiumClick();
                presenter.onGetPremiumClicked();
                break;
            case UNABLE_CONNECT:
                unableToConnect();
                break;
            case WIFI_CHECKBOX:
                // Requires every WIFI_CHECKBOX item to be a CheckboxMenuItem; any other class with
                // that type throws ClassCastException here.
                boolean isWiFiButtonOn = ((CheckboxMenuItem) item).checked;
                presenter.onWifiCheckedChanged(isWiFiButtonOn);
                return;
            default:
                break;
        }

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }

    @Override
    public void onPremiumChanged(boolean premium) {

        super.onPremiumChanged(premium);

        for (MenuItem item : menuItems) {
            if (item.getType() == MenuItem.Type.REDEEM) {
                item.visible = !premium;
            }
            if (item.getType() == MenuItem.Type.GET_PREMIUM) {
                item.visible = !premium;
            }
        }

        menuAdapter.refresh();

        // Only the premium branch checks the bound layout for null before touching the header
        // views.
        if (premium) {
            if (headerViewHolder.mMenuHeaderLayout != null) {
                headerViewHolder.mMenuHeaderPremiumImage.setVisibility(View.VISIBLE);
                headerViewHolder.mMenuHeaderText.setText(R.string.header_menu_vip);
            }
        } else {
            headerViewHolder.mMenuHeaderPremiumImage.setVisibility(View.GONE);
            headerViewHolder.mMenuHeaderText.setText(R.string.header_menu);
        }
    }

    @Override
    public void initMenu(boolean premium) {
        menuAdapter = new MenuAdapter(this, buildMenuItems(premium));
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.setAdapter(menuAdapter);
        menuAdapter.setClickListener(this::handleMenuItemClick);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            presenter.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        mToolbarTitle.setText(R.string.toolbar_main_title);
        toolbarLeftIcon.setImageResource(R.drawable.ic_menu);

        headerViewHolder = new HeaderViewHolder(menuHeader);

        // Registered on every create and unregistered in onDestroy. The two calls must stay
        // paired, because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerReceiver(screenOnReceiver = new ScreenOnBroadCastReceiver(),
                new IntentFilter(Intent.ACTION_SCREEN_ON));

        // Runs on every create, including recreation, so a new HomeFragment replaces any fragment
        // the framework restored into R.id.frame.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, new HomeFragment())
                .commit();

        if (!certificatesLoaded) {
            certificatesLoaded = true;
            new CertificateLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // A saved state means the activity is being recreated. Its launch intent was handled
        // already, so only fresh launches read it here. Later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            handleCommandIntent(getIntent());
        }

        try {
            PackageInfo info = CApplication.getInstance().getPackageManager()
                    .getPackageInfo(CApplication.getInstance().getPackageName(), 0);
            // The label is the version_prefix string, a space, then versionName, e.g. prefix
            // "Version" and versionName "2.1" give "Version 2.1".
            menuVersion.setText(getString(R.string.version_prefix) + " " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Logger.log(tag, "current push token: " + FirebaseInstanceId.getInstance().getToken());
    }

    /**
     * Reads the "command" string extra and passes it on. A null intent or one without that extra
     * does nothing.
     */
    private void handleCommandIntent(Intent intent) {
        // find command extra
        if (intent == null || !intent.hasExtra("command")) {
            return;
        }
        String cmd = intent.getStringExtra("command");
        presenter.handleCommand(cmd);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleCommandIntent(intent);
    }

    /**
     * Clears and refills the shared list in a fixed order: GET_PREMIUM (highlighted), SHARE,
     * FEEDBACK, UNABLE_CONNECT, SETTINGS. Because the same list object is reused, earlier items
     * are discarded on each call.
     */
    private List<MenuItem> buildMenuItems(boolean premium) {
        menuItems.clear();

        menuItems.add(new SimpleMenuItem(MenuItem.Type.GET_PREMIUM).setHighlighted(true)
                .setIcon(R.drawable.menu_free)
                .setTitle(R.string.menu_get_premium));
        menuItems.add(new SimpleMenuItem(MenuItem.Type.SHARE).setIcon(R.drawable.menu_share_icon)
                .setTitle(R.string.menu_share));
        menuItems.add(new SimpleMenuItem(MenuItem.Type.FEEDBACK).setIcon(R.drawable.menu_feedback_icon)
                .setTitle(R.string.menu_feedback));

        menuItems.add(new SimpleMenuItem(MenuItem.Type.UNABLE_CONNECT)
                .setIcon(R.drawable.menu_diagnostics)
                .setTitle(R.string.menu_unable_connect));

        menuItems.add(new SimpleMenuItem(MenuItem.Type.SETTINGS)
                .setIcon(R.drawable.menu_settings)
                .setTitle(R.string.menu_settings));

        return menuItems;
    }

    @Override
    public void sendFeedbackEmail(String userId, String email) {

        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", email, null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name_share)
                    + " Feedback");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nSystem: Android " +
                    Build.VERSION.RELEASE + "\nModel: " + Build.MODEL + "\nApp Version: " +
                    info.versionName + "\nUser ID: " + userId);
            startActivity(Intent.createChooser(emailIntent, "Send Email"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendLogsEmail(String email, File... logFiles) {
        // lift the VM policy so that file:// URIs can be attached
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // An empty builder produces a policy with no checks. It replaces the process-wide VM
        // policy and stays in effect after this method returns.
        StrictMode.setVmPolicy(builder.build());

        Logger.log(tag, "email: " + email + ", files: " + logFiles.length);

        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : logFiles) {
            uris.add(Uri.fromFile(file));
        }

        // need to "send multiple" to get more than one attachment
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", email, null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Connection Problem");

        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(emailIntent, 0);
        // If no app handles mailto, a toast is shown instead of a chooser.
        if (resInfos.size() > 0) {
            List<Intent> emailIntents = new ArrayList<Intent>();
            for (ResolveInfo info : resInfos) {
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setComponent(new ComponentName(info.activityInfo.packageName,
                        info.activityInfo.name));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) +
                        " Connection Problem");

                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                // LabeledIntent lets the chooser show each app's own label and icon for the
                // targeted intents.
                emailIntents.add(new LabeledIntent(intent, info.activityInfo.packageName,
                        info.loadLabel(getPackageManager()), info.icon));
            }

            // The last targeted intent becomes the chooser's main target and the rest go in
            // EXTRA_INITIAL_INTENTS. For example, with three mail apps A, B, C, C is the main
            // target and A and B are listed as extras. The list is never empty here because of the
            // size check above.
            Intent chooser = Intent.createChooser(emailIntents.remove(emailIntents.size() - 1),
                    "Send email...");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, emailIntents.toArray(
                    new LabeledIntent[emailIntents.size()]));
            startActivity(chooser);
        } else {
            Toast.makeText(MainActivity.this, R.string.not_found_email_client,
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean showsBanners() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * AppUpdater's update button: closes its dialog, then lets the presenter start the update.
     */
    private void onUpdateConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.onUpdateClicked();
    }

    private void onRateUsRated(DialogFragment dialog, float stars) {
        // The rating is truncated, not rounded, e.g. 4.5 stars reports 4.
        presenter.onRated((int) stars);
        dialog.dismiss();
    }

    /**
     * Does not dismiss the dialog itself; only the presenter is told the user postponed rating.
     */
    private void onRateUsLater(DialogFragment dialog, float stars) {
        presenter.onRateLater();
    }

    /**
     * Confirming leaves the dialog open; the presenter handles the update.
     */
    private void onNewVersionConfirmed(NewVersionDialog dialog) {
        presenter.onUpdateClicked();
    }

    /**
     * Declining a non-Play update closes this activity as well as the dialog.
     */
    private void onNewVersionDismissed(NewVersionDialog dialog) {
        dialog.dismiss();
        finish();
    }

    /**
     * Play updates go through AppUpdater. Otherwise the app's own NewVersionDialog is shown.
     */
    @Override
    public void showUpdateDialog(boolean fromGooglePlay) {
        if (fromGooglePlay) {
            new AppUpdater(this).setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                    .setDisplay(Display.DIALOG)
                    .setButtonUpdateClickListener(this::onUpdateConfirmed)
                    .start();
        } else {

            new NewVersionDialog().setLaterListener(this::onNewVersionDismissed)
                    .setUpdateListener(this::onNewVersionConfirmed)
                    .show(getSupportFragmentManager(), "update_dialog");
        }
    }

    private void onFeedbackSend(FeedbackDialog dialog) {
        presenter.onSendFeedback();
        dialog.dismiss();
    }

    /**
     * Runs once the 500 ms timer from onActivityResult fires. The tick value is not used.
     */
    private void onDelayElapsed(Long tick) throws Exception {
        vpnPresenter.onVpnPermissionGranted();
    }

    /**
     * Supplying an error consumer keeps RxJava from sending a timer error to its global error
     * handler. Any such error is dropped.
     */
    private static void onTimerError(Throwable e) throws Exception {
    }

    @Override
    public void loadAdvertisingId() {
        AdvertisingIdClient.Info idInfo = null;
        try {
            idInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
        } catch (Throwable t) {

        }
        String advertId = idInfo != null ? idInfo.getId() : "";
        presenter.onAdvertisingIdLoaded(advertId);
    }

    @Override
    public void showRateUsDialog() {
        new RateUsDialog().setDismissCallback(this::onRateUsLater)
                .setRatingCallback(this::onRateUsRated)
                .show(getSupportFragmentManager(), "rate_us");
    }

    @Override
    public void showFeedbackDialog() {
        // Later only dismisses the dialog; Okay also tells the presenter to send feedback.
        new FeedbackDialog().setLaterListener(DialogFragment::dismiss)
                .setOkayListener(this::onFeedbackSend)
                .show(getSupportFragmentManager(), "feedback");
    }

    @Override
    public void openStorePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + getPackageName())));
        } catch (Exception ignored) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                    + getPackageName());
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void openPremium() {
        showPremiumScreen();
    }

    @Override
    public void openRedeem() {
        startActivity(new Intent(this, RedeemActivity.class));
    }

    @Override
    public void openFaq() {
        startActivity(new Intent(this, FaqListActivity.class));
    }

    @Override
    public void shareApp() {
        // share_text is formatted with the share app name and the download link as its two
        // arguments.
        Analytics.logShareClick();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text,
                getString(R.string.app_name_share), getString(R.string.download_link)));
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Send to:"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == vpnRequestCode && resultCode == RESULT_OK) {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDelayElapsed, MainActivity::onTimerError);
        }
    }

    @OnClick
    protected void toolbarLeftIconClick() {
        if (!mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOnReceiver);
        super.onDestroy();
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START, false);
        }
    }

    /**
     * Called directly from the menu. EasyPermissions also invokes it when a result for
     * unableToConnectCode arrives.
     */
    @AfterPermissionGranted(unableToConnectCode)
    public void unableToConnect() {
        presenter.onUnableToConnectClicked();
    }

    @Override
    public void prepareVpn() {

        final Intent prepare = CharonVpnService.prepare(this);
        if (prepare != null) {
            try {
                startActivityForResult(prepare, vpnRequestCode);
            } catch (ActivityNotFoundException ex) {
                NewRelic.recordMetric("Service", "NotFountVpnConfirmationDialog");
            }
        } else {
            onActivityResult(vpnRequestCode, RESULT_OK, null);
        }
    }

    /**
     * Inner, not static, so the running task keeps a reference to the activity that started it.
     * onPreExecute and onPostExecute run on the main thread and toggle the progress indicator
     * around TrustedCertificateManager.load(), which runs on the thread-pool executor. The loaded
     * manager is not kept.
     */
    class CertificateLoadTask extends AsyncTask<Void, Void, TrustedCertificateManager> {
        protected TrustedCertificateManager loadCertificates(Void... voids) {
            return TrustedCertificateManager.getInstance().load();
        }

        protected void onCertificatesLoaded(TrustedCertificateManager result) {
            setProgressBarIndeterminateVisibility(false);
        }

        @Override
        protected TrustedCertificateManager doInBackground(Void... args) {
            return loadCertificates(args);
        }

        @Override
        protected void onPostExecute(TrustedCertificateManager result) {
            onCertificatesLoaded(result);
        }

        @Override
        protected void onPreExecute() {
            setProgressBarIndeterminateVisibility(true);
        }
    }
}
