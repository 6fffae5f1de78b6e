/*
 * Lists CourseFile items and binds only each file's title into the row's description text.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyvarix.taoliapp.bean.CourseFile
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseFileBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class SkillsCourseFileAdapter : ViewBindingQuickAdapter<ItemSkillsCourseFileBinding, CourseFile>() {
    /**
     * The base adapter uses this inflater reference to create the binding for each row.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSkillsCourseFileBinding =
        ItemSkillsCourseFileBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<ItemSkillsCourseFileBinding>, item: CourseFile) {
        holder.binding.apply {
            // The text is set on every bind, so a recycled row always shows the current item's
            // title.
            tvDesc.text = item.title.toString()
        }
    }
}
