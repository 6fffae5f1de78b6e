/*
 * Returns the nullable from value of a VideoDetailState, passing null through unchanged.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object FromProperty {
    fun get(state: VideoDetailState): String? = state.from
}
