/*
 * Shows the three-plan premium layout drawn under the system bars. Launchers build its intent
 * through createIntent, which stores the funnel flag under the key that getExtraKey returns, so
 * code reading the extra should use getExtraKey too. onCreate sets the layout-stable and
 * layout-fullscreen flags on root_view_plans.
 */
package com.master.unblockweb.presentation.premium.threeplans

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.master.unblockweb.R
import unnamed.BaseActivity
import unnamed.RootViewPlans

class TreePlansPremiumActivity : BaseActivity() {

    private val binding: RootViewPlans by viewBinding(
        {},
        PlansRootViewBinder(R.id.root_view_plans)
    )

    private class PlansRootViewBinder(
        private val id: Int
    ) : (ComponentActivity) -> RootViewPlans {

        override fun invoke(activity: ComponentActivity): RootViewPlans {
            // Throws if root_view_plans is not in the content view, so the binding works only
            // after the layout is set.
            val view: View = ActivityCompat.requireViewById(activity, id)
            return RootViewPlans.bind(view)
        }

    }

    companion object{
        private val FUNNEL_KEY = "is_funnel"

        fun getExtraKey(): String{
            return FUNNEL_KEY
        }

        /**
         * For example, createIntent(context, true) yields an intent for this activity with a
         * Boolean extra is_funnel set to true.
         */
        fun createIntent(from: Context, isFunnel: Boolean): Intent{
            val intent =  Intent(from, TreePlansPremiumActivity::class.java)
            intent.putExtra(getExtraKey(), isFunnel)
            return intent
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_tree_plans_premium

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rootViewPlans.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}
