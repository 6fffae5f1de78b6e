/*
 * Defines a closed set of player events: payload-free lifecycle signals, one data class per
 * changed setting (state, speed, enablement, position, pinyin, caption type, range, volume, loop
 * count) and the loaded lesson detail. Because the class is sealed, a `when` over these events can
 * be exhaustive.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.video

import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity
import com.cyvarix.taoliapp.feat.player.PlayerState

sealed class PlayerEvent {

    data object PlayerStarted : PlayerEvent()
    data object PlayerEnded : PlayerEvent()

    data class PlayerStateChanged(val playerState: Int) : PlayerEvent()

    data class PlayerSpeedChanged(val speed: Float) : PlayerEvent()

    data class PlayerEnabledChanged(val isEnabled: Boolean) : PlayerEvent()

    data class LessonDetailLoaded(
        val courseId: String,
        val lessonId: String,
        val lesson: StrokeLessonDetailEntity,
    ) : PlayerEvent()

    data class PlayerPositionChanged(val position: Int) : PlayerEvent()

    data class PlayerPinyinStateChanged(val isShow: Boolean) : PlayerEvent()

    data class PlayerCaptionTypeChanged(val captionType: Int) : PlayerEvent()

    /**
     * Both ends of the range travel in one event, so a receiver gets start and end together.
     */
    data class PlayerRangeChanged(val start: Int, val end: Int) : PlayerEvent()

    data class PlayerVolumeChanged(val volume: Int) : PlayerEvent()

    data class PlayerLoopNumChanged(val loopNum: Int) : PlayerEvent()

    data object PlayerReleased : PlayerEvent()
}
