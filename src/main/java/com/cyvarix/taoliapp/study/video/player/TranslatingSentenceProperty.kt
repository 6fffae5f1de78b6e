/*
 * Function object that returns a VideoPlayerState's translatingSentence, a nullable
 * SentenceCapEntity.
 */
package com.cyvarix.taoliapp.study.video.player

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity

object TranslatingSentenceProperty : (VideoPlayerState) -> SentenceCapEntity? {
  override fun invoke(state: VideoPlayerState): SentenceCapEntity? = state.translatingSentence
}
