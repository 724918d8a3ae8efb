/*
 * Holds five integer lists, one per ad kind, banners to background.
 */
package unnamed

data class AdsType(
    var banners : List<Int>,
    var videos : List<Int>,
    var interstitial : List<Int>,
    val splash : List<Int>,
    val background: List<Int>
)
