/*
 * Exposes one fixed link string as read-only LiveData for the get-now page.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.master.unblockweb.R

/**
 * The page the interstitial's "get now" opens (string pay6_get_now_link).
 */
class GetNowViewModel : BaseViewModel() {
    /**
     * The link is read once through the application instance when the view model is created, and
     * it never changes afterwards.
     */
    private val pageUrl = MutableLiveData(BaseApplication.getInstance().getString(R.string.pay6_get_now_link))
    val pageUrlLiveData: LiveData<String> get() = pageUrl
}
