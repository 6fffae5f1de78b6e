/*
 * Indexing `PagerReference[state]` returns that state's pager value, widened to Any?.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

object PagerReference {
    operator fun get(receiver: VideoDetailState): Any? = receiver.pager
}
