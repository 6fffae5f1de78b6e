/*
 * Function object that reads isSettingsOpening from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object SettingsOpeningProperty : (VideoPlayerState) -> Boolean {
  override fun invoke(state: VideoPlayerState): Boolean = state.isSettingsOpening
}
