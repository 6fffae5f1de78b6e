package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

/**
 *    desc   : 课程标题数据
 */
data class CourseProductTitleModel(
    var name: String? = ""
)
