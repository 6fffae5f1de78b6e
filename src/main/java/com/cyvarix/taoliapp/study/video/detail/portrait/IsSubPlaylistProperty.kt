/*
 * Returns the isSubPlaylist flag read from a given VideoDetailState.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object IsSubPlaylistProperty {
    fun get(state: VideoDetailState): Boolean = state.isSubPlaylist
}
