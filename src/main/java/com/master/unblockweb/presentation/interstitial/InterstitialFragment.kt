/*
 * Interstitial screen offering a get-now action and a close action. When the view is created, it
 * reports the screen to the view model and hands three animated views to CircleButtonAnimation
 * with staggered delays of 0, 500 and 1000. Get-now reports the click and navigates to the get-now
 * fragment. The close button and system back share one path: it reports a close and asks
 * ScreenFlow where to go next.
 */
package com.master.unblockweb.presentation.interstitial

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.master.unblockweb.R
import com.master.unblockweb.presentation.global.animation.CircleButtonAnimation
import com.master.unblockweb.presentation.main.MainActivity
import org.koin.core.component.inject
import unnamed.BaseFragment
import unnamed.FragmentInterstitialBinding
import unnamed.FragmentViewBindings
import unnamed.InterstitialViewModel
import unnamed.ScreenFlow
import unnamed.ViewBindingUtils

class InterstitialFragment : BaseFragment() {

    private val binding: FragmentInterstitialBinding by FragmentViewBindings.viewBinding(
        this,
        InterstitialBindingFactory(),
        ViewBindingUtils.emptyCallback()
    )

    private val viewModel: InterstitialViewModel by inject()

    private var firstDelay: Long = 0
    private val secondDelay: Long = 500
    private val thirdDelay: Long = 1000

    override fun getLayoutId(): Int = R.layout.fragment_interstitial

    override fun initListeners() {
        super.initListeners()
        binding.getNowButton.setOnClickListener {
            viewModel.onGetNowClicked()
            // Without a nav controller the click only reports to the view model.
            navigateTo(R.id.action_interstitialFragment_to_getNowInterstitialFragment)
        }

        binding.closeButton.setOnClickListener {
            viewModel.onCloseClicked()
            navigateAndFinish()
        }

        // Registered as enabled, so system back runs the same close path as the close button
        // instead of the default back handling.
        requireActivity().onBackPressedDispatcher
            .addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onCloseClicked()
                    navigateAndFinish()
                }
            })
    }

    private fun startAnimations() {
        val buttonAnimation = CircleButtonAnimation(buildDelayMap())
        // The animation follows the fragment's lifecycle as an observer rather than being started
        // directly here.
        lifecycle.addObserver(buttonAnimation)
    }

    /**
     * Each view maps to its own start delay, which staggers the three animations.
     */
    private fun buildDelayMap(): Map<View, Long> {
        return mutableMapOf<View, Long>().apply {
            put(binding.getNowAnimationView, firstDelay)
            put(binding.getNowAnimationView2, secondDelay)
            put(binding.getNowAnimationView3, thirdDelay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onScreenShown()
        startAnimations()
    }

    /**
     * Chooses by the next screen. MAIN starts MainActivity and finishes this activity, so back
     * does not return here. GET_NOW_INTERSTITIAL stays in this activity and navigates to it. Any
     * other value only finishes the activity.
     */
    private fun navigateAndFinish() {
        val destination = getScreenFlow().getNextScreen()
        if (destination == ScreenFlow.Screen.MAIN) {
            startActivity(
                Intent(
                    requireContext(),
                    MainActivity::class.java
                )
            )
        }
        if (destination == ScreenFlow.Screen.GET_NOW_INTERSTITIAL) {
            navigateTo(R.id.action_interstitialFragment_to_getNowInterstitialFragment)
        }
        // Runs in every case but the get-now screen, which this activity goes on to show.
        if (destination != ScreenFlow.Screen.GET_NOW_INTERSTITIAL) requireActivity().finish()
    }

    private class InterstitialBindingFactory : (Fragment) -> FragmentInterstitialBinding {

        override fun invoke(fragment: Fragment): FragmentInterstitialBinding {
            return FragmentInterstitialBinding.bind(fragment.requireView())
        }

    }
}
