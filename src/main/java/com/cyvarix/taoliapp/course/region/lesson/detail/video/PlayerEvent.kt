/*
 * Declares the inputs that the lesson video view model accepts through process(). They fall into
 * three groups: user commands (play, pause, retry, toggles), reports from the player view (state,
 * speed, caption type, pinyin, position and node changes), and LessonLoaded, which carries the
 * lesson context when the step starts.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.video

import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.feat.player.PlayerState

/**
 * Because the class is sealed, a when over its values can be exhaustive without an else branch.
 * The data classes compare by value, while the plain classes and objects compare by identity.
 */
sealed class PlayerEvent {

    object PlayRequested : PlayerEvent()

    object PauseRequested : PlayerEvent()

    object ReplayRequested : PlayerEvent()

    object PreviousLessonRequested : PlayerEvent()

    object NextLessonRequested : PlayerEvent()

    object FullscreenToggled : PlayerEvent()

    class PlayerFullscreenChanged(val fullscreen: Boolean) : PlayerEvent()

    object CaptionToggled : PlayerEvent()

    object PinyinToggled : PlayerEvent()

    /**
     * RegionLessonVideoFragment sends this from its PlayerNodeSequencer callback with the node
     * index and the sequencer's auto flag.
     */
    data class InteractNodeUpdated(
        val nodeIndex: Int,
        val isNodeStart: Boolean
    ) : PlayerEvent()

    class PlayerMuteChanged(val muted: Boolean) : PlayerEvent()

    object ShareRequested : PlayerEvent()

    object RetryRequested : PlayerEvent()

    object BackPressed : PlayerEvent()

    data class PlayerStateChanged(
        val playerState: Int
    ) : PlayerEvent()

    data class PlayerCaptionTypeChanged(
        val captionType: Int,
    ) : PlayerEvent()

    data class PlayerLoopNumChanged(
        val loopNum: Int
    ) : PlayerEvent()

    data class PlayerSpeedChanged(
        val speed: Float
    ) : PlayerEvent()

    class NodeIndexChanged(
        val nodeIndex: Int,
    ) : PlayerEvent()

    class NodeRangeChanged(
        val start: Int,
        val end: Int
    ) : PlayerEvent()

    class PlayerPositionChanged(
        val position: Int,
    ) : PlayerEvent()

    data class PlayerPinyinStateChanged(
        val isShow: Boolean
    ) : PlayerEvent()

    /**
     * RegionLessonVideoFragment sends this from onCreate, and only when getOralLessonEntity() is
     * non-null, even though lesson is nullable here.
     */
    class LessonLoaded(
        val courseId: String,
        val unitId: String,
        val unitIndex: Int,
        val lessonId: String,
        val lessonIndex: Int,
        val isPreview: Boolean,
        val lesson: RegionLessonEntity?,
        val requestId: String,
        val loopNum: Int,
        val speedIndex: Int,
        val autoplay: Boolean,
        val speed: Float
    ) : PlayerEvent()
}
