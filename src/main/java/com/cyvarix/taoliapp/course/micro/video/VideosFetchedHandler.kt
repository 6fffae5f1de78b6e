/*
 * Appends a fetched page of videos to the pager and moves pageIndex to the new page, keeping the
 * old one in prevPageIndex.
 */
package com.cyvarix.taoliapp.course.micro.video

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import playernode.VideoUiState

class VideosFetchedHandler(
    private val model: MicroVideoDetailViewModel,
    private val page: Int,
) {
    suspend operator fun invoke(videos: List<VideoEntity>) {
        val state = model.state
        // The current playlist is extended
        val playlist = state.pager.toMutableList()
        // Blank-id videos are skipped: 10 fetched with 2 blank ids adds 8 entries and 8
        // prefetches.
        videos.filter { it.getIdCompat().isNotBlank() }.forEach { video ->
            playlist.add(VideoUiState(video = video))
            model.prefetchUrl(video.getStreamUrlCompat())
        }
        model.state = state.copy(
            pager = playlist,
            prevPageIndex = model.state.pageIndex,
            pageIndex = page,
        )
    }
}
