/*
 * Binds each string item into one text view of the inflated item row.
 */
package com.cyvarix.taoliapp.translation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.ItemViewVocabularyChildBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class ViewVocabularyChildAdapter : ViewBindingQuickAdapter<ItemViewVocabularyChildBinding, String>() {
    companion object {
        private const val TAG = "ViewVocabularyChildAdapter"
    }

    /**
     * Supplies the generated binding's inflate function, which the base adapter uses to build each
     * row.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemViewVocabularyChildBinding {
        return ItemViewVocabularyChildBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemViewVocabularyChildBinding>,
        item: String
    ) {
        // The row shows the item string unchanged.
        holder.binding.vocabularyChildTv.text = item
    }
}
