/*
 * One-shot outputs the channel view model emits: a toast, navigate back, hide loading, or show
 * episodes with list position, step, merge index and merge type.
 */
package com.cyvarix.taoliapp.roadmap.station.channel

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity

sealed class ChannelEffect {
    object ShowToast : ChannelEffect()
    object NavigateBack : ChannelEffect()
    class ShowEpisodes(
        val episodes: List<RxChannelEpisodeEntity>,
        val index: Int,
        val count: Int,
        val step: Int,
        val currentMergeStep: Int,
        val mergeType: Int,
    ) : ChannelEffect()

    object HideLoading : ChannelEffect()
}
