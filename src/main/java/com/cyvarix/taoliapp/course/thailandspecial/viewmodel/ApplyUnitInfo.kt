/*
 * Stores the unit info on the view model, then resets the stateful action to the default state
 * when none is set or its stateful value isn't 2.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.feat.domain.entity.UnitInfo
import ui.model.StateFactory

suspend fun applyUnitInfo(
    info: UnitInfo,
    model: SpecialExerciseViewModel
) {
    model.unitInfo.value = info
    model.statefulAction.value?.let { stateful ->
        if (stateful.stateful != 2) {
            // 重置状态
            model.changeStateful(StateFactory.defaultState())
        }
    } ?: run {
        model.changeStateful(StateFactory.defaultState())
    }
}
