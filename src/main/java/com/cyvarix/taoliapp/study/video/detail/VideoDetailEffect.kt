/*
 * Declares a sealed set of effect types, each either a singleton object or a class carrying its
 * arguments, so a `when` over VideoDetailEffect can be exhaustive. Two classes carry setup data.
 * InitIndexVideo describes a single video and can turn itself into a one-element VideoEntity list.
 * InitPager carries a ready list with a start index. Their toString overrides render sceneMap
 * through mapToString and summarise lists by size.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.common.util.mapToString

/**
 * The subclasses are plain classes, not data classes, so two instances with equal fields, such as
 * two SelectIndex(2), are not equal under ==.
 */
sealed class VideoDetailEffect {

    object Loading : VideoDetailEffect()

    object Completed : VideoDetailEffect()

    object Empty : VideoDetailEffect()

    object Failed : VideoDetailEffect()

    object Dismiss : VideoDetailEffect()

    class ShowProgress(val progress: Int) : VideoDetailEffect()

    object Finish : VideoDetailEffect()

    object Close : VideoDetailEffect()

    class InitIndexVideo(
        val autoPlay: Boolean,
        val videoId: String,
        val videoUrl: String,
        val title: String? = null,
        val describe: String? = null,
        val videoCoverUrl: String,
        val from: String = "",
        val sceneMap: Map<String, Any>
    ) : VideoDetailEffect() {

        /**
         * Builds a list of exactly one entry from the id, title, describe, URL and cover fields;
         * autoPlay, from and sceneMap are not carried into it.
         */
        fun toVideoEntity(): List<VideoEntity> {
            return listOf(
                VideoEntity(
                    _id = videoId,
                    _title = title,
                    _desc = describe,
                    _videoUrl = videoUrl,
                    _coverUrl = videoCoverUrl
                )
            )
        }

        /**
         * Omits autoPlay and videoCoverUrl, and formats sceneMap with mapToString.
         */
        override fun toString(): String {
            return "InitIndexVideo(videoId='$videoId', videoUrl='$videoUrl', title=$title, describe=$describe, from='$from', sceneMap=${sceneMap.mapToString()})"
        }
    }

    class InitPager(
        val autoPlayPager: Boolean,
        val index: Int,
        val videos: List<VideoEntity>,
        val pageIndex: Int = 1,
        val isSubPlaylist: Boolean = false,
        val from: String = "",
        val sceneMap: Map<String, Any>
    ) : VideoDetailEffect() {

        /**
         * Prints only videos.size, not the entries, and leaves out autoPlayPager.
         */
        override fun toString(): String {
            return "InitPager(index=$index, videos.size=${videos.size}, pageIndex=$pageIndex, isSubPlaylist=$isSubPlaylist, from=$from, sceneMap=${sceneMap.mapToString()})"
        }
    }

    class ShowLanguage(val language: LanguageEntity) : VideoDetailEffect()

    object Pause : VideoDetailEffect()

    object Resume : VideoDetailEffect()

    object Stop : VideoDetailEffect()

    object Rewind : VideoDetailEffect()

    object FastForward : VideoDetailEffect()

    object Mute : VideoDetailEffect()

    class SelectIndex(val index: Int) : VideoDetailEffect()

    class ToggleFullscreen(val fullscreen: Boolean) : VideoDetailEffect()

    class ShowSentence(val sentence: SentenceCapEntity, val position: Int) : VideoDetailEffect()

    class SetLooping(val looping: Boolean) : VideoDetailEffect()

    object Share : VideoDetailEffect()

    object Report : VideoDetailEffect()

    object Like : VideoDetailEffect()

    object Collect : VideoDetailEffect()

    class SelectTab(val tab: Int) : VideoDetailEffect()

    /**
     * speed, like volume below, is a raw Float with no range enforced here.
     */
    class SetPlaybackSpeed(val speed: Float) : VideoDetailEffect()

    class SetSubtitleVisible(val subtitleVisible: Boolean) : VideoDetailEffect()

    object ShowSettings : VideoDetailEffect()

    class SetVolume(val volume: Float) : VideoDetailEffect()

    object Next : VideoDetailEffect()

    object Previous : VideoDetailEffect()

    object Replay : VideoDetailEffect()

    object Skip : VideoDetailEffect()

    /** The translation panel is closed. */
    object CloseTranslate : VideoDetailEffect()

    /** The pager came to rest on the video at this index. */
    class Sync(val index: Int) : VideoDetailEffect()
}
