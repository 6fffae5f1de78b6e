/*
 * Indexing `TranslatingSentenceReference[state]` returns that state's translatingSentence value,
 * widened to Any?.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import app.track.VideoDetailState

object TranslatingSentenceReference {
    operator fun get(receiver: VideoDetailState): Any? = receiver.translatingSentence
}
