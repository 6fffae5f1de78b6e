/*
 * Indexing `TranslatingIndexReference[state]` returns that state's translatingIndex value, widened
 * to Any?.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

object TranslatingIndexReference {
    operator fun get(receiver: VideoDetailState): Any? = receiver.translatingIndex
}
