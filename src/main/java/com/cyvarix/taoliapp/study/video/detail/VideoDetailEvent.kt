/*
 * Defines the closed set of events the video detail screen handles, so a `when` over
 * VideoDetailEvent can cover every case without an else branch. Singleton objects stand for
 * signals with no payload. Classes carry their data, such as list indexes, entities, a share
 * platform, speed, clarity or screen state.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

/**
 * 视频播放细节事件封装
 */
sealed class VideoDetailEvent {

    object Active : VideoDetailEvent()
    object Inactive : VideoDetailEvent()
    object Restarted : VideoDetailEvent()
    /**
     * None of these payload classes is a data class, so equals compares references: two
     * InitIndexVideo events with the same id are not equal.
     */
    class InitIndexVideo(
        val videoId: String,
        val videoUrl: String,
        val title: String? = null,
        val describe: String? = null
    ) : VideoDetailEvent() {
        /**
         * Wraps the lone video in a one-element list, setting only id, title, description and URL,
         * so it has the same list shape as InitPager.videos. Each call builds a new list and a new
         * entity.
         */
        fun getVideos(): List<VideoEntity> = listOf(
            VideoEntity(_id = videoId, _title = title, _desc = describe, _videoUrl = videoUrl)
        )
    }

    /**
     * Gives the start position within videos. When omitted, pageIndex defaults to 1 and
     * isSubPlaylist to false.
     */
    class InitPager(
        val index: Int,
        val videos: List<VideoEntity>,
        val pageIndex: Int = 1,
        val isSubPlaylist: Boolean = false
    ) : VideoDetailEvent() {
        /**
         * Prints the list size instead of every VideoEntity, so log lines stay short: twenty
         * videos opened at index 3 print index=3, videos.size=20.
         */
        override fun toString(): String {
            return "InitPager(index=$index, videos.size=${videos.size}, pageIndex=$pageIndex, isSubPlaylist=$isSubPlaylist)"
        }
    }

    object BackClicked : VideoDetailEvent()

    object CollectClicked : VideoDetailEvent()

    object ShareClicked : VideoDetailEvent()
    object ShareCloseClicked : VideoDetailEvent()

    object SettingsClicked : VideoDetailEvent()
    object SettingsCloseClicked : VideoDetailEvent()

    object SwitchShowSpell : VideoDetailEvent()

    object LanguageMenuClicked : VideoDetailEvent()

    class SharePlatformClicked(val platform: Int) : VideoDetailEvent()

    class LanguageClicked(val language: LanguageEntity) : VideoDetailEvent()

    class SwitchIndex(
        val up: Boolean
    ) : VideoDetailEvent()

    class PlaylistItemClicked(
        val index: Int
    ) : VideoDetailEvent()

    class SentenceClicked(
        val sentence: SentenceCapEntity,
        val index: Int
    ) : VideoDetailEvent()

    object PlaylistEntryClicked : VideoDetailEvent()
    object PlaylistCloseClicked : VideoDetailEvent()

    object DubClicked : VideoDetailEvent()
    object PlayCompletion : VideoDetailEvent()
    object LoopModelClicked : VideoDetailEvent()

    class SentenceIndexClick(prev: Boolean) : VideoDetailEvent()
    object TranslateCloseClicked : VideoDetailEvent()
    object CaptionChangeClicked : VideoDetailEvent()
    /**
     * Speed and clarity arrive as raw numbers; VideoDetailStat turns them into labels such as 1.5X
     * and 720P.
     */
    class SpeedClicked(val speed: Float) : VideoDetailEvent()
    class ClarityClicked(val clarity: Int) : VideoDetailEvent()
    class ScreenMode(val isFullscreen: Boolean) : VideoDetailEvent()
    class TitleViewAlpha(val alpha: Float) : VideoDetailEvent()

    object VipShareClicked : VideoDetailEvent()
    object VipOpenClicked : VideoDetailEvent()
    object VipLoginClicked : VideoDetailEvent()
    object VipBackClicked  : VideoDetailEvent()
}
