/*
 * afterClose asks AdsConfig on each call, so a changed setting takes effect the next time;
 * afterPurchase always returns MAIN.
 */
package unnamed

/**
 * Where the paywall goes next: the main screen, or the extra offer when the ad settings say to show
 * it (AdsConfig.isShowExtraPremium).
 */
class PremiumNavigation(private val adsConfig: AdsConfig) {

    enum class Destination { MAIN, EXTRA_PREMIUM }

    fun afterClose(): Destination =
        if (adsConfig.isShowExtraPremium()) Destination.EXTRA_PREMIUM else Destination.MAIN

    fun afterPurchase(): Destination = Destination.MAIN
}
