/*
 * Returns the titleViewAlpha float stored in a given VideoDetailState.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object TitleViewAlphaProperty {
    fun get(state: VideoDetailState): Float = state.titleViewAlpha
}
