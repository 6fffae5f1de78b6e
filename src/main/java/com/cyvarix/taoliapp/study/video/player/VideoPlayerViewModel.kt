package com.cyvarix.taoliapp.study.video.player

import androidx.lifecycle.viewModelScope
import app.net.fetchApi
import app.prefs.StudyVideoConfig
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.player.PlayerState
import container.AppContainer

/**
 * The video player screen (/app/study/video/video-player): the video the route hands over, its
 * captions from the backend, the player's state and the settings the user picks, like and share.
 * The events carry the names VideoPlayerActivity sends them under (see process).
 */
class VideoPlayerViewModel : MviViewModel<VideoPlayerState, PlaybackState, PlayerEvent>() {

    init {
        state = VideoPlayerState()
    }

    override fun process(event: PlayerEvent) {
        super.process(event)
        when (event) {
            is PlayerEvent.Initialized -> initialize(event)
            // the player's own state changes
            is PlayerEvent.Volume -> state = state.copy(
                playerState = event.volume,
                isShowPlayCompleted = PlayerState.isCompleted(event.volume)
            )
            // "again" on the completion layout
            PlayerEvent.Ended -> state = state.copy(
                isShowPlayCompleted = false,
                playerState = PlayerState.STATE_STARTED
            )
            // back and close
            PlayerEvent.IdleEvent -> {
                VideoPlayerStat.reportLeave(state.from, state.videoId)
                effect = PlaybackState.Idle
            }
            // the controller's settings
            is PlayerEvent.FullScreen -> state = state.copy(isShowPinyin = event.fullScreen)
            is PlayerEvent.Quality -> state = state.copy(loopNum = event.quality)
            is PlayerEvent.PlaybackSpeed -> state = state.copy(speed = event.speed)
            is PlayerEvent.Seek -> state = state.copy(playerCaptionType = event.position)
            // the settings panel: open, close, and its pinyin toggle
            PlayerEvent.Error -> state = state.copy(isSettingsOpening = true)
            PlayerEvent.Stopped -> state = state.copy(isSettingsOpening = false)
            PlayerEvent.Loading -> state = state.copy(isShowPinyin = !state.isShowPinyin)
            // share: the dialog opens, a platform is picked, the dialog goes
            PlayerEvent.Replay -> {
                VideoPlayerStat.reportShare(state.from, state.videoId)
                state = state.copy(isSharing = true)
            }
            is PlayerEvent.SkipTo -> shared()
            PlayerEvent.Released -> state = state.copy(isSharing = false)
            // like
            PlayerEvent.Paused -> like()
            // a word of a caption is tapped (Progress(sentence, word)): the translation panel opens
            // on it and the video pauses until the panel is closed
            is PlayerEvent.Progress -> state.captions.getOrNull(event.position)?.let { sentence ->
                state = state.copy(
                    isShowTranslating = true,
                    translatingIndex = event.duration,
                    translatingSentence = sentence,
                    playerStateBeforeTranslate = state.playerState,
                    playerState = PlayerState.STATE_PAUSED
                )
            }
            // the translation panel is closed: playback goes on as it was
            PlayerEvent.Retry -> state = state.copy(
                isShowTranslating = false,
                playerState = state.playerStateBeforeTranslate ?: state.playerState,
                playerStateBeforeTranslate = null
            )
            else -> Unit
        }
    }

    private fun initialize(event: PlayerEvent.Initialized) {
        state = state.copy(
            from = event.from,
            videoId = event.videoId,
            videoUrl = event.videoUrl,
            videoCoverUrl = event.videoCoverUrl,
            videoShareCount = event.shareCount,
            isVideoLiked = event.liked,
            videoLikeCount = event.likeCount
        )
        VideoPlayerStat.reportView(event.from, event.videoId)
        if (event.videoId.isNotBlank()) fetchVideo()
    }

    private fun fetchVideo() {
        viewModelScope.fetchApi(
            { AppContainer.videoRepository.getVideoDetail(state.videoId, StudyVideoConfig.translateLanguageCode) },
            {
                onSingleFallback { video ->
                    state = state.copy(
                        video = video,
                        videoUrl = state.videoUrl.ifBlank { video.getStreamUrlCompat() },
                        videoCoverUrl = state.videoCoverUrl.ifBlank { video.getCoverUrl() },
                        captions = video.captions ?: emptyList(),
                        captionsHandler = state.nextCaptionsHandler
                    )
                }
            }
        )
    }

    private fun shared() {
        state = state.copy(isSharing = false)
        viewModelScope.fetchApi(
            { AppContainer.videoRepository.increaseShareCount(state.videoId) },
            { onSingleFallback { count -> state = state.copy(videoShareCount = count) } }
        )
    }

    /** A visitor is sent to sign in; a signed-in user's like is turned over and recorded. */
    private fun like() {
        if (!UserCenter.isLogin) {
            effect = PlaybackState.Buffering
            return
        }
        val liked = !state.isVideoLiked
        state = state.copy(
            isVideoLiked = liked,
            videoLikeCount = (state.videoLikeCount + if (liked) 1 else -1).coerceAtLeast(0)
        )
        viewModelScope.fetchApi(
            { AppContainer.videoRepository.recordVideoOperation(UserCenter.userId, UserCenter.username, state.videoId, liked) },
            { }
        )
    }
}
