/*
 * Defines every event the channel video screen can emit as a closed sealed hierarchy, so a `when`
 * over ChannelVideoEvent can be exhaustive without an else branch. Initialize carries the station,
 * chapter, grade and video identity and the video URL. Active and Inactive mark lifecycle changes.
 * The remaining subclasses report player settings and caption or button interactions from the
 * view.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video

sealed class ChannelVideoEvent {
    class Initialize(
        val stationId: String,
        val stationPosition: Int,
        val chapterId: String,
        val gradeCode: Int,
        val gradeId: String,
        val videoId: String,
        val videoUrl: String,
    ) : ChannelVideoEvent()

    // lifecycle
    object Active : ChannelVideoEvent()

    object Inactive : ChannelVideoEvent()

    // view
    class PlayerSpeedChanged(val speed: Float) : ChannelVideoEvent()

    class PlayerCaptionTypeChanged(val captionType: Int) : ChannelVideoEvent()

    class PlayerPinyinStateChanged(val show: Boolean) : ChannelVideoEvent()

    class PlayerLoopNumChanged(val loopNum: Int) : ChannelVideoEvent()

    class PlayerStateChanged(val state: Int) : ChannelVideoEvent()

    class CaptionSwitchClicked(val prev: Boolean) : ChannelVideoEvent()

    class CaptionClicked(val position: Int, val wordIndex: Int) : ChannelVideoEvent()

    object PlayerAgainClicked : ChannelVideoEvent()

    object EnterPracticeClicked : ChannelVideoEvent()

    object TranslateCloseClicked : ChannelVideoEvent()
}
