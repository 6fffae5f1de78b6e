/*
 * Binds each ImageTranslateValue to a row with two text views, one for each of its texts, and
 * shows a null text as empty; update replaces the held items and passes them to setList for
 * display.
 */
package com.cyvarix.taoliapp.translation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.ItemTranslationContrastBinding
import com.cyvarix.taoliapp.feat.domain.entity.ImageTranslateValue
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class TranslationContrastAdapter :
    ViewBindingQuickAdapter<ItemTranslationContrastBinding, ImageTranslateValue>() {

    val items = arrayListOf<ImageTranslateValue>()

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, ItemTranslationContrastBinding> {
        return ItemTranslationContrastBinding::inflate;
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemTranslationContrastBinding>,
        item: ImageTranslateValue
    ) {
        holder.binding.targetTextTv.text = item.sourceText ?: ""
        holder.binding.sourceTextTv.text = item.targetText ?: ""
    }

    /**
     * Clears items before adding the new list, so repeated calls never build up entries from
     * earlier updates.
     */
    fun update(list: List<ImageTranslateValue>) {
        items.clear()
        items.addAll(list)
        setList(items)
    }
}
