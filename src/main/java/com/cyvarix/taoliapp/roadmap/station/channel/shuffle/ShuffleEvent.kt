/*
 * Inputs to the shuffle view model: loading an episode with a scheme index and a merge type, a
 * tapped option, and audio play or stop.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.shuffle

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity

sealed class ShuffleEvent {
    class EpisodeLoaded(val episode: RxChannelEpisodeEntity, val index: Int, val progress: Int) : ShuffleEvent()
    class AnswerInput(val index: Int, val text: String) : ShuffleEvent()
    object StopAudio : ShuffleEvent()
    class PlayStem(val index: Int) : ShuffleEvent()
}
