/*
 * Keeps, per boost type, a boolean in the app's default preferences file that records whether the
 * boost ran, and reports each type's level from it: 100 once marked, NOT_BOOSTED before. The
 * show*Boost methods only write that mark and the get* methods only read it, so a level changes
 * only after its show call. finishBoost reads the premium state at call time and posts the
 * matching exit to the main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Drives the lock-screen booster. A boost that has run keeps its level at 100; the others show the
 * low level that invites a boost. Finishing leads a premium user back to the main screen and any
 * other user to the paywall; the view is always called on the main thread.
 */
public class LockPresenter {

    /**
     * The level reported for a boost type that has no stored mark, which includes every type on a
     * fresh install.
     */
    static final int NOT_BOOSTED = 35;

    private final LockView view;
    private final PreferenceStore store;
    private final PreferencesManager preferences;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BoostType selected;

    public LockPresenter(LockView view, Context context, PreferencesManager preferences) {
        this.view = view;
        this.store = new PreferenceStore(context);
        this.preferences = preferences;
    }

    public void start() {
        EventTracker.track("lock_screen_shown");
    }

    public void selectBoost(BoostType boost) {
        selected = boost;
        EventTracker.track("lock_boost_" + boost.name().toLowerCase());
    }

    /**
     * The key is BOOSTED_ plus the enum name, e.g. BOOSTED_BANDWIDTH; a missing key reads as
     * false, so this returns 35.
     */
    private int level(BoostType boost) {
        return store.getBoolean("BOOSTED_" + boost.name(), false) ? 100 : NOT_BOOSTED;
    }

    private void boosted(BoostType boost) {
        store.putBoolean("BOOSTED_" + boost.name(), true);
    }

    public int getBandwidth() {
        return level(BoostType.BANDWIDTH);
    }

    public int getAppsSpeed() {
        return level(BoostType.APPS_SPEED);
    }

    public int getSecureApps() {
        return level(BoostType.SECURE_APPS);
    }

    public void showBatteryBoost() {
        boosted(BoostType.BATTERY);
    }

    public void showBandwidthBoost() {
        boosted(BoostType.BANDWIDTH);
    }

    public void showAppsSpeedBoost() {
        boosted(BoostType.APPS_SPEED);
    }

    public void showSecureAppsBoost() {
        boosted(BoostType.SECURE_APPS);
    }

    public void finishBoost() {
        // The state is read before posting, so the branch taken reflects the premium state at this
        // call, not when the runnable later runs.
        boolean premium = preferences.isPremium();
        handler.post(() -> {
            if (premium) {
                view.closeScreen();
            } else {
                view.openPremium();
            }
        });
    }
}
