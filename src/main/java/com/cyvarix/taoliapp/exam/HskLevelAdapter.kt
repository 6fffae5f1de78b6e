/*
 * Lists HSK levels as selectable rows, showing only each level's compat name; click handling is
 * attached by whoever creates the adapter, as HskLevelSelectDialog does.
 */
package com.cyvarix.taoliapp.exam

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.ExamHskLevelSelectItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.HskLevelEntity
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class HskLevelAdapter : ViewBindingQuickAdapter<ExamHskLevelSelectItemBinding, HskLevelEntity>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ExamHskLevelSelectItemBinding {
        return ExamHskLevelSelectItemBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<ExamHskLevelSelectItemBinding>,
        item: HskLevelEntity
    ) {
        holder.binding.name.text = item.getNameCompat()
    }
}
