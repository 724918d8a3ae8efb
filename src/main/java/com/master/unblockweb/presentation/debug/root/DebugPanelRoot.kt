/*
 * Root page of a debug panel. It binds a layout with two buttons: one navigates to the
 * server-configs destination and the other pops this fragment off the back stack.
 */
package com.master.unblockweb.presentation.debug.root

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.master.unblockweb.R
import com.master.unblockweb.databinding.FragmentDebugPanelRootListBinding
import unnamed.BaseFragment

class DebugPanelRoot : BaseFragment() {
    private val binding: FragmentDebugPanelRootListBinding by viewBinding(FragmentDebugPanelRootListBinding::bind)

    /**
     * Listeners are attached in onReady, when the view exists for the binding to bind to.
     */
    override fun onReady() {
        super.onReady()
        binding.serverConfigsButton.setOnClickListener { onServerConfigsClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_debug_panel_root_list

    private fun onServerConfigsClick(view: View) {
        navigateTo(R.id.debug_panel_root_server_configs)
    }

    private fun onCloseClick(view: View) {
        popBackStack()
    }
}
