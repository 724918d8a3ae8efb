/*
 * Hosts the two-page intro pager and passes paging and button events to IntroViewModel. The view
 * model answers through two LiveData streams: stepLiveData gives a page to scroll to and
 * destinationLiveData gives a screen to leave for. initData and onReady both use the lateinit
 * viewModel, so they depend on initViews having run first.
 */
package com.master.unblockweb.presentation.intro

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.master.unblockweb.R
import com.master.unblockweb.databinding.FragmentIntroBinding
import unnamed.AppScreen
import unnamed.BaseFragment
import unnamed.IntroPagerAdapter
import unnamed.IntroViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class IntroFragment : BaseFragment() {

  val binding by viewBinding(FragmentIntroBinding::bind)

  private lateinit var viewModel: IntroViewModel

  override fun getLayoutId() = R.layout.fragment_intro

  override fun initData() {
    super.initData()
    // The observers are tied to the fragment's own lifecycle, not its view's, so they stay
    // attached while the fragment exists.
    viewModel.stepLiveData.observe(this, this::onPageRequested)
    viewModel.destinationLiveData.observe(this, this::onNavigationEvent)
  }

  override fun onReady() {
    super.onReady()
    binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

      // This runs on every page change, whether from a swipe or from setCurrentPage below, so the
      // view model always learns the shown position.
      override fun onPageSelected(position: Int) {
        viewModel.initStep(position)
        viewModel.requestRateUs(requireActivity(), position)
      }

      override fun onPageScrollStateChanged(state: Int) {}
    })
    binding.nextButton.setOnClickListener(this::onNextClicked)
  }

  override fun initViews() {
    super.initViews()
    viewModel = ViewModelProvider(this).get(IntroViewModel::class.java)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupTutorialPages()
  }

  fun setupTutorialPages() {
    // childFragmentManager places the page fragments under this fragment rather than the activity.
    val adapter = IntroPagerAdapter(childFragmentManager)
    adapter.addPage(IntroContentFragment.newInstance(R.drawable.img_step_1, R.string.premium_tutorial_title_one, R.string.premium_tutorial_message_one))
    adapter.addPage(IntroContentFragment.newInstance(R.drawable.img_step_2, R.string.premium_tutorial_title_two, R.string.premium_tutorial_message_two))
    setPagerAdapter(adapter)
  }

  fun setPagerAdapter(adapter: IntroPagerAdapter) {
    binding.viewPager.setAdapter(adapter)
  }

  private fun onNextClicked(view: View?) {
    // The view model gets the current index and replies through the two streams observed in
    // initData.
    viewModel.nextIntroOrScreen(binding.viewPager.currentItem)
  }

  private fun onNavigationEvent(screenName: AppScreen.ScreenName?) {
    screenName?.let { navigate(it) }
  }

  /**
   * Only MAIN and PREMIUM lead anywhere, and other names are ignored. Before going to PREMIUM,
   * INTRO is recorded as the last screen.
   */
  private fun navigate(screenName: AppScreen.ScreenName) {
    if (screenName === AppScreen.ScreenName.MAIN) {
      navigateTo(R.id.route_intro_main)
    }
    if (screenName === AppScreen.ScreenName.PREMIUM) {
      appScreen.setLastScreen(AppScreen.ScreenName.INTRO)
      navigateTo(R.id.route_intro_premium)
    }
  }

  private fun onPageRequested(position: Int?) {
    position?.let { setCurrentPage(it) }
  }

  fun setCurrentPage(position: Int) {
    // Scrolls with animation. The resulting onPageSelected call reports the new position back to
    // the view model.
    binding.viewPager.setCurrentItem(position, true)
  }
}
