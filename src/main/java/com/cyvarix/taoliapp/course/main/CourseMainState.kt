/*
 * Holds the states the course main screen can be in: idle, loading with a progress value, an error
 * with a code, empty data, a refresh flag, and a course detail carrying a group or course with its
 * position.
 */
package com.cyvarix.taoliapp.course.main

import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseViewType

sealed class CourseMainState() {

    /**
     * 空闲
     */
    object Idle : CourseMainState()

    /**
     * 正在加载中
     */
    class Progress(val progress: Int = 0) : CourseMainState()

    /**
     * 异常
     */
    class ErrorState(val code: Int) : CourseMainState()

    /**
     * 空数据
     */
    object Empty : CourseMainState()

    /**
     * 刷新状态
     */
    class Refreshing(val refreshing: Boolean = false) : CourseMainState()

    /**
     * All fields have defaults, so CourseDetail() carries no group or course and has position -1.
     */
    class CourseDetail(
        val group: CourseGroupEntity? = null,
        val meta: CourseMetaEntity? = null,
        val position: Int = -1,
        @CourseViewType
        val total: Int = 0,
        val selected: Boolean = false
    ) : CourseMainState()

}
