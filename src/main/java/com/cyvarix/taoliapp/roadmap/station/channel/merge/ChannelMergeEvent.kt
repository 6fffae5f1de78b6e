/*
 * Inputs for the merge view model: an episode arriving, an option chosen by index and character,
 * and a request to play one stem's audio.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.merge

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity

sealed class ChannelMergeEvent {
    class EpisodeLoaded(val episode: RxChannelEpisodeEntity) : ChannelMergeEvent()
    class LetterAnswered(val index: Int, val char: String) : ChannelMergeEvent()
    class StemPlayRequested(val stemIndex: Int) : ChannelMergeEvent()
}
