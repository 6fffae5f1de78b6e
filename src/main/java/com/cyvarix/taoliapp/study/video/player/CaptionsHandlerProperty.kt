/*
 * Function object that reads the captionsHandler Int from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object CaptionsHandlerProperty : (VideoPlayerState) -> Int {
  override fun invoke(state: VideoPlayerState): Int = state.captionsHandler
}
