/*
 * The screen shows progress and hides it again around each online redeem attempt.
 */
package unnamed;

/**
 * The redeem-code screen, driven by RedeemPresenter.
 */
public interface RedeemView {
    void showInvalidCodeToast();

    void showSuccessToast();

    void showProgress();

    void hideProgress();

    void closeScreen();

    void showNoInternetDialog();
}
