/*
 * Writes a fetched video into the video UI state through updateState, then has the model prefetch
 * the next one.
 */
package com.cyvarix.taoliapp.course.micro.video

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import playernode.VideoUiState

class VideoFetchedHandler(private val model: MicroVideoDetailViewModel) {
    suspend operator fun invoke(video: VideoEntity) {
        // The state update comes first, before prefetching is started.
        model.updateState { state -> applyVideo(video, state) }
        model.prefetchNextVideo()
    }

    private companion object {
        fun applyVideo(video: VideoEntity, state: VideoUiState) {
            state.video = video
        }
    }
}
