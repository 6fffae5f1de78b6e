/*
 * Closed set of effects for the station video screen: cases without data are singleton objects,
 * and cases that need values carry them as constructor fields, so a when over the type can be
 * exhaustive.
 */
package com.cyvarix.taoliapp.roadmap.station.video

sealed class StationVideoEffect {
    object Idle : StationVideoEffect()
    /**
     * Position and duration travel together, so a receiver can work out progress without reading
     * other state.
     */
    class ProgressChanged(val position: Int, val duration: Int) : StationVideoEffect()
    class PinyinToggled(val enabled: Boolean) : StationVideoEffect()
    object Replay : StationVideoEffect()
    object Pause : StationVideoEffect()
    object Back : StationVideoEffect()
    /**
     * Carries the same station, chapter and grade identifiers as StationVideoState, plus the
     * videoId to open.
     */
    class OpenVideo(val stationId: String,
                    val stationPosition: Int,
                    val chapterId: String,
                    val gradeCode: Int,
                    val gradeId: String,
                    val videoId: String,) : StationVideoEffect()

    object Exit : StationVideoEffect()
    class LoopChanged(val loopNum: Int) : StationVideoEffect()
    class CaptionTypeChanged(val captionType: Int) : StationVideoEffect()
    class CaptionGuideToggled(val showCaptionGuide: Boolean) : StationVideoEffect()
    class SpeedChanged(val speed: Float) : StationVideoEffect()
    class PlayerStateChanged(val playerState: Int) : StationVideoEffect()
    object Finish : StationVideoEffect()

}
