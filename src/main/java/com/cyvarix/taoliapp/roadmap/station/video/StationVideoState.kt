/*
 * Immutable snapshot of the station video screen: identifiers of the current video plus player,
 * speed, caption, loop and translation settings; as a data class it offers copy() for field-wise
 * updates.
 */
package com.cyvarix.taoliapp.roadmap.station.video

import app.common.BuildTypeManager
import app.prefs.StudyVideoConfig
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.player.PlayerState

/**
 * Defaults for pinyinShow and captionList are evaluated on each construction that omits them, so
 * they reflect the config and build type at that moment.
 */
data class StationVideoState(
    val stationId: String = "",
    val stationPosition: Int = 0,
    val chapterId: String = "",
    val gradeCode: Int = 1,
    val gradeId: String = "",
    val videoId: String = "",
    val videoUrl: String = "",
    val playerState: Int = PlayerState.STATE_STARTED,
    val speed: Float = 1.0f,
    val captionType: Int = 1,
    val pinyinShow: Boolean = StudyVideoConfig.LanguageConfigDefaults.isShowPinyin2(),
    val loopNum: Int = 0,
    val showPlayCompleted: Boolean = false,
    val captionHandler: Int = 0,
    // Debug builds start with sample captions
    val captionList: List<SentenceCapEntity> = if (BuildTypeManager.isRuntimeDebug) {
        SampleSentenceProvider.getSentenceCaps()
    } else {
        emptyList()
    },
    val showCaptionGuide: Boolean = false,
    val showTranslating: Boolean = false,
    val translatingIndex: Int = 0,
    val translatingSentence: SentenceCapEntity? = null,
    val isShowBackConfirm : Boolean = false
) {
    // Computed on every read rather than stored, so copy() never carries a stale value;
    // captionHandler 0 gives 1.
    val nextCaptionHandler: Int
        get() = captionHandler + 1
}
