package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductTeacher

/**
 *    desc   : 课程老师数据
 */
data class CourseProductTeacherModel(
    var courseTeacherList: List<CourseProductTeacher>? = null
)
