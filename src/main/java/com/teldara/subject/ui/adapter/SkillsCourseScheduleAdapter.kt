/*
 * Renders one numbered row for each course schedule entry, showing its name, a simplified
 * duration, the learned progress and a free-trial badge. For every optional field, convert either
 * writes a value or clears or hides the view, so a reused row never keeps another entry's data.
 */
package com.teldara.subject.ui.adapter

import android.view.ViewGroup

import android.view.LayoutInflater

import androidx.core.view.isVisible

import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.teldara.subject.bean.CourseSchedule
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseScheduleBinding
import com.teldara.subject.util.SubjectCommonUtil

import app.strings.ResourceStrings

class SkillsCourseScheduleAdapter :
    ViewBindingQuickAdapter<ItemSkillsCourseScheduleBinding, CourseSchedule>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSkillsCourseScheduleBinding = ItemSkillsCourseScheduleBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemSkillsCourseScheduleBinding>,
        item: CourseSchedule
    ) {
        // The number is the adapter position plus one, padded with zeros to two digits: position 0
        // shows 01 and position 11 shows 12, while 100 and above print every digit.
        holder.binding.tvNum.text = String.format("%02d", holder.bindingAdapterPosition + 1)
        holder.binding.tvName.text = item.name.toString()
        if (!item.duration.isNullOrBlank()){
            holder.binding.tvTime.text = SubjectCommonUtil.formatDurationSimplified(item.duration.toString())
        }else{
            // When duration is blank the time is cleared, so a recycled row shows no other item's time.
            holder.binding.tvTime.text = ""
        }
        // A null progress counts as -1, so both null and -1 hide the label. A progress of 40 shows
        // the tips string with 40%.
        if ((item.progress ?: -1) != -1){
            holder.binding.tvLearned.isVisible = true
            holder.binding.tvLearned.text =
                ResourceStrings.getString(R.string.course_skills_course_learned_tips, "${item.progress}%")
        }else{
            holder.binding.tvLearned.isVisible = false
        }
        // The free-trial badge appears only when isFree is true and is hidden otherwise.
        holder.binding.llFreeTrial.isVisible = item.isFree
    }

}
