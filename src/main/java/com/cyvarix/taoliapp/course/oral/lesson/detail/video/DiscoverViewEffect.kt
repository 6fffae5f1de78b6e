/*
 * Models the events of the oral lesson video screen as one sealed hierarchy, so a when over
 * DiscoverViewEffect can cover every case without an else branch. Loaded carries the lesson
 * identity and the starting playback settings. User actions that need no data are singleton
 * objects. Player and UI changes are classes that hold their new value.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.feat.player.PlayerState

sealed class DiscoverViewEffect {
    /**
     * Loaded is a plain class rather than a data class, so two instances with equal fields are not
     * equal, and its toString prints only the class name and hash; oralLesson may be null.
     */
    class Loaded(
        val courseId: String,
        val unitId: String,
        val chapterIndex: Int,
        val lessonId: String,
        val lessonType: Int,
        val isTrial: Boolean,
        val oralLesson: OralLessonEntity?,
        val requestId: String,
        val timestamp: Int,
        val playbackMode: Int,
        val isLooping: Boolean,
        val playbackRate: Float
    ) : DiscoverViewEffect()

    object PlayPressed : DiscoverViewEffect()
    object PausePressed : DiscoverViewEffect()
    object NextPressed : DiscoverViewEffect()
    object PreviousPressed : DiscoverViewEffect()
    object ReplayPressed : DiscoverViewEffect()
    object FullscreenToggled : DiscoverViewEffect()

    object ShareClicked : DiscoverViewEffect()
    class NodeSelected(val nodeIndex: Int) : DiscoverViewEffect()
    object VideoCompleted : DiscoverViewEffect()
    object VideoFinished : DiscoverViewEffect()
    object VideoRetry : DiscoverViewEffect()
    class AutoPlayChanged(val enabled: Boolean) : DiscoverViewEffect()
    class LessonIndexSet(val index: Int) : DiscoverViewEffect()

    /**
     * Value-carrying classes such as this one compare by identity, so two events with the same
     * fields are never equal; the toString overrides here give readable log lines instead of
     * hashes.
     */
    class InteractNodeUpdated(val nodeIndex: Int, val isNodeStart: Boolean) : DiscoverViewEffect() {
        override fun toString(): String {
            return "InteractNodeUpdated(nodeIndex=$nodeIndex, isNodeStart=$isNodeStart)"
        }
    }

    class FlagChanged(val flag: Boolean) : DiscoverViewEffect()
    class PlayerCaptionTypeChanged(val captionType: Int) : DiscoverViewEffect() {
        override fun toString(): String {
            return "PlayerCaptionTypeChanged(captionType=$captionType)"
        }
    }
    class ProgressUpdated(val position: Int, val duration: Int) : DiscoverViewEffect()
    class PlayerLoopNumChanged(val loopNum: Int) : DiscoverViewEffect() {
        override fun toString(): String {
            return "PlayerLoopNumChanged(loopNum=$loopNum)"
        }
    }

    class PlayerPinyinStateChanged(val isShow: Boolean) : DiscoverViewEffect() {
        override fun toString(): String {
            return "PlayerPinyinStateChanged(isShow=$isShow)"
        }
    }

    class PlayerSpeedChanged(val speed: Float) : DiscoverViewEffect() {
        override fun toString(): String {
            return "PlayerSpeedChanged(speed=$speed)"
        }
    }

    class PlayerStateChanged(val playerState: Int) : DiscoverViewEffect() {
        override fun toString(): String {
            // Logs the state by its name, resolved through PlayerState.COMPANION.toStateName,
            // rather than as the raw Int.
            return "PlayerStateChanged(playerState=${PlayerState.COMPANION.toStateName(playerState)})"
        }
    }

    object BackPressed : DiscoverViewEffect()
}
