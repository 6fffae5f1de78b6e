/*
 * Inputs the discover video tab handles: reload from cache, toggle or hide the category filter,
 * pick a category, or click a video.
 */
package com.cyvarix.taoliapp.discover.pager

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

sealed class DiscoverEvent {
    object ReloadEvent : DiscoverEvent()
    object ToggleFilterEvent : DiscoverEvent()
    object ResetEvent : DiscoverEvent()

    class CategorySelectedEvent(val index: Int) : DiscoverEvent()
    class VideoClickedEvent(
        val video: VideoEntity,
        val position: Int,
    ) : DiscoverEvent()
}
