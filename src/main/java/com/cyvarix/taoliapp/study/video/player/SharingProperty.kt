/*
 * Function object that reads the isSharing flag from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object SharingProperty : (VideoPlayerState) -> Boolean {
  override fun invoke(state: VideoPlayerState): Boolean = state.isSharing
}
