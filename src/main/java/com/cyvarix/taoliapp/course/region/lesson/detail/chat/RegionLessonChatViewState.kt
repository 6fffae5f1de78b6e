package com.cyvarix.taoliapp.course.region.lesson.detail.chat

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonPlayerNode
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonNodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonReportEntity

/**
 * Immutable snapshot of the chat lesson screen; every change produces a copy, so defaults describe
 * a screen before any lesson has loaded.
 */
data class RegionLessonChatViewState(
    val courseId: String = "",
    val unitId: String = "",
    val unitIndex: Int = 0,
    val lessonId: String = "",
    val lessonIndex: Int = 0,

    val isReplay: Boolean = false,

    val lesson: RegionLessonEntity? = null,

    val requestId: String = "",

    val startTime: Long = TimeUtils.getNowMills(),

    val videoId: String = "",
    val videoUrl: String = "",

    val currentIndex: Int = 3,

    val isAnswered: Boolean = false,
    val lessonNodes: List<RegionLessonNodeEntity> = emptyList(),

    val playerNodes: List<RegionLessonPlayerNode> = emptyList(),

    val leftNode: RegionLessonNodeEntity? = null,
    val rightNode: RegionLessonNodeEntity? = null,

    val isCorrect: Boolean = false,
    val isPlaying: Boolean = false,
    val isRecording: Boolean = false,
    val userAudioUrl: String = "",

    val isMuted: Boolean = false,
    val isPaused: Boolean = false,
    val isSeeking: Boolean = false,

    val score: Int = 60,

    val progress: Double = 0.0,

    val isSubmitted: Boolean = false,
    val evaluateResult: RegionLessonEvaluateResultEntity? = null,
    val report: RegionLessonReportEntity? = null
) {
    /**
     * Throws a NullPointerException when called before a lesson has been set, so callers must only
     * use it once a lesson is present.
     */
    fun requireLesson(): RegionLessonEntity {
        return this.lesson!!
    }

    /**
     * Prints only the player and node fields, so ids, URLs and the report stay out of log output.
     */
    override fun toString(): String {
        return "RegionLessonChatState(" +
                "playerNodes=$playerNodes, " +
                "leftNode=$leftNode, " +
                "rightNode=$rightNode, " +
                ")"
    }
}
