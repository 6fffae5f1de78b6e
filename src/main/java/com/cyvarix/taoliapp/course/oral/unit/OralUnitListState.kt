/*
 * Holds the immutable state of the oral unit list screen: user and VIP status, scroll and
 * expanded-unit positions, the lesson to continue, and the selected course, unit and lesson. A
 * changed handler counter makes a copied state unequal to the old one, even when the positions are
 * the same.
 */
package com.cyvarix.taoliapp.course.oral.unit

import app.prefs.UserCenter
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonMetaEntity
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState

data class OralUnitListState(
    val userId: String = UserCenter.userIdOrEmpty,
    val userChanged: Boolean = false,
    val oralVipState: Int = 0,
    val oralVipDate: String = "",
    val isNewFeedbackMessage: Boolean = false,
    val lessonScrollPositionTuple: Pair<Int, Int> = Pair(-1, -1),

    val lessonScrollHandler: Int = 0,
    val unitExpandedPosition: Int = -1,
    val unitsHandler: Int = 0,

    val isContinueClosed: Boolean = false,
    val continueLesson: OralLessonMetaEntity? = null,
    val lastStudyTime: Long = 0L,

    val courseId: String = "",
    val unitId: String = "",
    val unitNum: Int = 0,
    val lessonId: String = "",
    val lessonNum: Int = 0,
    val isLastLesson: Boolean = false,
    val lessonOpened: Boolean = false,
    val oralEnglishCourseThirdPartFloatEntryUiState: ThirdPartFloatEntryUiState? = null
) {
    /**
     * Value to pass to copy for the next lesson scroll, for example 3 becomes 4.
     */
    val nextLessonScrollHandler: Int get() = lessonScrollHandler + 1
    val nextUnitsHandler: Int get() = unitsHandler + 1

    /**
     * Only state 1 counts as VIP, so the default 0 and any other value do not.
     */
    val isVip: Boolean
        get() = oralVipState == 1

    /**
     * Prints only three fields, unlike the data class's generated toString.
     */
    override fun toString(): String {
        return "OralUnitListState(lessonScrollPositionTuple=$lessonScrollPositionTuple, unitExpandedPosition=$unitExpandedPosition, continueLesson=$continueLesson, )"
    }
}
