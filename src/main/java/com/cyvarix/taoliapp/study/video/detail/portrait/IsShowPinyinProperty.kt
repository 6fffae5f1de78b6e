/*
 * Returns the isShowPinyin flag read from a given VideoDetailState.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object IsShowPinyinProperty {
    fun get(state: VideoDetailState): Boolean = state.isShowPinyin
}
