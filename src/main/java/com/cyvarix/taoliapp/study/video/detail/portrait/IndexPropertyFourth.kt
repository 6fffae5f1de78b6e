/*
 * Returns the index field of a given VideoDetailState as an Int.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object IndexPropertyFourth {
    fun get(state: VideoDetailState): Int = state.index
}
