/*
 * showConditions takes the friend count first and the days second, e.g. 3 and 7.
 */
package unnamed;

/**
 * The referral offer screen, driven by PremiumForFreePresenter.
 */
public interface PremiumForFreeView {
    void showConditions(int referralCount, int daysCount);

    void setReferralLink(String referralLink);

    void showRefersCount(int refersCount);

    void openShareDialog();
}
