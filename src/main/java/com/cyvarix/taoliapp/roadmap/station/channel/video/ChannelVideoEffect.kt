/*
 * Effects emitted for the channel video screen: a Load carrying the resolved video, one-shot
 * signals such as dismiss, replay, exit and translate, and value changes for captions, pinyin,
 * speed, loop, share count, player state, playing and progress.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video

sealed class ChannelVideoEffect {
    /**
     * Repeats the Load action's fields and adds the video id, its URL and whether playback should
     * start at once.
     */
    class Load(
        val stationId: String,
        val stationPosition: Int,
        val chapterId: String,
        val gradeCode: Int,
        val gradeId: String,
        val videoId: String,
        val videoUrl: String,
        val autoPlay: Boolean
    ) : ChannelVideoEffect()

    object Dismiss : ChannelVideoEffect()

    object Replay : ChannelVideoEffect()

    object Exit : ChannelVideoEffect()

    object Translate : ChannelVideoEffect()

    class CaptionTypeChanged(
        val playerCaptionType: Int
    ) : ChannelVideoEffect()

    class PinyinToggled(
        val showPinyin: Boolean
    ) : ChannelVideoEffect()

    class SpeedChanged(
        val speed: Float
    ) : ChannelVideoEffect()

    class LoopChanged(
        val loopNum: Int
    ) : ChannelVideoEffect()

    class ShareCountChanged(
        val videoShareCount: Int
    ) : ChannelVideoEffect()

    class PlayerStateChanged(
        val playerState: Int
    ) : ChannelVideoEffect()

    class PlayingChanged(
        val playing: Boolean
    ) : ChannelVideoEffect()

    class PlayerProgress(
        val currentPosition: Int,
        val duration: Int
    ) : ChannelVideoEffect()
}
