/*
 * Function object that reads isCaptionGuideShowing from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object CaptionGuideShowingProperty : (VideoPlayerState) -> Boolean {
  override fun invoke(state: VideoPlayerState): Boolean = state.isCaptionGuideShowing
}
