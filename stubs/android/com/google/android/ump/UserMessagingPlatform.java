// Stand-in for Google's User Messaging Platform (UMP). Consent is required until the consent form
// has been shown once in this process; showing a form closes it at once with the user's consent and
// calls its dismissal listener. Once the status is known, a privacy-options entry point is required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final StandInConsentInformation consentInformation = new StandInConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    /** Shows the consent form when consent is still required; the user consents and it closes. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        mainHandler.post(() -> {
            if (consentInformation.status == ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN) {
                listener.onConsentFormDismissed(new FormError(2, "Consent information has not been updated."));
                return;
            }
            consentInformation.consented = true;
            listener.onConsentFormDismissed(null);
        });
    }

    /** Shows the privacy-options form; the user keeps the choice and it closes. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        mainHandler.post(() -> {
            if (consentInformation.status != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                listener.onConsentFormDismissed(new FormError(3, "Privacy options form is not required."));
                return;
            }
            consentInformation.consented = true;
            listener.onConsentFormDismissed(null);
        });
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        volatile PrivacyOptionsRequirementStatus status = PrivacyOptionsRequirementStatus.UNKNOWN;
        volatile boolean consented;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            mainHandler.post(() -> {
                status = PrivacyOptionsRequirementStatus.REQUIRED;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        /**
         * This is true only after a form was shown in this process, while real UMP also returns
         * true from consent stored on an earlier launch or when consent is not required.
         */
        @Override
        public boolean canRequestAds() {
            return consented;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return status;
        }
    }
}
