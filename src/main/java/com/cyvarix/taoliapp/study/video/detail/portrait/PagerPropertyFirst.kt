/*
 * Returns the nullable pager list of a VideoDetailState; its element type is not checked.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object PagerPropertyFirst {
    fun get(state: VideoDetailState): List<*>? = state.pager
}
