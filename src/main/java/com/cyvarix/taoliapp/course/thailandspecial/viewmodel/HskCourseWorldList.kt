/*
 * Publishes a new ArrayList copy of the word list, so the caller's later edits don't reach the
 * model, then shows success unless stateful is 2.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import ui.model.StateFactory

fun hskCourseWorldList(
    model: SpecialExerciseViewModel,
    worldList: ArrayList<WordInfoItem>
) {
    model.mWordInfo.value = ArrayList(worldList)
    /**显示显示状态页面*/
    if (model.statefulAction.value?.stateful != 2) {
        model.changeStateful(StateFactory.success())
    }
}
