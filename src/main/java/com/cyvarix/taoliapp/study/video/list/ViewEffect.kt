/*
 * One-shot effects from the list view model: EmptyEffect after cached videos are restored, and
 * NavToVideoDetail on an item click, carrying the position, the full list and the current page
 * index.
 */
package com.cyvarix.taoliapp.study.video.list

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

sealed class ViewEffect {
    object EmptyEffect : ViewEffect()

    class NavToVideoDetail(
        val index: Int,
        val videos: List<VideoEntity>,
        val pageIndex: Int
    ) : ViewEffect() {
        // Logs only the list size, not every video
        override fun toString(): String {
            return "NavToVideoDetail(index=$index, videos=${videos.size}, pageIndex=$pageIndex)"
        }
    }
}
