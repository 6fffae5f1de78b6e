/*
 * Function object that reads isShowPinyin from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object ShowPinyinProperty : (VideoPlayerState) -> Boolean {
  override fun invoke(state: VideoPlayerState): Boolean = state.isShowPinyin
}
