/*
 * Holds the lesson chat's whole state in one immutable data class: lesson identifiers, the loaded
 * lesson, video and player data, nodes, audio and recording flags, and evaluation and report
 * results. As a data class it gets copy() for updated states and value equality over every
 * constructor field.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.chat

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonPlayerNode
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonNodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonReportEntity

/** The chat screen calls this state by its shorter name. */
typealias RegionLessonChatState = RegionLessonChatViewState

/**
 * Defaults describe a state with no lesson loaded. startTime is read from TimeUtils.getNowMills()
 * whenever an instance is built without it, while copy() passes the current value, so it keeps its
 * first time.
 */
data class RegionLessonChatViewState(
    val courseId: String = "",
    val unitId: String = "",
    val unitIndex: Int = 0,
    val lessonId: String = "",
    val lessonIndex: Int = 0,

    val isResumed: Boolean = false,

    val lesson: RegionLessonEntity? = null,

    val requestId: String = "",

    val startTime: Long = TimeUtils.getNowMills(),

    val videoId: String = "",
    val videoUrl: String = "",

    val playerState: Int = 3,

    val isCompleted: Boolean = false,
    val lessonNodes: List<RegionLessonNodeEntity> = emptyList(),

    val playerNodes: List<RegionLessonPlayerNode> = emptyList(),

    val leftNode: RegionLessonNodeEntity? = null,
    val rightNode: RegionLessonNodeEntity? = null,

    val isInteracting: Boolean = false,
    val isLeftAudioPlaying: Boolean = false,
    val isRecording: Boolean = false,
    val userAudioUrl: String = "",

    val isRightAudioPlaying: Boolean = false,
    val isUserAudioPlaying: Boolean = false,
    val isRecordPanelVisible: Boolean = false,

    val recordTimer: Int = 60,

    val recordProgress: Double = 0.0,

    val isSubmitting: Boolean = false,
    val evaluateResult: RegionLessonEvaluateResultEntity? = null,
    val report: RegionLessonReportEntity? = null
) {
    fun requireLesson(): RegionLessonEntity {
        // Throws NullPointerException while lesson is still null, so call this only after a lesson
        // has been set.
        return this.lesson!!
    }

    /**
     * Replaces the generated toString with the node fields only, under the alias name; equals and
     * hashCode still cover every field.
     */
    override fun toString(): String {
        return "RegionLessonChatState(" +
                "playerNodes=$playerNodes, " +
                "leftNode=$leftNode, " +
                "rightNode=$rightNode, " +
                ")"
    }
}
