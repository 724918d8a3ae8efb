/*
 * Keeps its own list of languages and hands each row, together with the shared choose listener, to
 * LanguageViewHolder. setLanguages replaces the whole list and redraws every row.
 */
package com.master.unblockweb.presentation.languages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.ItemLanguageBinding
import unnamed.Language

class LanguagesAdapter : RecyclerView.Adapter<LanguageViewHolder>() {

  private val languages = mutableListOf<Language>()
  private var onChooseListener: OnLanguageChooseListener? = null

  override fun getItemCount() = languages.size

  override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) = holder.bind(languages[position], onChooseListener)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
    val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return LanguageViewHolder(binding)
  }

  /**
   * Rows capture the listener when they are bound. Rows bound before this call keep the old
   * listener, possibly null, until they are bound again.
   */
  fun setOnChooseListener(listener: OnLanguageChooseListener) {
    onChooseListener = listener
  }

  /**
   * The items are copied into the adapter's own list, so later changes to the caller's list don't
   * reach it. notifyDataSetChanged redraws every row because no diff is computed.
   */
  fun setLanguages(newData: List<Language>) {
    languages.clear()
    languages.addAll(newData)
    notifyDataSetChanged()
  }

  fun interface OnLanguageChooseListener {

    fun onLanguageChosen(language: Language)
  }
}
