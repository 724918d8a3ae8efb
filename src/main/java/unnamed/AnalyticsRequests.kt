/*
 * Plain bodies of the two analytics posts. AppsflyerRequest carries the device and advertising
 * ids, and FacebookRequest nests an AppSessionInfo that describes the SDK, build, locale, screen
 * and network.
 */
package unnamed

data class AppsflyerRequest(
    val deviceUid: String,
    val advertisingId: String,
    val bundleId: String,
    val isoCountryCode: String
)

/**
 * installerPkg is the only nullable field, so every other value must be filled in before the body
 * is built.
 */
data class AppSessionInfo(
    val sdk: String,
    val sdkVersion: String,
    val appVersion: String,
    val buildType: String,
    val installerPkg: String?,
    val device: String,
    val locale: String,
    val localeTimezone: String,
    val operator: String,
    val deviceWidth: Int,
    val deviceHeight: Int,
    val screenScale: Int,
    val cpuCount: Int,
    val networkType: String,
    val networkSubtype: String,
    val timezone: String
)

data class FacebookRequest(
    val deviceUid: String,
    val isoCountryCode: String,
    val installSource: String,
    val appId: Int,
    val osType: Int,
    val sdk: String,
    val sdkVersion: String,
    val source: String,
    val appSession: AppSessionInfo
)

/**
 * The aliases give the Parameters names to the same classes, so no conversion happens between the
 * two names.
 */
typealias AppsFlyerParameters = AppsflyerRequest
typealias FacebookParameters = FacebookRequest
