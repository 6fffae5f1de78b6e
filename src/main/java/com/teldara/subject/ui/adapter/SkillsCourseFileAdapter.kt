/*
 * Binds each CourseFile to a list row that shows only its title as text.
 */
package com.teldara.subject.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.bean.CourseFile
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseFileBinding

class SkillsCourseFileAdapter : ViewBindingQuickAdapter<ItemSkillsCourseFileBinding, CourseFile>() {

    /**
     * The lambda gives the base adapter a way to inflate the row binding for each new holder.
     */
    override fun getBindingInflater() = { inflate: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
        ItemSkillsCourseFileBinding.inflate(inflate, parent, attachToParent)
    }

    override fun convert(holder: ViewBindingViewHolder<ItemSkillsCourseFileBinding>, item: CourseFile) {
        holder.binding.tvDesc.text = item.title.toString()
    }
}
