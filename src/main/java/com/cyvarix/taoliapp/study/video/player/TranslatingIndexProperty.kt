/*
 * Function object that reads the translatingIndex Int from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object TranslatingIndexProperty : (VideoPlayerState) -> Int {
  override fun invoke(state: VideoPlayerState): Int = state.translatingIndex
}
