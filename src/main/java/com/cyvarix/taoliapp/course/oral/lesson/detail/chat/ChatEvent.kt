/*
 * Lists the inputs that drive the oral lesson chat: loading a lesson with its course and unit
 * context and a request id, and playback flags. The rest are start, pause, stop, retry, exit and
 * complete controls, plus notices for rendered nodes, progress and player state changes. Because
 * the class is sealed, a `when` over it can cover every case.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.chat

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.feat.player.PlayerState

sealed class ChatEvent {
    class LoadLesson(
        val courseId: String,
        val unitId: String,
        val unitIndex: Int,
        val lessonId: String,
        val lessonIndex: Int,
        val locked: Boolean,
        val lesson: OralLessonEntity,
        val requestId: String
    ) : ChatEvent()

    class PlaybackFlags(val isLeft: Boolean, val muted: Boolean) : ChatEvent()

    object Start : ChatEvent()

    object Pause : ChatEvent()

    /**
     * `isStart` tells whether the notice marks the start of rendering node `index`; `toString`
     * lists both so the two phases stay apart in logs.
     */
    class NodeRendered(val index: Int, val isStart: Boolean) : ChatEvent() {
        override fun toString(): String {
            return "NodeRendered(index=$index, isStart=$isStart)"
        }
    }

    class ProgressChanged(val position: Int) : ChatEvent()

    class PlayerStateChanged(val playerState: Int) : ChatEvent() {
        /**
         * Logs the player state by name through `PlayerState`'s companion rather than as the raw
         * integer.
         */
        override fun toString(): String {
            return "PlayerStateChanged(playerState=${PlayerState.COMPANION.toStateName(playerState)})"
        }
    }

    object Complete : ChatEvent()

    object Retry : ChatEvent()

    object Exit : ChatEvent()

    object Stop : ChatEvent()
}
