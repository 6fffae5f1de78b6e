/*
 * Lists the discover screen's events as a sealed hierarchy, so a when over DiscoverEvent can cover
 * every case. Events that carry no data are singleton objects, and the rest carry the card, room,
 * URLs, ids or header values that handling them needs.
 */
package com.cyvarix.taoliapp.discover.main

import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardLocalEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveRoomEntity

sealed class DiscoverEvent {

    object EmptyState : DiscoverEvent()

    class LiveCardClicked(val item: LiveCardLocalEntity, val position: Int) : DiscoverEvent()

    object OpenSearch : DiscoverEvent()

    object ScrollToTop : DiscoverEvent()

    class LiveRoomOpened(val liveRoom: LiveRoomEntity) : DiscoverEvent()

    /**
     * Carries the same three strings as VideoPlayed, so only the type tells the two apart.
     */
    class PlayStream(val streamVideoUrl: String, val videoId: String, val videoCoverUrl: String) : DiscoverEvent()

    class VideoPlayed(val videoUrl: String, val videoId: String, val videoCoverUrl: String) : DiscoverEvent()

    object ErrorRetry : DiscoverEvent()

    object Refresh : DiscoverEvent()

    class ColumnHeader(val count: Int, val title: String, val index: Int) : DiscoverEvent()

    class CourseVideoOpened(val courseId: String, val videoId: String) : DiscoverEvent()

    class UriOpened(val uriStr: String) : DiscoverEvent()
}
