package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.feat.domain.entity.UnitInfo
import ui.model.StateFactory

class RefreshPreviewUnitInfoCollector(
    private val viewModel: SpecialExerciseViewModel
) {
    /**
     * The unit info is stored before the state check, so it is updated even when the state stays
     * unchanged.
     */
    suspend operator fun invoke(value: UnitInfo) {
        viewModel.unitInfo.value = value
        // Switch to the success state unless the current state value is 2
        val statefulAction = viewModel.statefulAction.value
        // A null statefulAction also counts as not 2, so success is set.
        if (statefulAction?.stateful != 2) {
            viewModel.changeStateful(StateFactory.success())
        }
    }
}
