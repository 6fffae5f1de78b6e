/*
 * Sealed set of events that the home entrance screen can emit, each carrying only the ids or
 * entities its handler needs. Singleton objects cover actions with no arguments, such as retry,
 * search, profile and close. Classes carry payloads such as course, lesson, chapter or wordbook
 * ids, or a clicked banner, rank-remind or recall entity.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.RankRemindEntity
import com.cyvarix.taoliapp.feat.domain.entity.RecallEntity

sealed class EntranceEvent {
    class TabChanged(val tabIndex: Int) : EntranceEvent()
    class TopTabSelected(val topTabName: String) : EntranceEvent()

    class CourseSelected(val courseId: String) : EntranceEvent()
    class CourseLessonSelected(
        val courseId: String,
        val lessonId: String,
    ) : EntranceEvent()

    /**
     * LessonStarted and LessonResumed carry the same fields, so only the class tells a handler
     * which one it received.
     */
    class LessonStarted(
        val courseId: String,
        val unitId: String,
        val unitIndex: Int,
        val lessonId: String,
        val lessonIndex: Int,
        val completed: Boolean,
    ) : EntranceEvent()

    class LessonResumed(
        val courseId: String,
        val unitId: String,
        val unitIndex: Int,
        val lessonId: String,
        val lessonIndex: Int,
        val completed: Boolean,
    ) : EntranceEvent()

    class BannerClicked(val banner: BannerEntity) : EntranceEvent()
    class RankRemindClicked(val rankRemind: RankRemindEntity) : EntranceEvent()
    class RecallClicked(val recall: RecallEntity) : EntranceEvent()

    object Retry : EntranceEvent()
    object Search : EntranceEvent()
    /**
     * from defaults to empty when no source is given.
     */
    class SearchOpened(val from: String = "") : EntranceEvent()

    object Profile : EntranceEvent()
    class ActiveChanged(val active: Boolean) : EntranceEvent()
    object Dismissed : EntranceEvent()
    object Empty : EntranceEvent()
    object Close : EntranceEvent()

    class UriOpened(val uri: String) : EntranceEvent()

    class ChapterOpened(
        val gradeId: String,
        val stationId: String,
        val chapterId: String,
    ) : EntranceEvent()

    class WordbookOpened(val wordbookId: String) : EntranceEvent()
}
