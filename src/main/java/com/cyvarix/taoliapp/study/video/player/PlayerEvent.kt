/*
 * Sealed set of player events: events without data are singleton objects, and events with data are
 * classes holding read-only values, so a `when` over PlayerEvent can cover every case.
 */
package com.cyvarix.taoliapp.study.video.player

sealed class PlayerEvent {
    object IdleEvent : PlayerEvent()
    object Loading : PlayerEvent()
    class Progress(val position: Int, val duration: Int) : PlayerEvent()
    class Buffering(val buffering: Boolean) : PlayerEvent()

    class Initialized(
        val from: String, // live-replay-detail
        val videoId: String,
        val videoUrl: String,
        val videoCoverUrl: String,
        val shareCount: Int,
        val liked: Boolean,
        val likeCount: Int,
    ) : PlayerEvent()  {
        /**
         * Initialized is a plain class rather than a data class, so this override gives a readable
         * form listing all fields; the labels for shareCount, liked and likeCount differ from the
         * property names.
         */
        override fun toString(): String {
            return "Initialized(from='$from', videoId='$videoId', videoUrl='$videoUrl', videoCoverUrl='$videoCoverUrl', videoShareCount='$shareCount', isVideoLiked='$liked', videoLikeCount='$likeCount')"
        }
    }

    object Paused : PlayerEvent()
    object Stopped : PlayerEvent()
    object Released : PlayerEvent()
    class Seek(val position: Int) : PlayerEvent()
    class SkipTo(val position: Int) : PlayerEvent()
    class PlaybackSpeed(val speed: Float) : PlayerEvent()
    class Volume(val volume: Int) : PlayerEvent()
    class FullScreen(val fullScreen: Boolean) : PlayerEvent()
    class Quality(val quality: Int) : PlayerEvent()
    object Replay : PlayerEvent()
    object Error : PlayerEvent()
    object Retry : PlayerEvent()
    object Ended : PlayerEvent()
}
