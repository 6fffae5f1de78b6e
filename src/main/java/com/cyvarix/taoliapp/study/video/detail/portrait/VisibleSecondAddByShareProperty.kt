/*
 * Returns the visibleSecondAddByShare integer carried in a given VideoDetailState.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object VisibleSecondAddByShareProperty {
    fun get(state: VideoDetailState): Int = state.visibleSecondAddByShare
}
