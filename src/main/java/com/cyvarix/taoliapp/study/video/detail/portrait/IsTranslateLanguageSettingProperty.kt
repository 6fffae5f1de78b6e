/*
 * Returns the isTranslateLanguageSetting flag read from a given VideoDetailState.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object IsTranslateLanguageSettingProperty {
    fun get(state: VideoDetailState): Boolean = state.isTranslateLanguageSetting
}
