/*
 * Suspending calls that save and read session data: a first-launch flag, flags for the sent
 * notification token and subscription verification, subscription state, verification data and
 * support email info.
 */
package unnamed

interface SessionCommands {
    suspend fun saveSubscriptionState(subscriptionInfoModel: SubscriptionState)
    suspend fun saveFirstLaunch()
    suspend fun isFirstLaunch(): Boolean
    suspend fun getSubscriptionState(): SubscriptionState?
    suspend fun needSendVerifySubscription()
    suspend fun saveSupportEmail(supportEmailInfo: SupportEmailInfo)
    suspend fun getVerifySubscription(): SubscriptionVerification?
    suspend fun getSupportEmail(): SupportEmailInfo?
    suspend fun saveSendNotificationToken()
    suspend fun saveSendVerifySubscription()
    suspend fun isSendNotificationToken(): Boolean
    suspend fun saveVerifySubscription(verifySubscription: VerifySubscription)
}
