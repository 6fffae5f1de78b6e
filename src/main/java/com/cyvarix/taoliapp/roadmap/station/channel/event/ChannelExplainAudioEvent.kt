/*
 * Pairs an index, defaulting to -1, with a playing flag defaulting to false.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.event

import com.cyvarix.taoliapp.fx.common.IProguard

data class ChannelExplainAudioEvent(
    var index: Int = -1,
    var isPlaying: Boolean = false
) : IProguard
