/*
 * Debug screen for switching the account type between free and premium through
 * UserTypeDebugViewModel. Clicks send the chosen value to the view model. The selection is drawn
 * by collecting the view model's selectedType flow while the fragment is at least STARTED.
 */
package com.master.unblockweb.presentation.debug.usertype

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.master.unblockweb.R
import com.master.unblockweb.databinding.FragmentDebugUserTypeBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AccountType
import unnamed.BaseFragment
import unnamed.UserTypeDebugViewModel

class UserTypeDebugFragment : BaseFragment() {
    private val binding: FragmentDebugUserTypeBinding by viewBinding(FragmentDebugUserTypeBinding::bind)
    private val viewModel: UserTypeDebugViewModel by viewModel()

    override fun onReady() {
        super.onReady()
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.freeButton.setOnClickListener { onFreeTypeClick(it) }
        binding.premiumButton.setOnClickListener { onPremiumTypeClick(it) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_debug_user_type

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // Cancels the collector when the lifecycle drops below STARTED and relaunches it on
            // the next start, so the binding is touched only while the view is shown.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.selectedType().collect { type ->
                        listOf(binding.freeButton, binding.premiumButton, binding.otherButton).forEach { it.isSelected = false }
                        // All three buttons are cleared first so exactly one ends up selected; any
                        // value other than the free or premium value selects otherButton.
                        when (type) {
                            AccountType.FREE.value() -> binding.freeButton.isSelected = true
                            AccountType.PREMIUM.value() -> binding.premiumButton.isSelected = true
                            else -> binding.otherButton.isSelected = true
                        }
                    }
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        popBackStack()
    }

    private fun onFreeTypeClick(view: View) {
        viewModel.setUserType(AccountType.FREE.value())
    }

    private fun onPremiumTypeClick(view: View) {
        viewModel.setUserType(AccountType.PREMIUM.value())
    }
}
