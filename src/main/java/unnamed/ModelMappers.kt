/*
 * Converts between network, storage and domain models. Most converters copy fields one to one,
 * often in mirrored pairs. Some replace nulls with defaults, and the location converter condenses
 * each location's server list into a single card.
 */
package unnamed

import com.master.unblockweb.data.vpn.VpnStatus
import kotlin.random.Random

/**
 * Both "monthly_launch_screen" and "yearly_launch_screen" map to the same launch screen event; any
 * other key, including an empty one, falls back to the default screen.
 */
fun String.mapLaunchScreenKey(): String =
    when (this) {
        "weekly_extra_screen" -> Events.weeklyExtraScreen()
        "monthly_launch_screen" -> Events.launchScreen()
        "yearly_launch_screen" -> Events.launchScreen()
        "weekly_launch_screen" -> Events.weeklyLaunchScreen()
        else -> Events.defaultScreen()
    }

fun ValueHolderData.toValueHolder() = ValueHolder(value)

fun VerifySubscription.toSubscriptionVerification() =
    SubscriptionVerification(
        restore = restore,
        os = os,
        bundle = bundle,
        productId = productId,
        token = token,
        orderId = orderId,
        screen = screen
    )

fun SubscriptionVerification.toVerifySubscription() =
    VerifySubscription(
        restore = restore,
        os = os,
        bundle = bundle,
        productId = productId,
        token = token,
        orderId = orderId,
        screen = screen
    )

fun SubscriptionState2.toSubscriptionState() = SubscriptionState(state)
fun SubscriptionState.toSubscriptionState2() = SubscriptionState2(state)

fun DeviceInfo2.toRequestPayload() =
    RequestPayload(
        build = build,
        id = id,
        model = model,
        connection = connection,
        release = release,
        sdk = sdk,
        packageName = packageName
    )

/**
 * Builds one card per location. Scalar fields are overwritten on each server, so the last server's
 * values win, while every server adds one strength entry. For example, servers A then B give B's
 * id and name with strength items [A's, B's]. A null or empty server list gives empty strings,
 * FREE, load 0 and no strength items.
 */
fun List<LocationData>.toCardItems(): List<Location> {
    val items = ArrayList<Location>()
    for (item in this) {
        var id = ""
        var flag = ""
        var location = ""
        var name = ""
        var type = AccessType.FREE
        var load = 0f
        val strengthItems = ArrayList<String>()
        // Random value in 0..2
        val strength = Random.nextInt(3)

        item.servers?.forEach {
            id = it.id ?: ""
            flag = it.flag ?: ""
            location = it.location ?: ""
            name = it.name ?: ""
            // Only 1 means premium; 0, null and any other value map to FREE.
            type = when (it.type) {
                0 -> AccessType.FREE
                1 -> AccessType.PREMIUM
                else -> AccessType.FREE
            }
            load = it.load
            strengthItems.add(it.strengthItem ?: "")
        }

        // The strength passed here is random for each card, not taken from the server data.
        items.add(Location(id, flag, location, name, type, load, strength, strengthItems))
    }
    return items
}

/**
 * Missing lists become empty lists, so callers never receive null collections.
 */
fun AdsTypeData.toAdsType() = AdsType(
    banners = banners ?: emptyList(),
    videos = videos ?: emptyList(),
    interstitial = interstitial ?: emptyList(),
    splash = splash ?: emptyList(),
    background = background ?: emptyList()
)

fun PremiumAndInterstitialPlacements.toPlacementsData() = PremiumAndInterstitialPlacementsData(
    ctaInstall = ctaInstall,
    ctaRun = ctaRun,
    ctaBackground = ctaBackground,
    ctaBlockScreen = ctaBlockScreen,
    bannerInstall = bannerInstall,
    bannerRun = bannerRun,
    bannerBackground = bannerBackground,
    bannerBlockScreen = bannerBlockScreen
)

fun PremiumAndInterstitialPlacementsData.toPlacements() = PremiumAndInterstitialPlacements(
    ctaInstall = ctaInstall,
    ctaRun = ctaRun,
    ctaBackground = ctaBackground,
    ctaBlockScreen = ctaBlockScreen,
    bannerInstall = bannerInstall,
    bannerRun = bannerRun,
    bannerBackground = bannerBackground,
    bannerBlockScreen = bannerBlockScreen
)

fun AdsType.toAdsTypeData() = AdsTypeData(
    banners = banners,
    videos = videos,
    interstitial = interstitial,
    splash = splash,
    background = background
)

/**
 * Null text fields become "" and null counters become 0.
 */
fun ApiErrorData.toApiError() =
    ApiError(
        error = error ?: "",
        description = description ?: "",
        track = track ?: 0,
        user = user ?: 0
    )

fun SupportEmailInfo.toSupportEmail() =
    SupportEmail(
        message = message,
        title = title
    )

/**
 * Null message or title becomes "" in the info model.
 */
fun SupportEmail.toSupportEmailInfo() =
    SupportEmailInfo(
        message = message ?: "",
        title = title ?: ""
    )

/**
 * Exhaustive one-to-one state mapping; adding a VpnStatus value makes this stop compiling until a
 * case is added.
 */
fun VpnStatus.toConnectionState() =
    when (this) {
        VpnStatus.CONFIGURATION -> ConnectionState.CONFIGURATION
        VpnStatus.CONNECTING -> ConnectionState.CONNECTING
        VpnStatus.CONNECTED -> ConnectionState.CONNECTED
        VpnStatus.DISCONNECTING -> ConnectionState.DISCONNECTING
        VpnStatus.DISCONNECTED -> ConnectionState.DISCONNECTED
        VpnStatus.UNKNOWN -> ConnectionState.UNKNOWN
    }
