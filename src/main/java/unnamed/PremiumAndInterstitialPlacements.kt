package unnamed

/**
 * Ad placements as the app keeps them (ModelMappers: toPlacements/toPlacementsData).
 */
data class PremiumAndInterstitialPlacements(
    val ctaInstall: Int,
    val ctaRun: Int,
    val ctaBackground: Int,
    val ctaBlockScreen: Int,
    val bannerInstall: Int,
    val bannerRun: Int,
    val bannerBackground: Int,
    val bannerBlockScreen: Int
)
