/*
 * Function object that reads the loopNum Int from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object LoopNumProperty : (VideoPlayerState) -> Int {
  override fun invoke(state: VideoPlayerState): Int = state.loopNum
}
