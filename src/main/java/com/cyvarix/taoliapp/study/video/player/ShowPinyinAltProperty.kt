/*
 * Function object that reads isShowPinyin from a VideoPlayerState.
 */
package com.cyvarix.taoliapp.study.video.player

object ShowPinyinAltProperty : (VideoPlayerState) -> Boolean {
  override fun invoke(state: VideoPlayerState): Boolean = state.isShowPinyin
}
