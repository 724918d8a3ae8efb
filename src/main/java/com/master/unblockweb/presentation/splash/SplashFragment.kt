/*
 * Plays the in-app splash animations, asks SplashViewModel to load consent data, then navigates to
 * the intro, main or premium screen the view model reports. Animations are loaded in onCreate, and
 * their listeners are attached and playback started in onViewCreated. When the shared loading fade
 * ends, the seek bar begins its progress animation. On finishEvent the bar switches to loading. On
 * API 31+ navigation follows at once, and the emitted signal releases SplashActivity's system
 * splash. The seek bar's loading-cancel callback also calls navigateByState.
 */
package com.master.unblockweb.presentation.splash

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.master.unblockweb.R
import com.master.unblockweb.databinding.FragmentSplashBinding
import com.master.unblockweb.presentation.global.view.RangeSeekBar
import org.koin.core.component.inject
import unnamed.AppScreen
import unnamed.BaseFragment
import unnamed.SignalFlow
import unnamed.SplashViewModel

class SplashFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_splash
    /**
     * Assigned in initViews; initData, initViewModel and navigateByState read it and throw if it
     * is still unset.
     */
    lateinit var viewModel: SplashViewModel

    private lateinit var fadeLogoAnimation: Animation
    private lateinit var fadeLogoTextAnimation: Animation
    private lateinit var rotateLogoAnimation: Animation
    /**
     * One instance animates both the label and the seek bar; its end callback drives the bar's
     * progress animation.
     */
    private lateinit var fadeLoadingAnimation: Animation

    private val binding by viewBinding(FragmentSplashBinding::bind)

    private val hideSplashEvents: SignalFlow by inject()

    override fun initData() {
        super.initData()
        // Each emission puts the bar into loading. Below API 31, navigation waits for the seek
        // bar's cancel callback instead.
        viewModel.finishEvent.observe(this) {
            startLoading()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                navigateByState()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadAnimations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        // Listeners are attached before startAnimations, so the loading fade's end is never
        // missed.
        setupListeners()
        startAnimations()
    }

    override fun initViews() {
        super.initViews()
        viewModel = viewModelFactory.getFragmentViewModel(this, SplashViewModel::class.java)
    }

    private fun navigateByState() {
        // A detached fragment neither emits the splash signal nor navigates.
        if (context == null) return
        hideSplashEvents.emit()
        // Only INTRO, MAIN and PREMIUM lead anywhere; any other screen leaves the user here,
        // although the signal was already emitted.
        val current = viewModel.getCurrentScreen()
        if (current == AppScreen.ScreenName.INTRO) navigateTo(R.id.route_splash_intro)
        if (current == AppScreen.ScreenName.MAIN) navigateTo(R.id.route_splash_main)
        if (current == AppScreen.ScreenName.PREMIUM) {
            // Marks SPLASH as the source before opening premium, so that screen can tell where it
            // was reached from.
            appScreen.setSourceScreen(AppScreen.ScreenName.SPLASH)
            navigateTo(R.id.route_splash_premium)
        }
    }

    private fun setupListeners() {
        fadeLoadingAnimation.setAnimationListener(animationListener)
        binding.loadingSeekBar.setOnLoadingCancelAnimationListener(loadingCancelListener)
    }

    private fun startAnimations() {
        startLogoAnimation()
        startLogoRotation()
        startLogoTextAnimation()
        startLoadingAnimation()
        startLabelAnimation()
    }

    private fun loadAnimations() {
        // The fragment is attached by onCreate, so requireContext does not throw here.
        fadeLogoAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_logo_splash)
        fadeLogoTextAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_logo_text_splash)
        rotateLogoAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_logo_splash)
        fadeLoadingAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_loading_splash)
    }

    private fun initViewModel() {
        viewModel.loadConsentData(requireActivity())
    }

    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            binding.loadingSeekBar.startProgressAnimation()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    private fun startLoading() = binding.loadingSeekBar.startLoading()

    /**
     * Reached on every API level, so this is the only navigation path below API 31.
     */
    private val loadingCancelListener = RangeSeekBar.OnLoadingCancelAnimationListener {
        navigateByState()
    }

    private fun startLabelAnimation() {
        binding.labelLoadingTextView.startViewAnimation(fadeLoadingAnimation)
    }

    private fun startLoadingAnimation() {
        binding.loadingSeekBar.startViewAnimation(fadeLoadingAnimation)
    }

    private fun startLogoRotation() {
        binding.circleLogoImageView.startViewAnimation(rotateLogoAnimation)
    }

    private fun startLogoAnimation() {
        binding.imageLogo.startViewAnimation(fadeLogoAnimation)
    }

    private fun startLogoTextAnimation() {
        binding.textLogoTextView.startViewAnimation(fadeLogoTextAnimation)
    }

    /**
     * Visibility is set after starting, so the view appears together with its animation.
     */
    private fun View.startViewAnimation(animation: Animation) {
        startAnimation(animation)
        visibility = View.VISIBLE
    }
}
