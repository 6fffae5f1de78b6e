/*
 * Base for list item providers that show one course group, carrying an optional click listener.
 * statVisible sends an exposure event through CourseStat for each course the RecyclerView reports
 * as visible.
 */
package com.cyvarix.taoliapp.course.main.provider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.cyvarix.taoliapp.course.main.CourseStat
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.stat.statVisible

abstract class BaseCourseProvider<T>(
        var itemItemClickListener: OnItemClickListener? = null
) : BaseItemProvider<T>() {

  fun statVisible(recyclerView: RecyclerView, group: CourseGroupEntity) {
    // A reported position beyond the group's course list, or a null list, is skipped without
    // logging.
    recyclerView.statVisible(
        "CourseProvider#statVisible"
    ) { pos, _ ->
      group.courses?.getOrNull(pos)?.let {
        ("statEvent#CourseProvider#statVisible: 【微课/直播课】触发课程曝光统计 -> " + it.nameCompat).logd()
        CourseStat.courseVisible(it.idCompat)
      }
    }
  }
}
