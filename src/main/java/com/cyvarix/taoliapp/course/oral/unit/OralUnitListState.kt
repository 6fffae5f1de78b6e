package com.cyvarix.taoliapp.course.oral.unit

import app.prefs.UserCenter
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonMetaEntity
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import tuples.PairFactory

/**
 * State for the oral unit list; a copy is made per change, so the defaults also describe the state
 * before any data loads.
 */
data class OralUnitListState(
    val userId: String = UserCenter.instance.getUserIdOrEmpty(),
    val isVip: Boolean = false,
    val vipLevel: Int = 0,
    val oralVipDate: String = "",
    val isLessonLocked: Boolean = false,
    val lessonScrollPositionTuple: Pair<Int, Int> = PairFactory.create(-1, -1),

    val courseExpandedPosition: Int = 0,
    val unitExpandedPosition: Int = -1,
    val lessonPosition: Int = 0,

    val isContinueLesson: Boolean = false,
    val continueLesson: OralLessonMetaEntity? = null,
    val lastStudyTime: Long = 0L,

    val feedbackCourseId: String = "",
    val feedbackUnitId: String = "",
    val feedbackUnitIndex: Int = 0,
    val feedbackLessonId: String = "",
    val feedbackLessonIndex: Int = 0,
    val isFeedbackSubmitted: Boolean = false,
    val isFloatEntryShown: Boolean = false,
    val floatEntryState: ThirdPartFloatEntryUiState? = null
) {
    /**
     * Only adds one; the caller must check the result against the course count.
     */
    fun getNextCoursePosition() = courseExpandedPosition + 1
    fun getNextLessonPosition() = lessonPosition + 1

    val isVipLevelOne: Boolean
        get() = vipLevel == 1

    /**
     * Prints only the scroll, expansion and continue-lesson fields; user and VIP values are left
     * out of the string.
     */
    override fun toString(): String {
        return "OralUnitListState(lessonScrollPositionTuple=$lessonScrollPositionTuple, unitExpandedPosition=$unitExpandedPosition, continueLesson=$continueLesson, )"
    }
}
