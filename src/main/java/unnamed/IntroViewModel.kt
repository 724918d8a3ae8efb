/*
 * Drives a two-step intro: it reports step events to an analytics tracker, exposes the next step
 * and final screen as one-shot LiveData, and may show a rating prompt based on a remote field.
 * After step 0 the view is told to go to step 1; after step 1 the account is fetched and the user
 * goes to MAIN if premium, otherwise to PREMIUM.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class IntroViewModel : BaseViewModel() {
    val rateUsManager by inject<AbTestManager>()
    val sessionManager by inject<SessionManager>()
    private val repositoryHolder by inject<AccountGateway>()
    /**
     * Only a request code equal to this value lets requestRateUs show the rating prompt.
     */
    private val rateUsRequestCode = 1

    private val _destinationLiveData = SingleLiveEvent<AppScreen.ScreenName>()
    private val _stepLiveData = SingleLiveEvent<Int>()

    private val tracker by inject<AnalyticsTracker>()

    val destinationLiveData: LiveData<AppScreen.ScreenName>
        get() = _destinationLiveData

    val stepLiveData: LiveData<Int>
        get() = _stepLiveData

    init {
        sessionManager.start()
        initStep(0)
    }

    fun requestRateUs(activity: Activity?, requestCode: Int) {
        // The field is compared as text, so only a value whose string form is "true" in any letter
        // case shows the prompt.
        rateUsManager.observeField("show_rate_us") {
            if (activity != null && requestCode == rateUsRequestCode && it.toString()
                    .toBoolean()
            ) {
                sessionManager.showRateUs(activity)
            }
        }
    }

    fun nextIntroOrScreen(step: Int) {
        prepareStep(step)

        if (step == 0) {
            _stepLiveData.value = 1
        }
        if (step == 1) {
            viewModelScope.launch {
                val billingResponse =
                    repositoryHolder.getAccount()
                if (billingResponse.toAccountType() == AccountType.PREMIUM) {
                    _destinationLiveData.value = AppScreen.ScreenName.MAIN
                } else {
                    _destinationLiveData.value = AppScreen.ScreenName.PREMIUM
                }
            }
        }
    }

    fun prepareStep(step: Int) {
        if (step == 0) {
            tracker.trackStepStart()
        }
        if (step == 1) {
            tracker.trackStepFinish()
        }
    }

    fun initStep(step: Int) {
        if (step == 0) {
            tracker.trackIntroShown()
        }
        if (step == 1) {
            tracker.trackScreenShown()
        }
    }
}
