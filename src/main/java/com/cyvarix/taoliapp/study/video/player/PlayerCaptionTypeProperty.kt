/*
 * Function object that reads the playerCaptionType Int from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object PlayerCaptionTypeProperty : (VideoPlayerState) -> Int {
  override fun invoke(state: VideoPlayerState): Int = state.playerCaptionType
}
