/*
 * Function object that reads the isVideoLiked flag from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object VideoLikedProperty : (VideoPlayerState) -> Boolean {
  override fun invoke(state: VideoPlayerState): Boolean = state.isVideoLiked
}
