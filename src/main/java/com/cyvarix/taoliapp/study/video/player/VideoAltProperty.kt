/*
 * Function object that returns a VideoPlayerState's video, a nullable VideoEntity.
 */
package com.cyvarix.taoliapp.study.video.player

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

object VideoAltProperty : (VideoPlayerState) -> VideoEntity? {
  override fun invoke(state: VideoPlayerState): VideoEntity? = state.video
}
