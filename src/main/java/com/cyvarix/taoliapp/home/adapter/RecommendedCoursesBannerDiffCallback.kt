/*
 * Matches course modules for the banner list by course id and title, and compares contents with
 * the module's own equals.
 */
package com.cyvarix.taoliapp.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cyvarix.taoliapp.feat.domain.entity.HomeCourseModule

class RecommendedCoursesBannerDiffCallback : DiffUtil.ItemCallback<HomeCourseModule>() {

    /**
     * Both fields must match, so a renamed course counts as a different item.
     */
    override fun areItemsTheSame(
        oldItem: HomeCourseModule,
        newItem: HomeCourseModule
    ): Boolean {
        // 判断是否为同一个课程
        return oldItem.courseId == newItem.courseId &&
                oldItem.title == newItem.title
    }

    override fun areContentsTheSame(
        oldItem: HomeCourseModule,
        newItem: HomeCourseModule
    ): Boolean {
        return oldItem == newItem // 内容一致才不刷新
    }

    /**
     * Null means a changed course always gets a full bind.
     */
    override fun getChangePayload(oldItem: HomeCourseModule, newItem: HomeCourseModule): Any? {
        return null
    }
}
