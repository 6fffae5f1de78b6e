/*
 * Inputs the write view model handles: episode loading, character selection, readiness and
 * visibility flags, and playback controls.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.write

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity

sealed class ChannelWriteEvent {
    /**
     * index is a position in the loaded stroke list; out-of-range values are still stored as
     * selectIndex.
     */
    class SelectWord(val index: Int) : ChannelWriteEvent()
    class EpisodeLoaded(var autoPlay: Boolean = false, val episode: RxChannelEpisodeEntity) : ChannelWriteEvent()
    class ReadyChanged(var ready: Boolean) : ChannelWriteEvent()
    class VisibilityChanged(val visible: Boolean) : ChannelWriteEvent()
    object NextWord : ChannelWriteEvent()
    object ReplayEvent : ChannelWriteEvent()
    object RetryEvent : ChannelWriteEvent()
    object ResetEvent : ChannelWriteEvent()
    object PlayFinished : ChannelWriteEvent()
}
