/*
 * Immutable pair holding a Play Billing BillingResult and a separate int response code; the
 * constructor stores both and the getters return them unchanged.
 */
package unnamed;

public final class BillingResultAndCode {
    public final com.android.billingclient.api.BillingResult billingResult;
    public final int responseCode;

    public BillingResultAndCode(com.android.billingclient.api.BillingResult billingResult, int responseCode) {
        this.billingResult = billingResult;
        this.responseCode = responseCode;
    }

    public final com.android.billingclient.api.BillingResult getBillingResult() {
        return billingResult;
    }

    public final int getResponseCode() {
        return responseCode;
    }
}
