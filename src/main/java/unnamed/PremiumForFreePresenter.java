/*
 * Builds the referral link once, from the download_link string plus &referrer= and the device id
 * hash. It then posts the offer to the main thread: 3 friends, 7 days, 0 referrals and the link.
 * Share only asks the view to open its dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.master.unblockweb.R;

/**
 * Drives the referral offer: the friends to invite and the premium days they earn, the referrals
 * made so far, and the referral link (the download link carrying this device's id) that Share sends.
 */
public class PremiumForFreePresenter {

    static final int FRIENDS_COUNT = 3;
    static final int DAYS_COUNT = 7;

    private final PremiumForFreeView view;

    public PremiumForFreePresenter(PremiumForFreeView view, Context context) {
        this.view = view;
        String link = context.getString(R.string.download_link) + "&referrer=" + DeviceInfo.INSTANCE.getDeviceIdHash();
        // The screen binds its views after it is handed its presenter: the offer is shown once
        // its creation has finished.
        new Handler(Looper.getMainLooper()).post(() -> {
            view.showConditions(FRIENDS_COUNT, DAYS_COUNT);
            view.showRefersCount(0);
            view.setReferralLink(link);
        });
    }

    public void onShareClicked() {
        view.openShareDialog();
    }
}
