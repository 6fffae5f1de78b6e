/*
 * Shows course progress as studied/total units and sets a progress bar to the truncated
 * percentage, with missing counts treated as 0.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.WeeklyStudyProgressWrap
import com.cyvarix.taoliapp.databinding.ItemCourseWeeklyStudyProgressBinding

import app.strings.StringResources

class CourseWeeklyStudyProgressHolder(
    private val binding: ItemCourseWeeklyStudyProgressBinding
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(bean: WeeklyStudyProgressWrap) {
        binding.studyProgressTitleTv.text = StringResources.get(R.string.course_progress)
        val studyUnitSum = bean.studyUnitSum ?: 0
        val totalUnitSum = bean.totalUnitSum ?: 0
        binding.studyProgressContentTv.text = "$studyUnitSum/$totalUnitSum"
        // Float division, then truncation toward zero: 3 of 12 units gives 25, and 1 of 3 gives
        // 33.33, shown as 33.
        val progress = (studyUnitSum * 1.0f / totalUnitSum * 100).toInt()
        binding.studyProgressBar.setProgress(progress)
    }

    companion object {
        private const val TAG = "CourseWeeklyStudyProgressHolder"

        /**
         * Inflates the item layout with the parent's layout params without attaching it, as
         * RecyclerView expects.
         */
        fun from(parent: ViewGroup): CourseWeeklyStudyProgressHolder {
            val binding = ItemCourseWeeklyStudyProgressBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CourseWeeklyStudyProgressHolder(binding)
        }
    }
}
