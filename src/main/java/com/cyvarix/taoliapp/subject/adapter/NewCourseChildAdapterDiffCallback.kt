package com.cyvarix.taoliapp.subject.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cyvarix.taoliapp.feat.domain.entity.ChildCourseModule

/**
 * Matches modules by localKey and compares contents with equals.
 */
class NewCourseChildAdapterDiffCallback : DiffUtil.ItemCallback<ChildCourseModule>() {

    override fun areItemsTheSame(oldItem: ChildCourseModule, newItem: ChildCourseModule): Boolean {
        return oldItem.localKey == newItem.localKey
    }

    override fun areContentsTheSame(oldItem: ChildCourseModule, newItem: ChildCourseModule): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ChildCourseModule, newItem: ChildCourseModule): Any? {
        // A null payload means a changed row is rebound in full rather than partly updated.
        return null
    }
}
