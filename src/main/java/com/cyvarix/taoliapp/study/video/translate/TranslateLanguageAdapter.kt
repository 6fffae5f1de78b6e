/*
 * Shows a list of languages, each row with its name and a check mark that is visible only when the
 * entity's select flag is set. A tap hands the tapped entity to the optional callback, and the
 * adapter never changes the select flags itself.
 */
package com.cyvarix.taoliapp.study.video.translate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyvarix.taoliapp.databinding.TranslateItemLanguageBinding
import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class TranslateLanguageAdapter(
    private val onItemSelected: ((LanguageEntity) -> Unit)? = null
) : ViewBindingQuickAdapter<TranslateItemLanguageBinding, LanguageEntity>() {
    init {
        // Looks the entity up by position in the adapter's current data. With no callback, a click
        // does nothing.
        setOnItemClickListener { _, _, position -> onItemSelected?.invoke(data[position]) }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> TranslateItemLanguageBinding =
        TranslateItemLanguageBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<TranslateItemLanguageBinding>, item: LanguageEntity) {
        holder.binding.name.text = item.name
        // INVISIBLE rather than GONE keeps the mark's space reserved, so rows don't shift when
        // selection changes.
        holder.binding.selected.visibility = if (item.select) View.VISIBLE else View.INVISIBLE
    }
}
