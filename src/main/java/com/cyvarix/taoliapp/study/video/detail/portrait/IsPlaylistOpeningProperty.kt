/*
 * Returns the isPlaylistOpening flag read from a given VideoDetailState.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object IsPlaylistOpeningProperty {
    fun get(state: VideoDetailState): Boolean = state.isPlaylistOpening
}
