/*
 * Persists account flags and objects in a private shared-preferences file through the
 * BasePreferences put and get helpers, as the SessionCommands implementation. Every write method
 * launches its work on coroutineScope and returns at once. Every read method runs its lookup as
 * async on that same scope and suspends on await for the result. Objects are stored in a separate
 * stored form and mapped back on read, so each save and get pair must agree on both the key and
 * the class.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Keeps account state in shared preferences. Writes are launched on [coroutineScope]
 * without waiting for them to finish.
 */
class AccountRepositoryStoreImpl(
    context: Context,
    private val coroutineScope: CoroutineScope = CoroutineScope(DispatcherProvider.io().limitedParallelism(20))
) : BasePreferences(), SessionCommands {

    private val prefsName: String = "account_prefs"
    /**
     * This key holds the SubscriptionState2 written by saveSubscriptionState and read back by
     * getSubscriptionState.
     */
    private val accountTypeKey: String = "field_account_type"
    private val supportEmailTypeKey: String = "field_support_email_type"
    private val firstLaunchKey: String = "field_is_first_launch"
    private val sendNotificationTokenKey: String = "field_is_send_notification_token"
    private val subscriptionVerificationKey: String = "field_subscription_verification"
    /**
     * Set to true by needSendVerifySubscription and back to false by saveSendVerifySubscription.
     */
    private val sendSubscriptionVerificationKey: String = "field_is_send_subscription_verification"

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Stores the VerifySubscription as it is; getVerifySubscription reads that same class and maps
     * it to SubscriptionVerification.
     */
    override suspend fun saveVerifySubscription(verifySubscription: VerifySubscription) {
        coroutineScope.launch {
            putObject(preferences, subscriptionVerificationKey, verifySubscription)
        }
    }

    override suspend fun getSupportEmail(): SupportEmailInfo? {
        return coroutineScope.async {
            val supportEmail = getObject(preferences, supportEmailTypeKey, SupportEmail::class.java)
            supportEmail?.toSupportEmailInfo()
        }.await()
    }

    /**
     * Returns null when getObject yields null, otherwise the stored SubscriptionState2 mapped back
     * to SubscriptionState.
     */
    override suspend fun getSubscriptionState(): SubscriptionState? {
        return coroutineScope.async {
            val subscriptionState = getObject(preferences, accountTypeKey, SubscriptionState2::class.java)
            subscriptionState?.toSubscriptionState()
        }.await()
    }

    override suspend fun saveFirstLaunch() {
        coroutineScope.launch {
            putBoolean(preferences, firstLaunchKey, false)
        }
    }

    override suspend fun needSendVerifySubscription() {
        coroutineScope.launch {
            putBoolean(preferences, sendSubscriptionVerificationKey, true)
        }
    }

    override suspend fun saveSubscriptionState(subscriptionInfoModel: SubscriptionState) {
        coroutineScope.launch {
            putObject(preferences, accountTypeKey, subscriptionInfoModel.toSubscriptionState2())
        }
    }

    override suspend fun getVerifySubscription(): SubscriptionVerification? {
        return coroutineScope.async {
            val subscriptionState = getObject(preferences, subscriptionVerificationKey, VerifySubscription::class.java)
            subscriptionState?.toSubscriptionVerification()
        }.await()
    }

    override suspend fun saveSendNotificationToken() {
        coroutineScope.launch {
            putBoolean(preferences, sendNotificationTokenKey, true)
        }
    }

    /**
     * Defaults to false until saveSendNotificationToken has written true.
     */
    override suspend fun isSendNotificationToken(): Boolean {
        return coroutineScope.async {
            getBoolean(preferences, sendNotificationTokenKey, false)
        }.await()
    }

    /**
     * Defaults to true, so a fresh install reports a first launch until saveFirstLaunch has
     * written false.
     */
    override suspend fun isFirstLaunch(): Boolean {
        return coroutineScope.async {
            getBoolean(preferences, firstLaunchKey, true)
        }.await()
    }

    override suspend fun saveSendVerifySubscription() {
        coroutineScope.launch {
            putBoolean(preferences, sendSubscriptionVerificationKey, false)
        }
    }

    /**
     * Converts to SupportEmail before storing, matching the class that getSupportEmail reads back.
     */
    override suspend fun saveSupportEmail(supportEmailInfo: SupportEmailInfo) {
        coroutineScope.launch {
            putObject(preferences, supportEmailTypeKey, supportEmailInfo.toSupportEmail())
        }
    }
}
