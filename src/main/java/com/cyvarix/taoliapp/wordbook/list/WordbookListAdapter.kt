/*
 * Binds one row per category, showing the category name as a title and a nested list of its books.
 * The activity's click listener is set on every nested list, so a tap on any book reaches it with
 * the nested adapter and position.
 */
package com.cyvarix.taoliapp.wordbook.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyvarix.taoliapp.databinding.WordbookItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordbookListWrapperEntity
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class WordbookListAdapter(
  private val onItemClickListener: OnItemClickListener?
): ViewBindingQuickAdapter<WordbookItemBinding, WordbookListWrapperEntity>() {

  override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> WordbookItemBinding =
    WordbookItemBinding::inflate

  override fun convert(
    holder: ViewBindingViewHolder<WordbookItemBinding>,
    item: WordbookListWrapperEntity
  ) {
    with(holder.binding) {
      tvTitle.text = item.typeName
      // A new inner adapter is built on each bind.
      rvSubList.adapter = WordbookItemAdapter().apply {
        setList(item.books.toMutableList())
        setOnItemClickListener(onItemClickListener)
      }
    }
  }

}
