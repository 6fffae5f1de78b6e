/*
 * Binds each HSK level bean into a settings list row, and only its name reaches the inflated view
 * binding.
 */
package com.teldara.subject.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.bean.SkillsCourseHskLevelBean
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseHskLevelSettingsBinding

class SkillsCourseHskLevelSettingsAdapter : ViewBindingQuickAdapter<ItemSkillsCourseHskLevelSettingsBinding, SkillsCourseHskLevelBean>() {
    /**
     * The base adapter calls this inflate reference with the inflater, the parent and the attach
     * flag to build each row's binding.
     */
    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup, Boolean, ItemSkillsCourseHskLevelSettingsBinding> = ItemSkillsCourseHskLevelSettingsBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<ItemSkillsCourseHskLevelSettingsBinding>, item: SkillsCourseHskLevelBean) {
        // Only the name is shown, so other fields of the bean have no effect on the row.
        holder.binding.tvName.text = item.name
    }

}
