/*
 * Immutable state with an optional episode and audio-playing flag, both null until set; change it
 * through copy().
 */
package com.cyvarix.taoliapp.roadmap.station.channel.explain

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity

data class ChannelExplainState(
    val episode: RxChannelEpisodeEntity? = null,
    val isAudioPlaying: Boolean? = null,
)
