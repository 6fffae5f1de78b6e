package com.cyvarix.taoliapp.study.video.player

/**
 * Function object that reads the videoShareCount Int from a VideoPlayerState.
 */
object VideoShareCountProperty : (VideoPlayerState) -> Int {
  override fun invoke(state: VideoPlayerState): Int = state.videoShareCount
}
