/*
 * A sealed set of exactly two intents, so a when over them can be exhaustive without an else
 * branch.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.explain

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity

sealed class ChannelExplainIntent {

    class ShowEpisode(val episode: RxChannelEpisodeEntity) : ChannelExplainIntent()

    class SelectIndex(val index: Int) : ChannelExplainIntent()
}
