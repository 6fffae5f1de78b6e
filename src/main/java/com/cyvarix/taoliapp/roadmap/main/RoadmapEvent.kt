/*
 * Defines the closed set of messages exchanged around the roadmap screen. Loaded data, selections,
 * dialog results and navigation requests each get their own subtype, so a when over RoadmapEvent
 * can be exhaustive without an else branch. Subtypes that carry no data are objects: one shared
 * instance, matched with is or ==. Subtypes with fields are plain classes, not data classes, so
 * two instances holding the same values are not equal. They must be matched by type and read field
 * by field, never compared with ==.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.BoxCoinsEntity
import com.cyvarix.taoliapp.feat.domain.entity.RankRemindEntity
import com.cyvarix.taoliapp.feat.domain.entity.RecallEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity

sealed class RoadmapEvent {
    /**
     * Carries a batch of loaded grades together with the index and count values that came with it.
     */
    class GradesLoaded(val index: Int, val count: Int, val grades: List<IxrotorGradeEntity>) : RoadmapEvent()

    object Cleared : RoadmapEvent()

    class Progress(val progress: Int) : RoadmapEvent()

    class ShowState(val visible: Boolean) : RoadmapEvent()

    object Retried : RoadmapEvent()

    class StationSelected(val gradeId: String, val stationId: String, val chapterId: String) : RoadmapEvent()

    /**
     * isFollow is an Int, not a Boolean, so receivers compare it against numeric values.
     */
    class ChapterSelected(
        val gradeId: String,
        val stationId: String,
        val chapterId: String,
        val isFollow: Int
    ) : RoadmapEvent()

    class OpenPage(val url: String) : RoadmapEvent()

    class StationBoxOpened(
        val station: RoadmapStationEntity,
        val position: Int,
        val boxCoinsEntity: BoxCoinsEntity
    ) : RoadmapEvent()

    object Dismissed : RoadmapEvent()

    class BannerClicked(val banner: BannerEntity) : RoadmapEvent()

    class OpenUri(val uri: String) : RoadmapEvent()

    class RankRemind(val rankRemind: RankRemindEntity) : RoadmapEvent()

    class RecallShown(val recallEntity: RecallEntity) : RoadmapEvent()

    class OpenUrl(val url: String) : RoadmapEvent()

    object Emptied : RoadmapEvent()

    class Refreshing(val refreshing: Boolean) : RoadmapEvent()

    /**
     * from defaults to an empty string when the sender gives no origin.
     */
    class NavigateFrom(val from: String = "") : RoadmapEvent()

    // The roadmap tab (course.pager.CoursePagerRoadmapFragment) sends these.
    object AboutClick : RoadmapEvent()
    class BeginnerEvaluateGuideSkip(val skipped: Boolean) : RoadmapEvent()
    class BoxClick(val station: RoadmapStationEntity) : RoadmapEvent()
    object BoxCoinsDismissed : RoadmapEvent()
    /**
     * showFeedback defaults to true, so BoxRewardDone() asks for feedback unless the sender passes
     * false.
     */
    class BoxRewardDone(val showFeedback: Boolean = true) : RoadmapEvent()
    object CertificateConfirmed : RoadmapEvent()
    object MedalConfirmed : RoadmapEvent()
    object ChangeGradeConfirm : RoadmapEvent()
    object ChangeGradeCancel : RoadmapEvent()
    object ChangeGradeTipsDismissed : RoadmapEvent()
    object CoinGuideClick : RoadmapEvent()
    object FetchReset : RoadmapEvent()
    class GradeChanged(val grade: IxrotorGradeEntity) : RoadmapEvent()
    object GradeClick : RoadmapEvent()
    /**
     * Carries the grade's id, numeric code and display name together, so a receiver can set up a
     * grade without looking it up.
     */
    class InitGrade(val gradeId: String, val gradeCode: Int, val gradeName: String) : RoadmapEvent()
    object LessonAppraiseDismissed : RoadmapEvent()
    class OpenBoxCoins(val station: RoadmapStationEntity, val index: Int) : RoadmapEvent()
    /**
     * As with NavigateFrom, an empty from means no origin was given.
     */
    class RefreshRoadmap(val from: String = "") : RoadmapEvent()
    object Retry : RoadmapEvent()
    class ScrollLockStation(val gradeId: String) : RoadmapEvent()
    class StartStation(val station: RoadmapStationEntity, val experience: Int, val coinUnlock: Boolean) : RoadmapEvent()
    class StationLearnedAt(val stationId: String, val prizeId: String) : RoadmapEvent()
    class StationRefreshAt(val stationId: String) : RoadmapEvent()
    /**
     * rate, result and feedback are passed through unchanged; the receiver decides how to validate
     * them.
     */
    class SubmitLessonAppraise(val rate: Float, val result: Int, val feedback: String) : RoadmapEvent()
    object ThirdPartEntryClick : RoadmapEvent()
    object ThirdPartEntryClose : RoadmapEvent()
    class ThirdPartEntryCollapse(val collapsed: Boolean) : RoadmapEvent()
    object VipTipsDismissed : RoadmapEvent()
    object VipUnlockAllDismissed : RoadmapEvent()
}
