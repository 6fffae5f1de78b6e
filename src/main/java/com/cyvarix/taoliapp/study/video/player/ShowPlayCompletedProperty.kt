/*
 * Function object that reads isShowPlayCompleted from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object ShowPlayCompletedProperty : (VideoPlayerState) -> Boolean {
  override fun invoke(state: VideoPlayerState): Boolean = state.isShowPlayCompleted
}
