/*
 * Returns the pagerHandler integer held in a given VideoDetailState.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object PagerHandlerProperty {
    fun get(state: VideoDetailState): Int = state.pagerHandler
}
