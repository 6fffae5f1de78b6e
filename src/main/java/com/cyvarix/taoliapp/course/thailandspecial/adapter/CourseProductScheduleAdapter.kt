/*
 * Binds course schedule rows. Each row shows a two-digit position number, a name, an optional
 * formatted duration, an optional learned-progress label and a free-trial badge.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductTable
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseScheduleBinding
import com.teldara.subject.util.SubjectCommonUtil
import app.strings.ResourceStrings

/**
 * 课程表adapter
 */
class CourseProductScheduleAdapter : ViewBindingQuickAdapter<ItemSkillsCourseScheduleBinding, CourseProductTable>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSkillsCourseScheduleBinding {
        return ItemSkillsCourseScheduleBinding::inflate
    }

    override fun convert(holder: ViewBindingViewHolder<ItemSkillsCourseScheduleBinding>, item: CourseProductTable) {
        // Numbering comes from the row's adapter position: position 0 shows "01" and position 11
        // shows "12".
        holder.binding.tvNum.text = String.format("%02d", (holder.bindingAdapterPosition + 1))
        holder.binding.tvName.text = item.name.toString()

        // A null or blank duration leaves tvTime empty, so a recycled row never keeps the
        // previous item's text.
        holder.binding.tvTime.text = ""
        item.duration?.let { duration ->
            if (!duration.isBlank()) {
                // The non-blank duration string is formatted by SubjectCommonUtil.
                holder.binding.tvTime.text = SubjectCommonUtil.formatDurationSimplified(item.duration.toString())
            }
        }

        // A null progress is mapped to -1. Both null and -1 hide the learned label.
        val progress = item.progress ?: -1
        holder.binding.tvLearned.isVisible = progress != -1
        if (progress != -1) {
            // A progress of 40, for example, is inserted as "40%" into the learned-tips string.
            holder.binding.tvLearned.text = ResourceStrings.getFormattedString(R.string.course_skills_course_learned_tips, "${item.progress}%")
        }

        // The free-trial badge shows only for free items.
        holder.binding.llFreeTrial.isVisible = item.isFree
    }
}
