/*
 * Holds one snapshot of the lesson chat screen as a data class. It carries the course, unit and
 * lesson context, the video, the lesson and player node lists, and the left and right dialog
 * nodes. It also keeps audio, recording and microphone flags, the evaluation result and the final
 * report. A new state is made with `copy`, which shares the same mutable list instances with its
 * source rather than duplicating them.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.chat

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonPlayerNode
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonNodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonReportEntity
import com.cyvarix.taoliapp.feat.player.PlayerState

/**
 * `startTime` is read from the clock in milliseconds when an instance is built with the default;
 * `copy` keeps the source's value unless a new one is passed. `playerState` holds an integer code
 * from `PlayerState`.
 */
data class OralLessonChatState(
    val courseId: String = "",
    val unitId: String = "",
    val unitIndex: Int = 0,
    val lessonId: String = "",
    val lessonIndex: Int = 0,
    val locked: Boolean = false,
    val lesson: OralLessonEntity? = null,
    val requestId: String = "",
    val startTime: Long = TimeUtils.getNowMills(),
    val videoId: String = "",
    val videoUrl: String = "",
    val playerState: Int = PlayerState.STATE_STARTED,
    val recording: Boolean = false,
    val lessonNodes: MutableList<OralLessonNodeEntity> = mutableListOf(),
    val playerNodes: MutableList<OralLessonPlayerNode> = mutableListOf(),
    // 左侧节点
    val leftNode: OralLessonNodeEntity? = null,
    // 右侧节点
    val rightNode: OralLessonNodeEntity? = null,
    val leftAudioPlaying: Boolean = false,
    val rightEnabled: Boolean = false,
    val videoFinished: Boolean = false,
    val userAudioUrl: String = "",
    val evaluating: Boolean = false,
    val rightAudioPlaying: Boolean = false,
    val userAudioPlaying: Boolean = false,
    val countdown: Int = 60,
    val volume: Double = 0.0,
    val micBusy: Boolean = false,
    val evaluateResult: OralLessonEvaluateResultEntity? = null,
    val report: OralLessonReportEntity? = null,
) {
    /**
     * Throws `NullPointerException` while `lesson` is still null, so call it only once a lesson
     * has been set.
     */
    fun requireLesson(): OralLessonEntity {
        return lesson!!
    }

    /**
     * Prints only the player nodes and the left and right nodes, leaving out every other field.
     */
    override fun toString(): String {
        return "OralLessonChatState(" +
                "playerNodes=$playerNodes, leftNode=$leftNode, rightNode=$rightNode, " +
                ")"
    }
}
