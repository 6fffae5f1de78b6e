/*
 * Puts a fetched video into the pager entry at nextIndex, then prefetches its stream.
 */
package com.cyvarix.taoliapp.course.micro.video

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

class PrefetchNextHandler(
    private val model: MicroVideoDetailViewModel,
    private val nextIndex: Int,
) {
    suspend operator fun invoke(video: VideoEntity) {
        val state = model.state
        val playlist = state.pager
        // If nextIndex is out of range, no entry changes, yet the prefetch still runs.
        playlist.forEachIndexed { index, uiState ->
            if (index == nextIndex) uiState.video = video
        }
        model.state = state.copy(pager = playlist)
        model.prefetchUrl(video.getStreamUrlCompat())
    }
}
