package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.BoxCoinsEntity
import com.cyvarix.taoliapp.feat.domain.entity.RankRemindEntity
import com.cyvarix.taoliapp.feat.domain.entity.RecallEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity

/**
 * Events the roadmap screen emits; object cases carry no data, so the same instance is shared by
 * every emission.
 */
sealed class RoadmapEvent {
    /**
     * index and count are passed alongside the grade list, so a receiver can place this batch
     * without deriving it from the list.
     */
    class GradesLoaded(val index: Int, val count: Int, val grades: List<IxrotorGradeEntity>) : RoadmapEvent()

    object Cleared : RoadmapEvent()

    class Progress(val progress: Int) : RoadmapEvent()

    class ShowState(val visible: Boolean) : RoadmapEvent()

    object Retried : RoadmapEvent()

    class StationSelected(val gradeId: String, val stationId: String, val chapterId: String) : RoadmapEvent()

    /**
     * isFollow is an Int flag rather than a Boolean, so receivers compare it against numeric
     * values.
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
     * from defaults to an empty string when no origin is given.
     */
    class NavigateFrom(val from: String = "") : RoadmapEvent()
}
