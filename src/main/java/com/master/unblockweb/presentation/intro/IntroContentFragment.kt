/*
 * Shows one intro page with an image, a title and a message, each given as a resource id. The
 * companion factory stores the three ids in the fragment's arguments bundle, and onViewCreated
 * reads them back once the view exists and the binding can be used.
 */
package com.master.unblockweb.presentation.intro

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.master.unblockweb.R
import com.master.unblockweb.databinding.FragmentIntroContentBinding
import unnamed.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding

class IntroContentFragment : BaseFragment() {

  val binding by viewBinding(FragmentIntroContentBinding::bind)

  override fun getLayoutId() = R.layout.fragment_intro_content

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Binds only when all three keys are present. A fragment built without the factory keeps the
    // layout's own content instead of failing.
    if (arguments != null && requireArguments().containsKey(BUNDLE_ICON) &&
      requireArguments().containsKey(BUNDLE_TITLE) &&
      requireArguments().containsKey(BUNDLE_MESSAGE)) {
      binding.icon.setImageResource(requireArguments().getInt(BUNDLE_ICON))
      binding.title.setText(requireArguments().getInt(BUNDLE_TITLE))
      binding.message.setText(requireArguments().getInt(BUNDLE_MESSAGE))
    }
  }

  companion object Factory {

    private const val BUNDLE_ICON = "BUNDLE_ICON"
    private const val BUNDLE_TITLE = "BUNDLE_TITLE"
    private const val BUNDLE_MESSAGE = "BUNDLE_MESSAGE"

    /**
     * Use this instead of the constructor: the ids travel in the arguments bundle, which Android
     * keeps when it recreates the fragment.
     */
    fun newInstance(@DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes messageRes: Int): IntroContentFragment {
      val fragment = IntroContentFragment()
      val args = Bundle()
      args.putInt(BUNDLE_ICON, iconRes)
      args.putInt(BUNDLE_TITLE, titleRes)
      args.putInt(BUNDLE_MESSAGE, messageRes)
      fragment.arguments = args
      return fragment
    }

  }
}
