/*
 * Hosts the interstitial screens in a layout drawn under the system bars. The binding is resolved
 * by looking up root_view_interstitial in the activity. onCreate sets the layout-stable and
 * layout-fullscreen flags on that root, so content extends behind the status bar while the insets
 * stay fixed.
 */
package com.master.unblockweb.presentation.interstitial

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.master.unblockweb.R
import unnamed.BaseActivity
import unnamed.RootViewInterstitial

class InterstitialActivity : BaseActivity() {

    private val binding: RootViewInterstitial by viewBinding(
        {},
        InterstitialRootViewBinder(R.id.root_view_interstitial)
    )

    override fun getLayoutId(): Int = R.layout.activity_interstitial

    private class InterstitialRootViewBinder(
        private val id: Int
    ) : (ComponentActivity) -> RootViewInterstitial {

        override fun invoke(activity: ComponentActivity): RootViewInterstitial {
            // Throws if no view with this id is in the current content view, so the binding works
            // only after the layout is set.
            val view: View = ActivityCompat.requireViewById(activity, id)
            return RootViewInterstitial.bind(view)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rootViewInterstitial.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}
