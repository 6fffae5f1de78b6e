package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductTable

/**
 *    desc   : 课程日程数据
 */
data class CourseProductScheduleModel(
    var isBuy: Boolean = false,
    var courseScheduleList: List<CourseProductTable>? = null
)
