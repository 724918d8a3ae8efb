/*
 * Checks connectivity first: when offline, it shows the no-internet dialog and returns. When
 * online, it shows progress, then posts a step to the main looper that hides the progress and
 * shows the invalid-code toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Drives the redeem screen. Redeeming a code is a premium check: no code is accepted here and none
 * makes a key, so every code typed while online ends in the invalid notice.
 */
public class RedeemPresenter {

    private final RedeemView view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RedeemPresenter(RedeemView view) {
        this.view = view;
    }

    public void redeemCode(String code) {
        if (!NetworkMonitor.INSTANCE.isConnected()) {
            view.showNoInternetDialog();
            return;
        }
        view.showProgress();
        handler.post(() -> {
            view.hideProgress();
            view.showInvalidCodeToast();
        });
    }
}
