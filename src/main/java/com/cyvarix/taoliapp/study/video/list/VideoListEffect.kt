/*
 * Sealed set of screen effects: a cache refresh, opening the player for one video, and opening the
 * detail view with a list, start index and page index.
 */
package com.cyvarix.taoliapp.study.video.list

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

sealed class VideoListEffect {
    object RefreshCache : VideoListEffect()
    class NavToVideoPlayer(val video: VideoEntity) : VideoListEffect()

    class NavToVideoDetail(val index: Int, val videos: List<VideoEntity>, val pageIndex: Int) :
        VideoListEffect() {
        /**
         * Prints only the list size, keeping log lines short.
         */
        override fun toString(): String {
            return "NavToVideoDetail(index=$index, videos=${videos.size}, pageIndex=$pageIndex)"
        }
    }
}
