/*
 * Models the discover view's effects as a sealed class, so a when over them can be exhaustive.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.evaluate

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity

sealed class DiscoverViewEffect {
    /**
     * The only effect with data, pairing the request id with the chosen episode; the others are
     * singleton objects.
     */
    class EpisodeSelected(
        val requestId: String,
        val episode: RxChannelEpisodeEntity,
    ) : DiscoverViewEffect()

    object LessonLoaded : DiscoverViewEffect()
    object PlayPressed : DiscoverViewEffect()
    object PausePressed : DiscoverViewEffect()
    object NextPressed : DiscoverViewEffect()
    object LoopRangeChanged : DiscoverViewEffect()
}
