/*
 * Stores a loaded playlist in the video UI state; on the first load only, it also records whether
 * any entries exist.
 */
package com.cyvarix.taoliapp.course.micro.video

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import playernode.VideoUiState

class PlaylistLoadedHandler(
    private val model: MicroVideoDetailViewModel,
    private val firstLoad: Boolean,
) {
    suspend operator fun invoke(playlist: List<VideoEntity>) {
        model.updateState(false) { state -> applyPlaylist(playlist, state) }
        if (firstLoad) {
            model.state = model.state.copy(
                hasPlaylist = playlist.isNotEmpty(),
            )
            // Later loads that come back empty neither change hasPlaylist nor show the empty
            // state.
            if (playlist.isEmpty()) model.showEmptyState()
        }
    }

    private companion object {
        fun applyPlaylist(playlist: List<VideoEntity>, state: VideoUiState) {
            state.video.playlist = playlist
        }
    }
}
