/*
 * Lists course file titles. The list is collapsed to its first three rows until
 * setIsExpandAll(true) shows every item.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.bean.CourseFile
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseFileBinding

class CourseProductFileMaterialChildAdapter : ViewBindingQuickAdapter<ItemSkillsCourseFileBinding, CourseFile>() {

    private var isExpandAll = false
    /**
     * The number of rows shown while collapsed.
     */
    private var DEFAULT_DISPLAY_COUNT = 3

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSkillsCourseFileBinding {
        return ItemSkillsCourseFileBinding::inflate
    }

    /**
     * With 5 files collapsed, this returns 3; once expanded, it returns 5. With 2 files, it
     * returns 2 in either state.
     */
    override fun getDefItemCount(): Int {
        return if (isExpandAll || data.size <= 3) {
            return super.getDefItemCount()
        } else {
             DEFAULT_DISPLAY_COUNT
        }
    }

    /**
     * Notifies so the list redraws with the new row count.
     */
    fun setIsExpandAll(isExpandAll: Boolean) {
        this.isExpandAll = isExpandAll
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewBindingViewHolder<ItemSkillsCourseFileBinding>, item: CourseFile) {
        holder.binding.tvDesc.text = item.title.toString()
    }
}
