/*
 * Holds the state of a paged video detail screen: a list of per-video UI states with the current
 * position, plus flags for the playlist, sharing, settings, fullscreen and translation views;
 * getters derive the current video from that list.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.local.StudyVideoConfig
import com.cyvarix.taoliapp.study.video.translate.TranslatableLanguages
import com.cyvarix.taoliapp.study.video.translate.TranslateLanguageEntity
import playernode.VideoUiState

/**
 * Because pager is a mutable list, copy() passes the same list instance to the new state unless a
 * new list is supplied.
 */
data class VideoDetailState(
    var startTimestamp: Long = TimeUtils.getNowMills(),
    val index: Int = 0,
    val pager: MutableList<VideoUiState> = mutableListOf(),
    val pagerHandler: Int = 0,
    val pageIndex: Int = 1,
    val isSubPlaylist: Boolean = false,
    val playlistOpening: Boolean = false,
    val sharing: Boolean = false,
    val settingsOpening: Boolean = false,

    val showSpell: Boolean = StudyVideoConfig.showSpell,
    val translateLanguage: LanguageEntity = TranslateLanguageEntity(),
    val translateLanguageSetting: Boolean = false,
    val translatableLanguages: List<LanguageEntity> = TranslatableLanguages(),
    val translating: Boolean = false,
    val translatingIndex: Int = 0,
    val translatingSentence: SentenceCapEntity? = null,

    val titleViewAlpha: Float = 1f,

    val isFullscreen: Boolean = false,

    val visibleDurationOfSecond: Int = Int.MAX_VALUE,
    val visibleDurationOfSecondAddByShare: Int = 10,
){
    /**
     * Yields the next counter value, for example pagerHandler 0 gives 1.
     */
    val pagerNotify get() = pagerHandler+1
    /**
     * Throws when pager is empty, as it is by default, and so do video and videoId.
     */
    val videoUiState get() = pager[index]
    val video get() = videoUiState.video
    val videoId get() = videoUiState.video.getIdCompat()

    /**
     * Uses getOrNull so that printing a state with an empty pager shows null instead of throwing.
     */
    override fun toString(): String {
        return "VideoDetailState(index=$index, pager.size=${pager.size}, pageIndex=$pageIndex, isSubPlaylist=$isSubPlaylist, videoUiState=${pager.getOrNull(
            index)})"
    }
}
