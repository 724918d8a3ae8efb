/*
 * Draws one language row with its flag, its name and a check mark that shows only when the
 * language is selected. A tap anywhere on the row goes to the listener that the adapter supplies.
 */
package com.master.unblockweb.presentation.languages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.ItemLanguageBinding
import unnamed.Language

class LanguageViewHolder(private val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {

  fun bind(language: Language, onChooseListener: LanguagesAdapter.OnLanguageChooseListener?) {
    // The click handler is set again on every bind because a recycled holder may now show a
    // different language. A null listener makes taps do nothing.
    binding.root.setOnClickListener { view: View -> onLanguageClicked(onChooseListener, language, view) }
    binding.flag.setImageResource(language.countryCodeFlag)
    binding.name.text = language.name
    binding.check.visibility = if (language.isSelected) View.VISIBLE else View.GONE
  }

  private fun onLanguageClicked(onChooseListener: LanguagesAdapter.OnLanguageChooseListener?, language: Language, view: View) {
    onChooseListener?.onLanguageChosen(language)
  }
}
