/*
 * Function object that returns a VideoPlayerState's captions list, which may be null.
 */
package com.cyvarix.taoliapp.study.video.player

object CaptionsProperty : (VideoPlayerState) -> List<*>? {
  override fun invoke(state: VideoPlayerState): List<*>? = state.captions
}
