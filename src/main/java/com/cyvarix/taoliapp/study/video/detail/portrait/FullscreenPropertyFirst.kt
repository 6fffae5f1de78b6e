/*
 * Returns the isFullscreen flag read from a given VideoDetailState.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object FullscreenPropertyFirst {
    fun get(state: VideoDetailState): Boolean = state.isFullscreen
}
