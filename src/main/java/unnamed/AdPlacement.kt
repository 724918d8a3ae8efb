package unnamed

/**
 * Where an interstitial is shown: on connect or on disconnect.
 */
enum class AdPlacement { CONNECT, DISCONNECT }

typealias AdFormat = AdPlacement
typealias AdPlacementsType = AdPlacement
typealias AdsInfo = PremiumAndInterstitialPlacements
