/*
 * Function object that reads the videoLikeCount Int from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object VideoLikeCountProperty : (VideoPlayerState) -> Int {
  override fun invoke(state: VideoPlayerState): Int = state.videoLikeCount
}
