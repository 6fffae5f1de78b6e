/*
 * Lists the inputs the course ViewModel handles: data fetches, study-guide, course, level and
 * category clicks, and changes between active and inactive. Events with no data are singletons.
 * CourseClicked may carry a group, an item or both, its position defaults to -1, and its itemType
 * is constrained by CourseViewType.
 */
package com.cyvarix.taoliapp.course.main

import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseViewType

/**
 * ViewModel的事件处理
 */
sealed class CourseEvent {

    class FetchCourseData(val isRefresh: Boolean = false) : CourseEvent()

    object FetchStudyData : CourseEvent()

    object StudyGuideClicked : CourseEvent()

    class CourseClicked(
        val groupEntity: CourseGroupEntity? = null,
        val itemEntity: CourseItemEntity? = null,
        val position: Int = -1,
        @CourseViewType val itemType: Int = 0,
        val recommend: Boolean = false,
    ) : CourseEvent()

    class LevelClicked(val currSelect: Int = 0) : CourseEvent()

    class CategoryNavSelected(val select: Int) : CourseEvent()

    object Active : CourseEvent()

    object Inactive : CourseEvent()
}
