/*
 * Holds one snapshot of the study video player screen: the video and its links, like and share
 * counts, playback state and speed, captions and their display options, and flags for the
 * translate, share and settings overlays.
 */
package com.cyvarix.taoliapp.study.video.player

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import app.prefs.StudyVideoConfig
import com.cyvarix.taoliapp.feat.player.PlayerState

data class VideoPlayerState(
  val from: String = "",
  val videoId: String = "",
  val videoUrl: String = "",
  val videoCoverUrl: String = "",
  val videoShareCount: Int = 0,
  val isVideoLiked: Boolean = false,
  val videoLikeCount: Int = 0,
  val video: VideoEntity? = null,
  val playerState: Int = PlayerState.STATE_STARTED,
  val speed: Float = 1.0f,
  val playerCaptionType: Int = 1,
  val isShowPinyin: Boolean = StudyVideoConfig.LanguageConfigDefaults.isShowPinyinDefault(),
  val loopNum: Int = 0,
  val isShowPlayCompleted: Boolean = false,
  val captionsHandler: Int = 0,
  val captions: List<SentenceCapEntity> = emptyList(),
  val isCaptionGuideShowing: Boolean = false,
  val isShowTranslating: Boolean = false,
  val playerStateBeforeTranslate: Int? = null,
  val translatingIndex: Int = 0,
  val translatingSentence: SentenceCapEntity? = null,
  val isSharing: Boolean = false,
  val isSettingsOpening: Boolean = false
) {
  /**
   * Computed on each read as captionsHandler plus one, without changing the stored value, so 0
   * gives 1; at Int.MAX_VALUE the sum wraps to Int.MIN_VALUE.
   */
  val nextCaptionsHandler: Int
    get() {
      return captionsHandler + 1
    }

  /**
   * True only when from matches this literal exactly, so the default empty from gives false.
   */
  val isLiveReplayDetail: Boolean
    get() = from == "live-replay-detail"
}
