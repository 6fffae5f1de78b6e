/*
 * Lists SkillsCourseHskLevelBean entries and shows each entry's name in its row. Nothing else is
 * bound.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyvarix.taoliapp.databinding.ItemSkillsCourseHskLevelSettingsBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

import com.teldara.subject.bean.SkillsCourseHskLevelBean

class SkillsCourseHskLevelSettingsAdapter :
    ViewBindingQuickAdapter<ItemSkillsCourseHskLevelSettingsBinding, SkillsCourseHskLevelBean>() {

    /**
     * The base adapter uses this inflater reference to create each row binding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSkillsCourseHskLevelSettingsBinding =
        ItemSkillsCourseHskLevelSettingsBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemSkillsCourseHskLevelSettingsBinding>,
        item: SkillsCourseHskLevelBean
    ) {
        holder.binding.apply {
            // The name is assigned on every bind, so a recycled row always shows the current
            // item's name.
            tvName.text = item.name
        }
    }
}
