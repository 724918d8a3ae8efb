package unnamed

import com.google.gson.annotations.Expose as Jl
import com.google.gson.annotations.SerializedName as vU

/**
 * Each field defaults to 0 when omitted, and each vU name matches its property name.
 */
data class PremiumAndInterstitialPlacementsData(
    @Jl
    @vU("cta_install")
    val ctaInstall: Int = 0,
    @Jl
    @vU("cta_run")
    val ctaRun: Int = 0,
    @Jl
    @vU("cta_background")
    val ctaBackground: Int = 0,
    @Jl
    @vU("cta_block_screen")
    val ctaBlockScreen: Int = 0,
    @Jl
    @vU("banner_install")
    val bannerInstall: Int = 0,
    @Jl
    @vU("banner_run")
    val bannerRun: Int = 0,
    @Jl
    @vU("banner_background")
    val bannerBackground: Int = 0,
    @Jl
    @vU("banner_block_screen")
    val bannerBlockScreen: Int = 0
)
