/*
 * Defines the closed set of messages the video player takes. Commands without data are singleton
 * objects, and commands with data such as seek, volume, speed or fullscreen are classes holding
 * that value. Two start-up events bring in either a page of videos with a starting index or a
 * single video given by id, URL and cover. Because the class is sealed, a `when` over PlayerEvent
 * can cover every case without an else branch.
 */
package com.cyvarix.taoliapp.course.micro.video

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.common.util.mapToString

// 播放器事件
sealed class PlayerEvent {
    object PlayerResume : PlayerEvent()
    object PlayerPause : PlayerEvent()
    object PlayerStop : PlayerEvent()
    class PlayerSeek(val position: Int) : PlayerEvent()
    object PlayerStart : PlayerEvent()
    object PlayerEnd : PlayerEvent()
    object PlayerReplay : PlayerEvent()
    object PlayerNext : PlayerEvent()
    object PlayerPrevious : PlayerEvent()
    class PlayerVolume(val volume: Int) : PlayerEvent()
    object PlayerMute : PlayerEvent()
    object PlayerUnmute : PlayerEvent()
    class PlayerQuality(val quality: Int) : PlayerEvent()
    class PlayerFullscreen(val fullscreen: Boolean) : PlayerEvent()
    class PlayerLoop(val looping: Boolean) : PlayerEvent()
    class PlayerProgress(val progress: Float) : PlayerEvent()
    class PlayerSpeed(val speed: Float) : PlayerEvent()
    class PlayerRate(val rate: Int) : PlayerEvent()
    object PlayerRefresh : PlayerEvent()
    object PlayerRetry : PlayerEvent()
    object PlayerSpeedUp : PlayerEvent()
    object PlayerSpeedDown : PlayerEvent()

    /**
     * Starts a playlist: index picks the starting video in videos, pageIndex defaults to 1, and
     * subPlaylist and from default to false and empty.
     */
    class InitPager(
        val index: Int,
        val videos: List<VideoEntity>,
        val pageIndex: Int = 1,
        val subPlaylist: Boolean = false,
        val from: String = "",
        val sceneMap: Map<String, Any?>,
    ) : PlayerEvent() {
        override fun toString(): String {
            // Logs only the list size, not the entities, so a long playlist stays one short log
            // line; sceneMap is written out through mapToString.
            return "InitPager(index=$index, videos.size=${videos.size}, pageIndex=$pageIndex, isSubPlaylist=$subPlaylist," +
                    " from=$from, sceneMap=${sceneMap.mapToString()})"
        }
    }

    /**
     * Describes one video directly; title and describe may be null, while id, URL and cover are
     * required.
     */
    class InitIndexVideo(
        val videoId: String,
        val videoUrl: String,
        val title: String? = null,
        val describe: String? = null,
        val videoCoverUrl: String,
        val from: String = "",
        val sceneMap: Map<String, Any?>,
    ) : PlayerEvent() {
        override fun toString(): String {
            return "InitIndexVideo(videoId='$videoId', videoUrl='$videoUrl', title=$title, describe=$describe," +
                    " from='$from', sceneMap=${sceneMap.mapToString()})"
        }

        /**
         * Wraps this event's fields into a single-element list so that one video can be handled as
         * a list; from and sceneMap are not carried into the entity.
         */
        fun toVideoList(): List<VideoEntity> {
            return listOf(
                VideoEntity(
                    _id = videoId,
                    _title = title,
                    _desc = describe,
                    _videoUrl = videoUrl,
                    _coverUrl = videoCoverUrl,
                )
            )
        }
    }

    /**
     * Pairs a caption sentence with an index.
     */
    class SentenceCaption(val sentence: SentenceCapEntity, val index: Int) : PlayerEvent()

    class PlayerCaptionToggle(val captionsEnabled: Boolean) : PlayerEvent()
}
