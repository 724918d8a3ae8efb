package unnamed

class RefreshPremiumAndInterstitialPlacementsInteractor(private val adsGateway: AdController)
    : UseCase2<RefreshPremiumAndInterstitialPlacementsInteractor.Request, RefreshPremiumAndInterstitialPlacementsInteractor.Response>() {

    override suspend fun run(request: Request): Deferred<Response> {
        when (val result = adsGateway.requestProduct(request.token, request.deviceInfo)) {
            is Success -> {
                val config = result.value
                adsGateway.saveConfig(config)
                return Response(
                    premium_price_install = config.premiumPriceInstall == 1,
                    premium_price_launch = config.premiumPriceLaunch == 1,
                    interstitial_install = config.interstitialInstall == 1,
                    interstitial_launch = config.interstitialLaunch == 1
                ).toDeferred()
            }
            is Failure -> {
                return failedDeferred()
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
