/*
 * One-time navigation effect carrying the clicked index, the mapped video list and the page index;
 * toString prints only the list size, not its items.
 */
package com.cyvarix.taoliapp.user.collect.video

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

sealed class VideoListEffect {
    class NavToVideoDetail(val index: Int, val videos: List<VideoEntity>, val pageIndex: Int) :
        VideoListEffect() {
        override fun toString(): String {
            return "NavToVideoDetail(index=$index, videos=${videos.size}, pageIndex=$pageIndex)"
        }
    }
}
