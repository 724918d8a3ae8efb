/*
 * Shows a debug screen where the user picks a server and toggles a flag, with state held in
 * DebugServerConfigViewModel. User actions go out to the view model through selectServer and
 * updateChecked. Its three streams (servers, selected server, checked state) come back into the
 * views while the view is started. The adapter field links onViewCreated, which creates the list
 * adapter, to the servers collector, which fills it.
 */
package com.master.unblockweb.presentation.debug.serverconfigs

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.master.unblockweb.R
import com.master.unblockweb.databinding.FragmentDebugServerConfigListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.DebugServerConfigViewModel
import unnamed.Location
import unnamed.ServerListAdapter
import by.kirich1409.viewbindingdelegate.viewBinding

class DebugServerConfigFragment : BaseFragment() {

    private val binding by viewBinding(FragmentDebugServerConfigListBinding::bind)

    private val viewModel by viewModel<DebugServerConfigViewModel>()

    /**
     * Stays null until onViewCreated sets it, so server lists emitted before then are skipped by
     * the safe call.
     */
    private var adapter: ServerListAdapter? = null

    private val onServerSelected: (Location) -> Unit = { this.onLocationSelected(it) }

    private fun onCheckedChanged(button: CompoundButton, checked: Boolean) = viewModel.updateChecked(checked)

    private fun onBackClick(view: View) = popBackStack()

    private fun onLocationSelected(location: Location) = viewModel.selectServer(location)

    override fun onReady() {
        super.onReady()
        // Setting isChecked from checkedState also fires this listener, which sends the same value
        // back to updateChecked.
        binding.switchChecked.setOnCheckedChangeListener { it, checked -> onCheckedChanged(it, checked) }
        binding.buttonBack.setOnClickListener { onBackClick(it) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_debug_server_config_list

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // Collect only while the view is at least started
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.servers.collect {
                        withContext(Dispatchers.Main) { adapter?.submitItems(it) }
                    }
                }
                launch {
                    viewModel.selectedServer.collect {
                        // Countries ["DE","FR"] become "DE, FR"; a null selection sets null text
                        // and clears the field.
                        withContext(Dispatchers.Main) { binding.textSelectedCountries.text = it?.countries?.joinToString() }
                    }
                }
                launch {
                    viewModel.checkedState.collect {
                        withContext(Dispatchers.Main) { binding.switchChecked.isChecked = it }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerServers) {
            layoutManager = LinearLayoutManager(context)
            // Inside with, the bare adapter is the RecyclerView's own property, so also stores the
            // same instance in the fragment's field.
            adapter = ServerListAdapter(mutableListOf(), onServerSelected)
                .also(block = { this@DebugServerConfigFragment.adapter = it })
        }
    }
}
