/*
 * Fetches roadmap units for a grade from the roadmap repository, keyed by the grade's id and the
 * userId read from the view model's state at call time.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.RoadmapUnitEntity
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.gradeUnitsFetcher(
    grade: IxrotorGradeEntity,
    viewModel: RoadmapViewModel,
): IxrotorResp<List<RoadmapUnitEntity>> {
    return AppContainer
        .roadmapRepository()
        .getRoadmapUnits(
            grade.id,
            viewModel.state.userId,
        )
}
