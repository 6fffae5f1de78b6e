/*
 * Function object that reads the playback speed Float from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object SpeedProperty : (VideoPlayerState) -> Float {
  override fun invoke(state: VideoPlayerState): Float = state.speed
}
