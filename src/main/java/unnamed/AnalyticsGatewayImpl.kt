/*
 * Builds two attribution payloads from device, SIM, install and app details, and sends each one
 * through the injected repository, mapping the reply to DataResult<String>. Each send method calls
 * its builder first, so a new request is built on every call. No state is shared beyond the fixed
 * constants and the Context.
 */
package unnamed

import android.content.Context

class AnalyticsGatewayImpl(
    private val analyticsRepository: AnalyticsRepositoryApi,
    private val context: Context
) : ApiGateway(),
    EventTracker {
    /**
     * The fixed appId and osType go into every Facebook request, and source is sent as
     * AppSessionInfo.sdk.
     */
    private val appId = 1
    private val osType = 1
    private val source = "a2"
    /**
     * Sent as operator when the carrier name is null.
     */
    private val defaultCarrierName = "NoCarrier"

    /**
     * Builds the request, then sends it, and toResponse turns the repository result into a
     * DataResult.
     */
    override suspend fun sendAnalyticAppsflyerParameter(): DataResult<String> {
        val appsflyerRequest = createAppsflyerRequest()
        return analyticsRepository.sendAppsflyer(appsflyerRequest).toResponse()
    }

    override suspend fun sendAnalyticFacebookParameter(): DataResult<String> {
        val facebookRequest = createFacebookRequest()
        return analyticsRepository.sendFacebook(facebookRequest).toResponse()
    }

    fun createAppsflyerRequest(): AppsflyerRequest {
        // A missing advertising id or SIM country becomes an empty string through orEmpty rather
        // than null.
        return AppsflyerRequest(
            deviceUid = DeviceInfo.getDeviceIdHash(),
            advertisingId = InstallInfo.getAdvertisingId(context).orEmpty(),
            bundleId = context.packageName,
            isoCountryCode = SimInfo.getSimCountry(context).orEmpty()
        )
    }

    fun createFacebookRequest(): FacebookRequest {
        val appSessionInfo =
            AppSessionInfo(
                sdk = source,
                sdkVersion = AppInfo.getAppVersionName(),
                appVersion = AppInfo.getAppVersionCode().toString(),
                buildType = AppInfo.getBuildType(),
                installerPkg = AppInfo.getInstallerPackage(),
                device = DeviceInfo.getModel(),
                locale = getLocaleTag(),
                localeTimezone = getTimeZoneName(),
                operator = DeviceInfo.getCarrierName(context) ?: defaultCarrierName,
                deviceWidth = DeviceInfo.getScreenWidth(),
                deviceHeight = DeviceInfo.getScreenHeight(),
                screenScale = DeviceInfo.getDensity(context),
                cpuCount = DeviceInfo.getCpuCount(),
                networkType = Connectivity.getNetworkType(),
                networkSubtype = Connectivity.getNetworkSubtype(),
                timezone = getTimeZoneId()
            )

        // The top-level sdk, sdkVersion and source carry the app version name, version code and
        // build type, unlike the AppSessionInfo fields with the same names.
        return FacebookRequest(
            deviceUid = DeviceInfo.getDeviceIdHash(),
            isoCountryCode = SimInfo.getSimCountry(context).orEmpty(),
            installSource = InstallInfo.getInstallSource(context).orEmpty(),
            appId = appId,
            osType = osType,
            sdk = AppInfo.getAppVersionName(),
            sdkVersion = AppInfo.getAppVersionCode().toString(),
            source = AppInfo.getBuildType(),
            appSession = appSessionInfo
        )
    }
}
