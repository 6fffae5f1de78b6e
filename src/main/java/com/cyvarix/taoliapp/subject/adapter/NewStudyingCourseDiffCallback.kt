/*
 * Treats beans with equal localKey as the same row and uses equals to decide whether that row's
 * content changed.
 */
package com.cyvarix.taoliapp.subject.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cyvarix.taoliapp.bean.StudyingCourseBean

class NewStudyingCourseDiffCallback : DiffUtil.ItemCallback<StudyingCourseBean>() {

    override fun areContentsTheSame(oldItem: StudyingCourseBean, newItem: StudyingCourseBean): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: StudyingCourseBean, newItem: StudyingCourseBean): Boolean {
        return oldItem.localKey == newItem.localKey
    }

    override fun getChangePayload(oldItem: StudyingCourseBean, newItem: StudyingCourseBean): Any? {
        // Returning null means changed rows are redrawn through a full bind.
        return null
    }
}
