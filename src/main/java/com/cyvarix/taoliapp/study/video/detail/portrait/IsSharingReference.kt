/*
 * Indexing `IsSharingReference[state]` returns that state's isSharing value, widened to Any?.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

object IsSharingReference {
    operator fun get(receiver: VideoDetailState): Any? = receiver.isSharing
}
