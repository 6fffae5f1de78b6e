/*
 * Declares the closed set of chat events, so a `when` over ChatEvent can be exhaustive; requests
 * that carry no arguments are singleton objects.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.chat

import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.feat.player.PlayerState

sealed class ChatEvent {
    class PlaybackFlags(val isLeftNode: Boolean, val last: Boolean) : ChatEvent()

    /**
     * Its fields match, by name and type, the identifier, isResumed, lesson and requestId fields
     * of RegionLessonChatViewState.
     */
    class LessonOpened(
        val courseId: String,
        val unitId: String,
        val unitIndex: Int,
        val lessonId: String,
        val lessonIndex: Int,
        val isResumed: Boolean,
        val lesson: RegionLessonEntity,
        val requestId: String,
    ) : ChatEvent()

    class NodeRendered(
        val index: Int,
        val isStart: Boolean,
    ) : ChatEvent() {
        /**
         * NodeRendered is a plain class, so without this it would print only its class name and
         * hash; equality still compares identity.
         */
        override fun toString(): String {
            return "NodeRendered(index=$index, isStart=$isStart)"
        }
    }

    object CloseRequested : ChatEvent()
    object ExitRequested : ChatEvent()
    object ShowReportRequested : ChatEvent()

    class PlayerStateChanged(val playerState: Int) : ChatEvent() {
        /**
         * Prints the Int state through PlayerState.COMPANION.toStateName instead of the raw
         * number.
         */
        override fun toString(): String {
            return "PlayerStateChanged(playerState=${PlayerState.COMPANION.toStateName(playerState)})"
        }
    }

    class SeekRequested(val position: Int) : ChatEvent()

    object PauseRequested : ChatEvent()
    object ReplayRequested : ChatEvent()
    object NextRequested : ChatEvent()
}
