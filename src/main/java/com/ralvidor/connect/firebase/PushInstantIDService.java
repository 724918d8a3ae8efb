/*
 * Keeps the stored push token current. When Firebase reports a new instance ID token, the service
 * reads it and passes it to the injected PreferencesManager through saveToken.
 */
package com.ralvidor.connect.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.ralvidor.connect.CApplication;

import javax.inject.Inject;

import unnamed.PreferencesManager;

public class PushInstantIDService extends FirebaseInstanceIdService {

    //region ===================== Injected ======================

    @Inject
    public PreferencesManager tokenRepository;

    //endregion

    //region ==================== Variables ===================

    private final String tag = "PushInstantIDService";

    //endregion

    //region ==================== Base Methods ===================

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before any onTokenRefresh call, because that callback uses
        // tokenRepository.
        CApplication.getAppComponent().inject(this);
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        tokenRepository.saveToken(FirebaseInstanceId.getInstance().getToken());
    }

    //endregion
}
