/*
 * Stores the course detail in the model, then switches to the success state unless the stateful
 * value is already 2.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseDetailInfo
import ui.model.StateFactory

/**
 *@role Hsk处理课程详情信息
 */
fun hskCourseInfo(model: SpecialExerciseViewModel, data: CourseDetailInfo) {
    model.courseDetailInfo.value = data
    /**显示显示状态页面*/
    if (model.statefulAction.value?.stateful != 2) {
        model.changeStateful(StateFactory.success())
    }
}
