/*
 * Activity that only sets up the intro layout through the base class; its onCreate adds nothing
 * beyond the superclass call.
 */
package com.master.unblockweb.presentation.intro

import android.os.Bundle
import com.master.unblockweb.R
import unnamed.BaseActivity

class IntroActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_intro

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
