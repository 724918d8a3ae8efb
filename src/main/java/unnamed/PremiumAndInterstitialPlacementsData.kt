package unnamed

/**
 * Each field defaults to 0 when omitted, and each vU name matches its property name.
 */
data class PremiumAndInterstitialPlacementsData(
    @Jl
    @vU("cta_install")
    val cta_install: Int = 0,
    @Jl
    @vU("cta_run")
    val cta_run: Int = 0,
    @Jl
    @vU("cta_background")
    val cta_background: Int = 0,
    @Jl
    @vU("cta_block_screen")
    val cta_block_screen: Int = 0,
    @Jl
    @vU("banner_install")
    val banner_install: Int = 0,
    @Jl
    @vU("banner_run")
    val banner_run: Int = 0,
    @Jl
    @vU("banner_background")
    val banner_background: Int = 0,
    @Jl
    @vU("banner_block_screen")
    val banner_block_screen: Int = 0
)
