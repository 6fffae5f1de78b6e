package com.cyvarix.taoliapp.study.video.player

/**
 * Function object that returns a VideoPlayerState's videoUrl, which may be null.
 */
object VideoUrlProperty : (VideoPlayerState) -> String? {
  override fun invoke(state: VideoPlayerState): String? = state.videoUrl
}
