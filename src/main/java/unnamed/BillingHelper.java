/*
 * Java-side adapter over AdManager. It forwards purchases with the plan type and the screen they
 * start from, and tracks screen views under fixed event names. It reads the trial decision from
 * the ad settings on every call.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * The Java screens' billing (billingHelper, subscriptionManager, billingManager): purchases go to
 * the program's billing (AdManager), which reports results through its own purchase listener.
 */
public class BillingHelper {

    private final AdManager billing;

    public BillingHelper(AdManager billing) {
        this.billing = billing;
    }

    public void startPurchase(Activity activity, String sku, String planType, String screen) {
        billing.launchSubscription(activity, sku, planType, screen);
    }

    /**
     * Play Billing delivers purchases to its listener, not to onActivityResult: no result is ours.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onCongratulationConfirmed() {
    }

    public void trackScreen() {
        // Both track calls go through EventTracker.track, which drops the event when Koin holds no
        // AnalyticsTracker.
        EventTracker.track("premium_price_screen");
    }

    public void trackTrialScreen() {
        EventTracker.track("premium_trial_screen");
    }

    /**
     * The trial offer follows the paywall when the ad settings ask for the extra premium screen.
     */
    public boolean shouldShowTrial() {
        // A new PreferenceAdsConfig is built over the application instance on every call.
        return new PreferenceAdsConfig(BaseApplication.getInstance()).isShowExtraPremium();
    }
}
