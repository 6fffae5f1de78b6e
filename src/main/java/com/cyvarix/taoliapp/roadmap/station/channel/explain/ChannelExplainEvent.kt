/*
 * Sealed event hierarchy, so a when over it can be checked exhaustively by the compiler.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.explain

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity

sealed class ChannelExplainEvent {

    class Active(val isReVisible: Boolean) : ChannelExplainEvent()

    /**
     * A data-free singleton, so it is matched by identity, as AudioPlayClicked is.
     */
    object Inactive : ChannelExplainEvent()

    class Initialize(val episode: RxChannelEpisodeEntity) : ChannelExplainEvent()

    object AudioPlayClicked : ChannelExplainEvent()
}
