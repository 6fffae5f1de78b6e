/*
 * Renders the pronunciations of a word as selectable chips, one per SoundData. Callers go through
 * updateItems, which records the selected entry and refills a local list before calling setList.
 * convert then reads both fields to decide, row by row, which entry is drawn as selected, with the
 * first entry standing in when the selection is null.
 */
package com.cyvarix.taoliapp.translation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemVocabularyPinYinChildBinding
import com.cyvarix.taoliapp.feat.domain.entity.SoundData
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

/**
 * Description: 拼音适配器
 */
class VocabularyPinYinAdapter :
    ViewBindingQuickAdapter<ItemVocabularyPinYinChildBinding, SoundData>() {
    private var selectedItem: SoundData? = null
    /**
     * Mirrors the list last handed to setList so convert can reach its first entry.
     */
    private val items = arrayListOf<SoundData>()

    override fun convert(holder: ViewBindingViewHolder<ItemVocabularyPinYinChildBinding>, item: SoundData) {
        val context = holder.itemView.context
        // 未指定选中项时默认选中第一项
        val selectedItem = selectedItem ?: items.first()
        // Equal id alone is not enough; the sound text must match too, so two readings sharing an
        // id stay distinct.
        val isSelected = selectedItem.id == item.id && selectedItem.sound == item.sound
        // Both states set a drawable, so a recycled row always replaces the previous state's
        // background.
        holder.binding.pinYinChildFl.background = ContextCompat.getDrawable(
            context,
            if (isSelected) R.drawable.bg_radius30_f9485c else R.drawable.bg_radius30_eeeef2
        )
        holder.binding.pinYinChildTv.text = item.sound ?: ""
        holder.binding.pinYinChildTv.setTextColor(
            if (isSelected) UxResources.textColorWhite else UxResources.textColorBody
        )
    }

    // 更新数据并刷新视图
    fun updateItems(list: List<SoundData>, selectableItem: SoundData?) {
        selectedItem = selectableItem
        items.clear()
        items.addAll(list)
        setList(items)
    }

    override fun getBindingInflater() = PinYinBindingInflater

    object PinYinBindingInflater :
            Function3<LayoutInflater, ViewGroup?, Boolean, ItemVocabularyPinYinChildBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemVocabularyPinYinChildBinding {
            return ItemVocabularyPinYinChildBinding.inflate(inflater, parent, attachToParent)
        }
    }
}
