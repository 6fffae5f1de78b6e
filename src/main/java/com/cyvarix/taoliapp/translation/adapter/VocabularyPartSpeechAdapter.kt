/*
 * Shows the part-of-speech labels of a word's explanations as a row of chips and highlights one of
 * them. updateItems stores the chosen entry and a private copy of the list, then passes that copy
 * to setList. For each row, convert then compares the row with the stored choice to decide its
 * style, falling back to the first entry when no choice was given.
 */
package com.cyvarix.taoliapp.translation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemVocabularyPartSpeechChildBinding
import com.cyvarix.taoliapp.feat.domain.entity.ExplanationData
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class VocabularyPartSpeechAdapter :
    ViewBindingQuickAdapter<ItemVocabularyPartSpeechChildBinding, ExplanationData>() {
    /**
     * Null means no explicit choice, and convert then treats the first entry of items as selected.
     */
    private var selectedItem: ExplanationData? = null
    private val items = arrayListOf<ExplanationData>()

    override fun convert(
        holder: ViewBindingViewHolder<ItemVocabularyPartSpeechChildBinding>,
        item: ExplanationData
    ) {
        val context = holder.itemView.context
        // 未指定选中项时默认选中第一项
        val currentSelectedItem = selectedItem ?: items.first()
        // A match needs both id and partSpeech: with entries (id 1, "n.") and (id 1, "v.") and the
        // first one chosen, only the "n." row is highlighted although both share the id.
        val isSelected =
            currentSelectedItem.id == item.id && currentSelectedItem.partSpeech == item.partSpeech
        // Unselected rows get no background at all rather than a second drawable, which also
        // clears a highlight left on a recycled row.
        holder.binding.partSpeechChildFl.background =
            if (isSelected) ContextCompat.getDrawable(context, R.drawable.bg_radius30_eeeef2) else null
        holder.binding.partSpeechChildTv.text = item.partSpeech ?: ""
        holder.binding.partSpeechChildTv.setTextColor(
            if (isSelected) UxResources.textColorCaptionMid else UxResources.textColorTitle
        )
    }

    // 更新数据并刷新视图
    fun updateItems(list: List<ExplanationData>, selectableItem: ExplanationData?) {
        selectedItem = selectableItem
        items.clear()
        items.addAll(list)
        setList(items)
    }

    override fun getBindingInflater() = PartSpeechBindingInflater

    object PartSpeechBindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, ItemVocabularyPartSpeechChildBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemVocabularyPartSpeechChildBinding {
            return ItemVocabularyPartSpeechChildBinding.inflate(inflater, parent, attachToParent)
        }
    }
}
