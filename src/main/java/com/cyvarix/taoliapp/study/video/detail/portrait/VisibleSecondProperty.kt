/*
 * Returns the visibleSecond integer carried in a given VideoDetailState.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object VisibleSecondProperty {
    fun get(state: VideoDetailState): Int = state.visibleSecond
}
