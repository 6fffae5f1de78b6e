/*
 * Sealed set of inputs that a live-replay page can send: a subclass that carries data is a class,
 * and one that carries none is a singleton object, so a `when` over them can be exhaustive.
 */
package com.cyvarix.taoliapp.discover.pager.live

import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardLocalEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveRoomEntity

sealed class LiveReplayEvent {
    class CardLoaded(val entity: LiveCardLocalEntity) : LiveReplayEvent()
    object LoadMoreRequested : LiveReplayEvent()
    object RetryRequested : LiveReplayEvent()
    /**
     * Carries what playback needs: the video id, the stream and cover URLs, a start position and
     * duration as Int, and whether playing should begin at once.
     */
    class PlayRequested(
        val videoId: String,
        val streamVideoUrl: String,
        val videoCoverUrl: String,
        val startPosition: Int,
        val autoPlay: Boolean,
        val duration: Int,
    ) : LiveReplayEvent()

    object BackPressed : LiveReplayEvent()
    class RoomOpened(val liveRoom: LiveRoomEntity) : LiveReplayEvent()
    object TypeSelected : LiveReplayEvent()
    object Dismissed : LiveReplayEvent()
}
