/*
 * Shows a list of languages and hands the final choice to the host activity. LanguagesViewModel
 * supplies the list through languagesLiveData and holds the selected language. Taps in
 * LanguagesAdapter go to selectLanguage, and onStop reads selectedLanguage and passes its country
 * code to the activity if that activity is a LanguageHost. The adapter is created in
 * onViewCreated, which Android calls before onActivityCreated subscribes, so the observer always
 * finds languagesAdapter set.
 */
package com.master.unblockweb.presentation.languages

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.master.unblockweb.R
import com.master.unblockweb.databinding.FragmentLanguagesBinding
import unnamed.BaseToolbarFragment
import unnamed.Language
import unnamed.LanguageHost
import unnamed.LanguagesViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class LanguagesFragment : BaseToolbarFragment() {

  val binding by viewBinding(FragmentLanguagesBinding::bind)

  private lateinit var viewModelLanguages: LanguagesViewModel
  private lateinit var languagesAdapter: LanguagesAdapter

  override fun getLayoutId() = R.layout.fragment_languages

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModelLanguages = ViewModelProvider(this).get(LanguagesViewModel::class.java)
    observeLanguages()
  }

  private fun observeLanguages() {
    // viewLifecycleOwner drops the observer when the view is destroyed, so a recreated view
    // doesn't gather duplicate observers.
    viewModelLanguages.languagesLiveData.observe(viewLifecycleOwner, this::onLanguagesChanged)
  }

  // Hands the chosen language to the host activity when the screen is left.
  override fun onStop() {
    // Nothing is sent when there is no activity, no selection or no country code, or when the
    // activity is not a LanguageHost.
    val activity = activity
    if (activity != null) {
      val language = viewModelLanguages.selectedLanguage
      if (language != null) {
        val code = language.countryCode
        if (code != null) {
          if (activity is LanguageHost) {
            activity.setLanguage(code)
          }
        }
      }
    }
    super.onStop()
  }

  private fun onLanguagesChanged(languages: List<Language>?) {
    languages?.let { languagesAdapter.setLanguages(it) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setupRecycler()
    super.onViewCreated(view, savedInstanceState)

    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { insetsView: View, insets: WindowInsetsCompat ->
      applyWindowInsets(insetsView, insets)
    }
  }

  /**
   * Sets only the bottom padding, to the system bar height, and keeps the other sides. For
   * example, a 48px navigation bar gives 48px of bottom padding, so the last rows stay visible.
   * The value is replaced each time, not added up. Returning CONSUMED stops child views from
   * receiving the insets.
   */
  private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
    return WindowInsetsCompat.CONSUMED
  }

  override fun setupToolbar() {
    setToolbarTitle(R.string.languages_toolbar_title)
    setNavigationIcon(R.drawable.ic_arrow_back_toolbar)
    setNavigationClickListener(this::onBackClicked)
    isHomeButtonEnabled = true
  }

  private fun onBackClicked(view: View) {
    popBackStack()
  }

  fun setupRecycler() {
    languagesAdapter = LanguagesAdapter()
    binding.recyclerView.layoutManager = LinearLayoutManager(context)
    binding.recyclerView.adapter = languagesAdapter
  }

  override fun onReady() {
    super.onReady()
    // A tap only records the selection in the view model; the choice reaches the activity in
    // onStop.
    languagesAdapter.setOnChooseListener { language: Language -> viewModelLanguages.selectLanguage(language) }
  }
}
