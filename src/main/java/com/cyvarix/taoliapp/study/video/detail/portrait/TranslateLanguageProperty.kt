/*
 * Returns the nullable translateLanguage LanguageEntity of a VideoDetailState, passing null
 * through unchanged.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity
import app.track.VideoDetailState

private object TranslateLanguageProperty {
    fun get(state: VideoDetailState): LanguageEntity? = state.translateLanguage
}
