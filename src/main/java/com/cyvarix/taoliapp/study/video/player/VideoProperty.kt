package com.cyvarix.taoliapp.study.video.player

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

/**
 * Function object that returns a VideoPlayerState's video, a nullable VideoEntity.
 */
object VideoProperty : (VideoPlayerState) -> VideoEntity? {
  override fun invoke(state: VideoPlayerState): VideoEntity? = state.video
}
