package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity

/**
 * One-off actions the roadmap screen carries out, such as toasts and navigation, kept apart from
 * lasting state.
 */
sealed class RoadmapEffect {
    class Toast(val text: String) : RoadmapEffect()

    object NavToLogin : RoadmapEffect()
    object NavToVip : RoadmapEffect()
    /**
     * Holds the current and max grade codes so the picker can tell which grades are selectable.
     */
    class NavToGrade(
        val currGradeCode: Int,
        val maxGradeCode: Int,
        val grades: List<IxrotorGradeEntity>
    ) : RoadmapEffect()

    class NavToStation(
        val stationId: String,
        val chapterId: String
    ) : RoadmapEffect()

    object NavToDiscover : RoadmapEffect()
    object NavToEvaluation : RoadmapEffect()
    class NavToShareGradePicture(
        val gradeCode: Int,
        val gradeDesc: String
    ) : RoadmapEffect()
}
