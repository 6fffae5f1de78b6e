/*
 * Fills each schedule row with a two-digit sequence number, the item name, a shortened duration,
 * an optional learned-percentage tip and a free-trial badge. Every view is either set or hidden on
 * each call, so a recycled holder never shows values from its previous item.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.CourseSchedule
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseScheduleBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.util.SubjectCommonUtil
import app.strings.StringResources

class SkillsCourseScheduleAdapter :
    ViewBindingQuickAdapter<ItemSkillsCourseScheduleBinding, CourseSchedule>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSkillsCourseScheduleBinding
        = ItemSkillsCourseScheduleBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemSkillsCourseScheduleBinding>,
        item: CourseSchedule,
    ) {

        // The number comes from the holder's position plus one, zero-padded to two digits.
        // Position 0 shows "01", position 11 shows "12", and positions from 99 upward show three
        // digits.
        holder.binding.tvNum.text = String.format("%02d", holder.bindingAdapterPosition + 1)

        holder.binding.tvName.text = item.name.toString()

        // A null or blank duration clears whatever time text the reused view already held.
        if (!item.duration.isNullOrBlank()) {
            holder.binding.tvTime.text = SubjectCommonUtil.formatDurationSimplified(item.duration.toString())
        } else {
            holder.binding.tvTime.text = ""
        }

        // A missing progress is treated as -1 and hides the learned tip
        if ((item.progress ?: -1) != -1) {
            holder.binding.tvLearned.isVisible = true
            // The stored progress value gets a percent sign before it goes into the string
            // resource. A progress of 45 is passed as "45%".
            holder.binding.tvLearned.text =
                StringResources.getString(R.string.course_skills_course_learned_tips,
                    item.progress.toString() + "%")
        } else {
            holder.binding.tvLearned.isVisible = false
        }

        // The badge follows isFree on every bind, so a reused row can't keep a badge that belongs
        // to another item.
        if (item.isFree) {
            holder.binding.llFreeTrial.isVisible = true
        } else {
            holder.binding.llFreeTrial.isVisible = false
        }

    }
}
