/*
 * Function object that reads the playerState Int from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object PlayerStateProperty : (VideoPlayerState) -> Int {
  override fun invoke(state: VideoPlayerState): Int = state.playerState
}
