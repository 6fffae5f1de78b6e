/*
 * Function object that reads isShowTranslating from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object ShowTranslatingProperty : (VideoPlayerState) -> Boolean {
  override fun invoke(state: VideoPlayerState): Boolean = state.isShowTranslating
}
