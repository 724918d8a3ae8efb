/*
 * Loads premium and interstitial placements from the remote gateway with the request's token and
 * device info. On success it saves the config before building the response. Each response flag is
 * true only when its config field equals 1; for example, ctaInstall 0 or 2 gives false.
 */
package unnamed

internal class RefreshPremiumAndInterstitialPlacementsInteractor(private val adsGateway: AdController)
    : UseCase2<RefreshPremiumAndInterstitialPlacementsInteractor.Request, RefreshPremiumAndInterstitialPlacementsInteractor.Response>() {

    override suspend fun run(request: Request): UseCaseResult<Response> {
        when (val result = adsGateway.loadPremiumAndInterstitialPlacementsRemote(request.token, request.deviceInfo)) {
            is Success -> {
                val config = result.value
                adsGateway.savePlacements(config)
                return success(Response(
                    premium_price_install = config.ctaInstall == 1,
                    premium_price_launch = config.ctaRun == 1,
                    interstitial_install = config.bannerInstall == 1,
                    interstitial_launch = config.bannerRun == 1
                ))
            }
            is Failure -> {
                // The failure carries no error details, and nothing is saved.
                return failure()
            }
        }
    }

    data class Request(val token: String, val deviceInfo: DeviceInfo2) : UseCase2.Input

    data class Response(
            val premium_price_install: Boolean,
            val premium_price_launch: Boolean,
            val interstitial_install: Boolean,
            val interstitial_launch: Boolean)
        : UseCase2.Output
}
