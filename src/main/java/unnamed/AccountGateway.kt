package unnamed

/**
 * The account as the screens see it: backend calls through ApiService, state in SessionCommands.
 */
interface AccountGateway {
    suspend fun authorize(token: String, deviceInfo: DeviceInfo2): Response<String>
    suspend fun sendPushToken(token: String): Response<String>
    suspend fun fetchSubscriptionState(): Response<SubscriptionState>
    suspend fun getSupportEmails(): Response<SupportEmailInfo>
    suspend fun saveSupportEmails(supportEmailInfo: SupportEmailInfo)
    suspend fun checkFirstLaunch(): Boolean
    suspend fun saveFirstLaunch()
    suspend fun isTokenSent(): Boolean
    suspend fun saveVerification(verification: SubscriptionVerification)
    suspend fun fetchVerification(): SubscriptionVerification?
    suspend fun refreshAccount()
    suspend fun verifySubscription(verification: SubscriptionVerification): Response<SubscriptionState>
    suspend fun saveSubscriptionState(state: SubscriptionState)
    suspend fun reloadSettings()
    suspend fun getAccount(): SubscriptionState?
}

fun SubscriptionState?.toAccountType(): AccountType = this?.map() ?: AccountType.FREE

class AccountGatewayImpl(
    private val apiService: ApiService,
    private val store: SessionCommands
) : AccountGateway {

    override suspend fun authorize(token: String, deviceInfo: DeviceInfo2): Response<String> =
        apiService.authorize(token, deviceInfo.toRequestPayload()).toResponse()

    /**
     * The stored flag turns true once the backend took the token.
     */
    override suspend fun sendPushToken(token: String): Response<String> {
        val result = apiService.sendPushToken(RequestParams(token)).toResponse()
        if (result is Success) store.saveSendNotificationToken()
        return result
    }

    override suspend fun fetchSubscriptionState(): Response<SubscriptionState> {
        val result = apiService.fetchAll().toResponse()
        if (result is Success) store.saveSubscriptionState(result.value)
        return result
    }

    override suspend fun getSupportEmails(): Response<SupportEmailInfo> = apiService.getSupportEmails().toResponse()

    override suspend fun saveSupportEmails(supportEmailInfo: SupportEmailInfo) = store.saveSupportEmail(supportEmailInfo)

    override suspend fun checkFirstLaunch(): Boolean = store.isFirstLaunch()

    override suspend fun saveFirstLaunch() = store.saveFirstLaunch()

    override suspend fun isTokenSent(): Boolean = store.isSendNotificationToken()

    override suspend fun saveVerification(verification: SubscriptionVerification) =
        store.saveVerifySubscription(verification.toVerifySubscription())

    override suspend fun fetchVerification(): SubscriptionVerification? = store.getVerifySubscription()

    /**
     * Marks the stored verification as still to be sent; reloadSettings clears the mark once the
     * backend answered.
     */
    override suspend fun refreshAccount() = store.needSendVerifySubscription()

    override suspend fun verifySubscription(verification: SubscriptionVerification): Response<SubscriptionState> =
        apiService.submitRequest(verification.toVerifySubscription()).toResponse()

    override suspend fun saveSubscriptionState(state: SubscriptionState) = store.saveSubscriptionState(state)

    override suspend fun reloadSettings() = store.saveSendVerifySubscription()
    override suspend fun getAccount(): SubscriptionState? = store.getSubscriptionState()
}

class ApiServiceImpl(private val dispatcher: RestApiDispatcher) : ApiService {
    override suspend fun getSupportEmails(): ApiResult<SupportEmailInfo> =
        dispatcher.request { getPreference().executeRequest { it.toSupportEmailInfo() } }

    override suspend fun sendPushToken(request: RequestParams): ApiResult<String> =
        dispatcher.request { registerPushToken(request).executeRequest { it } }

    override suspend fun authorize(token: String, deviceInfo: RequestPayload): ApiResult<String> =
        dispatcher.request { launch(token, deviceInfo).executeRequest { it } }

    override suspend fun submitRequest(request: VerifySubscription): ApiResult<SubscriptionState> =
        dispatcher.request { verifySubscription(request).executeRequest { it.toSubscriptionState() } }

    override suspend fun fetchAll(): ApiResult<SubscriptionState> =
        dispatcher.request { getCustomerType().executeRequest { it.toSubscriptionState() } }
}
