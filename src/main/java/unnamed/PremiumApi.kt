/*
 * Declares the backend HTTP endpoints for Retrofit as suspend functions, each result wrapped in
 * ApiResponse. The paths are relative to the base URL of whatever Retrofit instance creates the
 * interface. They cover location, advert and preference lookups, subscription verification, start
 * and launch requests, analytics parameter uploads, customer type and push tokens, and the app
 * version check.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface PremiumApi {

    @GET("location/")
    suspend fun getLocation(): ApiResponse<List<Location>>

    @GET("advert/")
    suspend fun getAdvert(): ApiResponse<AdsTypeData>

    @GET("preference/")
    suspend fun getPreference(): ApiResponse<SupportEmail>

    /**
     * Posts the subscription data and returns a SubscriptionState2, the same type getCustomerType
     * returns.
     */
    @POST("subscription/google/")
    suspend fun verifySubscription(
        @Body verifySubscription: VerifySubscription
    ): ApiResponse<SubscriptionState2>

    /**
     * start and launch both send the challenge value in a Challenge header next to the JSON body.
     */
    @POST("start/")
    suspend fun start(
            @Header("Challenge")challenge: String, @Body request: RequestPayload
    ): ApiResponse<PremiumAndInterstitialPlacementsData>

    @POST("analytic/facebook-parameter/")
    suspend fun sendFacebookParameters(
            @Body parameters: FacebookParameters
    ): ApiResponse<String>

    @POST("analytic/appsflyer-parameter/")
    suspend fun sendAppsFlyerParameters(@Body parameters: AppsFlyerParameters): ApiResponse<String>

    @POST("launch/connect/")
    suspend fun connect(@Body requestPayload: RequestPayload): ApiResponse<String>

    @POST("launch/disconnect/")
    suspend fun disconnect(@Body requestPayload: RequestPayload): ApiResponse<String>

    @POST("launch/")
    suspend fun launch(@Header("Challenge")challenge: String, @Body request: RequestPayload
    ): ApiResponse<String>

    @GET("customer/type/")
    suspend fun getCustomerType(): ApiResponse<SubscriptionState2>

    @POST("customer/push/")
    suspend fun registerPushToken(@Body tokenRequest: PushTokenRequest): ApiResponse<String>

    /**
     * Both query parameters have defaults, so callers can omit them.
     */
    @GET("version/")
    suspend fun getAppVersion(
        @Query("bundle") bundle: String = "com.master.unblockweb",
        @Query("os") os: Int = 2
    ): ApiResponse<AppVersion>
}
