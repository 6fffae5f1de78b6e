/*
 * Immutable snapshot of the channel video screen: station identity, video metadata, player
 * settings, the caption list and translation progress. As a data class, it offers copy with
 * changed fields and equality over its constructor values.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video

import app.prefs.StudyVideoConfig.LanguageConfigDefaults

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.player.PlayerState

data class ChannelVideoState(
    val stationId: String = "",
    val stationPosition: Int = 0,
    val chapterId: String = "",
    val gradeCode: Int = 1,
    val gradeId: String = "",
    val isPlayVideoOnly: Boolean = false,
    val videoId: String = "",
    val videoUrl: String = "",
    val videoTitle: String = "",
    val videoCoverUrl: String = "",
    val videoShareCount: Int = 0,
    val playerState: Int = PlayerState.STATE_STARTED,
    val speed: Float = 1f,
    val playerCaptionType: Int = 1,
    val isShowPinyin: Boolean = LanguageConfigDefaults.isShowPinyin2(),
    val loopNum: Int = 0,
    val isShowPlayCompleted: Boolean = false,
    val captionsHandler: Int = 0,
    val captions: List<SentenceCapEntity> = emptyList(),
    val isCaptionGuideShowing: Boolean = false,
    val isShowTranslating: Boolean = false,
    val playerStateBeforeTranslate: Int? = null,
    val translatingIndex: Int = 0,
    val translatingSentence: SentenceCapEntity? = null
) {
    /**
     * Always one more than captionsHandler, so a captionsHandler of 4 gives 5. It is computed on
     * each read rather than stored, so it stays out of equals and copy.
     */
    val nextCaptionsHandler: Int
        get() = captionsHandler + 1
}
