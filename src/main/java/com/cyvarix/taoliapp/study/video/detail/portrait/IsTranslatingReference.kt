/*
 * Indexing `IsTranslatingReference[state]` returns that state's isTranslating value, widened to
 * Any?.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

object IsTranslatingReference {
    operator fun get(receiver: VideoDetailState): Any? = receiver.isTranslating
}
