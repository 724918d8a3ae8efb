/*
 * Hands each refreshed Firebase Cloud Messaging token to two places: AppsFlyer's uninstall
 * tracking, and the account backend through TokenUploader built on the injected AccountGateway.
 * The backend upload runs in a background coroutine, and its result is dropped.
 */
package com.master.unblockweb.presentation.services

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.AccountGateway
import unnamed.TokenUploader
import unnamed.handleResult

class FirebaseMessageReceiverService : FirebaseMessagingService(), KoinComponent {
    /**
     * Koin resolves this lazily on first access, so the gateway is looked up only when a token
     * upload starts.
     */
    private val repository: AccountGateway by inject()

    fun updateNotificationToken(newToken: String) {
        // GlobalScope ties the upload to no lifecycle, so the service ending does not cancel it;
        // both outcome branches ignore the result.
        GlobalScope.launch {
            TokenUploader(repository).execute(TokenUploader.TokenUploadRequest(newToken)).await().handleResult(
                onSuccess = { data ->
                    // Do nothing
                },
                onError = { errors ->
                    // Do nothing
                }
            )
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, newToken)
        updateNotificationToken(newToken)
    }
}
