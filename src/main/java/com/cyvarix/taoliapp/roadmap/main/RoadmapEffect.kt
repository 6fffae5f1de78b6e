/*
 * Defines the closed set of one-off effects the roadmap screen can emit. These are toasts,
 * navigation targets that carry what each destination needs, and roadmap-tab actions such as
 * scrolling, unlock results, box-coin popups and opening routes. Because the class is sealed, a
 * when over RoadmapEffect can be exhaustive without an else branch.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.BoxCoinsEntity
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity

sealed class RoadmapEffect {
    class Toast(val text: String) : RoadmapEffect()

    object NavToLogin : RoadmapEffect()
    object NavToVip : RoadmapEffect()
    /**
     * Carries the current and maximum grade codes together with the grade list the destination
     * picks from.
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

    // What the roadmap tab (course.pager.CoursePagerRoadmapFragment) renders besides the above.
    class ScrollToStation(val position: Int) : RoadmapEffect()
    class StationUnlockResult(val dismiss: Boolean) : RoadmapEffect()
    class ShowBoxCoins(val station: RoadmapStationEntity, val index: Int, val box: BoxCoinsEntity) : RoadmapEffect()
    object ToClockIn : RoadmapEffect()
    class OpenRoute(val uri: String) : RoadmapEffect()
    class OpenThirdPart(val entry: String) : RoadmapEffect()
}
