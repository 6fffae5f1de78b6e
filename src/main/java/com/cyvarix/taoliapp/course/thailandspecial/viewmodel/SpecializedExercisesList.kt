/*
 * Publishes the first special-type unit whose id equals filterUnitId and sets success; a null,
 * empty or unmatched unit list sets the empty state instead.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.feat.domain.entity.UnitInfo
import ui.model.StateFactory

fun specializedExercisesList(
    model: SpecialExerciseViewModel,
    response: UnitInfo,
    filterUnitId: String
) {
/**专项练习数据处理*/
    if (response.unitList.isNullOrEmpty()) {
        model.changeStateful(StateFactory.empty())
        return
    }
    /**下级目录*/
    var specialExerciseList = response.unitList?.filter {
        it.unitId == filterUnitId && it.type == Unit.TYPE_SPECIAL
    } as ArrayList<Unit>?

    if (specialExerciseList.isNullOrEmpty()) {
        model.changeStateful(StateFactory.empty())
        return
    }

    // Only the first match is published and any others are dropped.
    model.mSpecialExerciseLiveData.value = specialExerciseList?.get(0)

    // Success is skipped when stateful is already 2, as in the other handlers.
    if (model.statefulAction.value?.stateful != 2) {
        /**成功后更新状态栏*/
        model.changeStateful(StateFactory.success())
    }
}
