package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to 0 when omitted, and each SerializedName is its property name in snake case.
 */
data class PremiumAndInterstitialPlacementsData(
    @Expose
    @SerializedName("cta_install")
    val ctaInstall: Int = 0,
    @Expose
    @SerializedName("cta_run")
    val ctaRun: Int = 0,
    @Expose
    @SerializedName("cta_background")
    val ctaBackground: Int = 0,
    @Expose
    @SerializedName("cta_block_screen")
    val ctaBlockScreen: Int = 0,
    @Expose
    @SerializedName("banner_install")
    val bannerInstall: Int = 0,
    @Expose
    @SerializedName("banner_run")
    val bannerRun: Int = 0,
    @Expose
    @SerializedName("banner_background")
    val bannerBackground: Int = 0,
    @Expose
    @SerializedName("banner_block_screen")
    val bannerBlockScreen: Int = 0
)
