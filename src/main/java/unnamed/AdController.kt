package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.Flow

/**
 * loadConfig yields an AdsType, which saveProduct accepts; requestProduct yields an AdsInfo, which
 * saveConfig accepts.
 */
interface AdController {

    fun isReady(): Boolean

    fun loadAds()

    suspend fun loadConfig(): DataResult<AdsType>

    fun isAdsEnabled(): Boolean

    fun initAds()

    fun onActivityCreated(activity: Activity)

    fun onActivityDestroyed(activity: Activity)

    fun isLoaded(): Boolean

    fun observeReady(): Flow<Boolean>

    suspend fun requestProduct(productId: String, baseDeviceInfo: DeviceInfo2): DataResult<AdsInfo>

    fun onStart()
    fun onStop()
    fun onResume()
    fun onPause()
    fun onDestroy()

    fun showBanner2(contentHolder: ViewGroup)

    fun hideBanner(contentHolder: View)

    fun pauseAds()
    fun resumeAds()
    fun refresh()

    fun showAd(format: AdFormat, activity: Activity, lifecycle: Lifecycle): Boolean
    fun release()
    suspend fun saveProduct(adsType: AdsType)
    suspend fun saveConfig(adsInfo: AdsInfo)
}
