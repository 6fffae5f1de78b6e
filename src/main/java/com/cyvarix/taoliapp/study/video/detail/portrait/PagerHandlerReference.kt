/*
 * Indexing `PagerHandlerReference[state]` returns that state's pagerHandler value, widened to
 * Any?.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

object PagerHandlerReference {
    operator fun get(receiver: VideoDetailState): Any? = receiver.pagerHandler
}
