/*
 * Returns the nullable translatableLanguages list of a VideoDetailState; its element type is not
 * checked.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

private object TranslatableLanguagesProperty {
    fun get(state: VideoDetailState): List<*>? = state.translatableLanguages
}
