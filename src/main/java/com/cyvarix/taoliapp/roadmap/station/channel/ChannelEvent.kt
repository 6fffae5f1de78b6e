/*
 * Inputs the channel screen sends to the view model's process method. LoadEpisodes sets the word
 * list and current index, StepChanged and Complete move through steps, MergeEpisodes is answered
 * with a ShowEpisodes effect, and BackPressed notes whether the hardware back key fired.
 */
package com.cyvarix.taoliapp.roadmap.station.channel

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity

sealed class ChannelEvent {

    class BackPressed(val fromPhysicalBack: Boolean = false) : ChannelEvent()
    object ShareClick : ChannelEvent()
    object Reset : ChannelEvent()
    object IntroWordClick : ChannelEvent()
    object Complete : ChannelEvent()

    class LoadEpisodes(
        val stationId: Long,
        val chapterId: Long,
        val index: Int,
        val episodes: List<RxChannelEpisodeEntity>,
        val studyCount: Int,
        val enabled: Boolean
    ) : ChannelEvent()

    class StepChanged(val step: Int) : ChannelEvent()
    class MergeEpisodes(
        val episodes: List<RxChannelEpisodeEntity>,
        val index: Int,
        val count: Int,
        val step: Int
    ) : ChannelEvent()

}
