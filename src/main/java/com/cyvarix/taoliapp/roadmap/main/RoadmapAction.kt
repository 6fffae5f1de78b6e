/*
 * Lists every action the roadmap screen can raise as one sealed hierarchy, so a when over
 * RoadmapAction can cover all cases without an else branch. Events with no payload are singleton
 * objects. Events with data are plain classes, and without the data modifier they compare by
 * reference, so two Page(1) instances are not equal.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity

sealed class RoadmapAction {
    object Idle : RoadmapAction()
    object Load : RoadmapAction()
    object Refresh : RoadmapAction()
    object Retry : RoadmapAction()
    object Reload : RoadmapAction()
    object Back : RoadmapAction()
    object Close : RoadmapAction()
    object Save : RoadmapAction()
    object Start : RoadmapAction()
    object Submit : RoadmapAction()
    object Finish : RoadmapAction()
    object Skip: RoadmapAction()
    object Pause : RoadmapAction()
    object Resume : RoadmapAction()
    object Share : RoadmapAction()
    object Complete : RoadmapAction()
    object Scroll : RoadmapAction()
    object Expand : RoadmapAction()
    object Collapse : RoadmapAction()
    object Error : RoadmapAction()
    object Empty : RoadmapAction()
    object Like : RoadmapAction()
    object Open : RoadmapAction()
    object Shown : RoadmapAction()
    class Page(val page: Int) : RoadmapAction()
    class Visibility(val visible: Boolean) : RoadmapAction()
    /**
     * Enabled() with no argument means enabled, while SetFlag() below defaults to false.
     */
    class Enabled(val enabled: Boolean = true) : RoadmapAction()
    class Selected(val selected: Boolean) : RoadmapAction()
    class SetFlag(val flag: Boolean = false) : RoadmapAction()
    class IndexChanged(val index: Int) : RoadmapAction()
    class ToggleExpanded(val expanded: Boolean) : RoadmapAction()
    class BannerClicked(val index: Int, val entry: BannerEntity) : RoadmapAction()
    class GradeSelected(val gradeId: String) : RoadmapAction()
    class GradeLoaded(val grade: IxrotorGradeEntity) : RoadmapAction()
    class GradeChosen(val gradeId: String, val order: Int, val gradeName: String) : RoadmapAction()
    class Feedback(val rating: Float, val score: Int, val feedback: String) : RoadmapAction()
    class StationPlayed(val station: RoadmapStationEntity, val playCount: Int) : RoadmapAction()
    class StationSelected(val station: RoadmapStationEntity) : RoadmapAction()
    class PrizeClaim(val stationId: String, val prizeId: String) : RoadmapAction()
    object Dismiss : RoadmapAction()
    /**
     * Carries a station's achievement code together with its obtained flag, and the helpers below
     * decode the code.
     */
    class StationState(
        val station: RoadmapStationEntity,
        val achievementState: Int,
        val obtained: Boolean
    ) : RoadmapAction() {
        // Codes map as 0 not started, -1 failed and 1 passed. Any other value, such as 2, makes
        // all three checks return false.
        fun isNotStarted(): Boolean = achievementState == 0
        fun isFailed(): Boolean = achievementState == -1
        fun isPassed(): Boolean = achievementState == 1
    }
    /**
     * Asks for a station by id only, unlike StationSelected, which carries the whole entity.
     */
    class StationRequest(val stationId: String) : RoadmapAction()
}
