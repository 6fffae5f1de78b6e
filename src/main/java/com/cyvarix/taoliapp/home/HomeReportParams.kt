package com.cyvarix.taoliapp.home

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf

/**
 * 主页上报参数 统一
 */
fun buildReportParams(
    tabIndex: Int,
    tabName: String,
    topTabName: String = "",
    from: String,
    stationId: String = "",
    prizeId: String = "",
    courseId: String = "",
    unitId: String = "",
    unitIndex: Int = 0,
    lessonId: String = "",
    lessonIndex: Int = 0,
    isLastLesson: Boolean = false,
    reportId: String = "",
): ArrayMap<String, out Any> =
    arrayMapOf(
        "tab_index" to tabIndex,
        "tab_name" to tabName,
        "from" to from,
        "station_id" to stationId,
        "prize_id" to prizeId,
        "top_tab_name" to topTabName,
        "course_id" to courseId,
        "unit_id" to unitId,
        "unit_index" to unitIndex,
        "lesson_id" to lessonId,
        "lesson_index" to lessonIndex,
        "is_last_lesson" to isLastLesson,
        "report_id" to reportId,
    )
