/*
 * Sealed set of inputs: Initialize carries a start index and episode list, StepUpdated a step
 * number, and the other six are parameterless singletons, so an exhaustive when needs no else.
 */
package com.cyvarix.taoliapp.roadmap.station.channel

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity

sealed class StationChannelEvent {
    class Initialize(val episodeIndex: Int, val episodes: List<RxChannelEpisodeEntity>) :
        StationChannelEvent()

    object Active : StationChannelEvent()
    object Inactive : StationChannelEvent()
    object IndexUpdated : StationChannelEvent()
    class StepUpdated(val nextStep: Int) : StationChannelEvent()

    object BackClicked : StationChannelEvent()
    object ConfirmBackClicked : StationChannelEvent()
    object ContinueClicked : StationChannelEvent()
}
