/*
 * Returns the isSettingsOpening flag read from a given VideoDetailState.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object IsSettingsOpeningProperty {
    fun get(state: VideoDetailState): Boolean = state.isSettingsOpening
}
