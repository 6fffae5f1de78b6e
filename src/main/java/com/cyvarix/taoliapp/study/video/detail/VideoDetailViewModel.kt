package com.cyvarix.taoliapp.study.video.detail

import androidx.lifecycle.viewModelScope
import app.api2.BehaviorRepository
import app.net.fetchApi
import app.prefs.StudyVideoConfig
import app.track.VideoDetailState
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerCaptionType
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import playernode.VideoUiState

/**
 * The video detail screens (/app/study/video/detail and its landscape form): the videos the route
 * hands over, each video's captions and counts from the backend, the panels (playlist, settings,
 * share, translation), like and collect, the trial time of a video that needs VIP, and where the
 * screen goes next. The events carry the names the activities send them under (see process); the
 * effects are [VideoDetailAction]s.
 */
class VideoDetailViewModel : MviViewModel<VideoDetailState, VideoDetailAction, VideoDetailEffect>() {

    private var countdown: Job? = null

    init {
        state = VideoDetailState()
    }

    override fun process(event: VideoDetailEffect) {
        super.process(event)
        when (event) {
            is VideoDetailEffect.InitIndexVideo -> state = state.copy(
                from = event.from, sceneMap = event.sceneMap, autoPlay = event.autoPlay,
                pager = event.toVideoEntity().map { VideoUiState(video = it) }, index = 0,
            )
            is VideoDetailEffect.InitPager -> state = state.copy(
                from = event.from, sceneMap = event.sceneMap, autoPlay = event.autoPlayPager,
                pager = event.videos.map { VideoUiState(video = it) },
                index = event.index.coerceIn(0, (event.videos.size - 1).coerceAtLeast(0)),
                pageIndex = event.pageIndex, isSubPlaylist = event.isSubPlaylist,
            )
            // the start's data is in: load the video and the trial time, show the switch guide once
            VideoDetailEffect.Finish -> {
                VideoDetailStat.pageStart()
                fetchVideo(state.index)
                fetchVisibleDuration()
                if (state.pager.size > 1 && !StudyVideoConfig.isGuidedSwitch) effect = VideoDetailAction.Back
            }
            VideoDetailEffect.Empty -> StudyVideoConfig.isGuidedSwitch = true
            // moving between the videos: the pager settled, next/previous, a playlist item
            is VideoDetailEffect.Sync -> select(event.index)
            is VideoDetailEffect.SetSubtitleVisible -> select(state.index + if (event.subtitleVisible) 1 else -1)
            is VideoDetailEffect.SelectIndex -> selectPlaylistItem(event.index)
            // back: fullscreen and the translation panel close first
            VideoDetailEffect.Completed -> when {
                state.shouldFullscreen -> state = state.copy(shouldFullscreen = false)
                state.isTranslating -> state = state.copy(isTranslating = false)
                else -> leave()
            }
            is VideoDetailEffect.ToggleFullscreen -> state = state.copy(shouldFullscreen = event.fullscreen)
            is VideoDetailEffect.SetVolume -> state = state.copy(titleViewAlpha = event.volume)
            // the panels: playlist, settings (pinyin, translation language), share, translation
            VideoDetailEffect.Mute -> state = state.copy(isPlaylistOpening = true)
            VideoDetailEffect.FastForward -> state = state.copy(isPlaylistOpening = false)
            VideoDetailEffect.Share -> {
                VideoDetailStat.settingsClick(state.videoId)
                state = state.copy(isSettingsOpening = true, isLanguageSettingOpening = false)
            }
            VideoDetailEffect.Report -> state = state.copy(isSettingsOpening = false, isLanguageSettingOpening = false)
            VideoDetailEffect.ShowSettings -> {
                val show = !state.isShowPinyin
                StudyVideoConfig.isShowPinyin = show
                VideoDetailStat.spellToggle(show)
                state = state.copy(isShowPinyin = show)
            }
            VideoDetailEffect.Pause -> state = state.copy(isLanguageSettingOpening = true)
            is VideoDetailEffect.ShowLanguage -> {
                StudyVideoConfig.translateLanguageCode = event.language.code
                StudyVideoConfig.translateLanguageName = event.language.name
                state = state.copy(translateLanguage = event.language, isLanguageSettingOpening = false)
            }
            VideoDetailEffect.Like, VideoDetailEffect.Close -> state = state.copy(isSharing = true)
            is VideoDetailEffect.SelectTab -> shared(event.tab)
            VideoDetailEffect.Collect -> state = state.copy(isSharing = false)
            is VideoDetailEffect.ShowSentence -> state = state.copy(
                isTranslating = true, translatingSentence = event.sentence, translatingIndex = event.position,
            )
            VideoDetailEffect.CloseTranslate -> state = state.copy(isTranslating = false)
            // the player's controls on the current video
            VideoDetailEffect.Resume -> like()
            VideoDetailEffect.Dismiss -> collect()
            VideoDetailEffect.Failed -> updateCurrent { captionType = nextCaptionType(captionType) }
            VideoDetailEffect.Stop -> updateCurrent { loopMode = (loopMode + 1) % 3 }
            is VideoDetailEffect.SetLooping -> updateCurrent {
                val last = (getCaptions()?.size ?: 1) - 1
                captionIndex = (captionIndex + if (event.looping) 1 else -1).coerceIn(0, last.coerceAtLeast(0))
            }
            is VideoDetailEffect.SetPlaybackSpeed -> state = state.copy(speed = event.speed)
            VideoDetailEffect.Rewind -> completed()
            // dubbing and the VIP overlay's buttons
            VideoDetailEffect.Loading -> state.pager.getOrNull(state.index)?.let { effect = VideoDetailAction.PlayVideo(it.video) }
            VideoDetailEffect.Skip -> effect = VideoDetailAction.Retry
            VideoDetailEffect.Replay -> effect = VideoDetailAction.Refresh
            VideoDetailEffect.Previous -> leave(byVip = true)
            else -> Unit
        }
    }

    override fun active(isFirstVisible: Boolean?, isReVisible: Boolean?) {
        startCountdown()
    }

    override fun inactive(isReInvisible: Boolean?) {
        countdown?.cancel()
    }

    /**
     * Leaving: a plain back closes this screen; the VIP panel's back ([byVip], `isError`) closes every
     * screen above home, as the older detail screen's `Back(isByVip)` did.
     */
    private fun leave(byVip: Boolean = false) {
        VideoDetailStat.pageEnd(state.videoId)
        effect = VideoDetailAction.ShowMessage(isError = byVip)
    }

    private fun select(index: Int) {
        if (index == state.index || index !in state.pager.indices) return
        state = state.copy(index = index, isPlaylistOpening = false, isTranslating = false)
        fetchVideo(index)
    }

    /** In a sub playlist the pager is the playlist; otherwise the item opens its own playlist's screen. */
    private fun selectPlaylistItem(index: Int) {
        if (state.isSubPlaylist) return select(index)
        val playlist = state.video.playlist.orEmpty()
        playlist.getOrNull(index)?.let { VideoDetailStat.playlistItemClick(state.videoId, it.getIdCompat()) } ?: return
        state = state.copy(isPlaylistOpening = false)
        effect = VideoDetailAction.ShowVideoList(index, playlist)
    }

    /** The video at [index] with its captions, counts and playlist. */
    private fun fetchVideo(index: Int) {
        val id = state.pager.getOrNull(index)?.video?.getIdCompat().orEmpty()
        if (id.isBlank()) return
        viewModelScope.fetchApi({
            AppContainer.videoRepository.getVideoDetail(id, StudyVideoConfig.translateLanguageCode, state.from)
        }) {
            onSingleFallback { video ->
                val pager = state.pager.toMutableList()
                val i = pager.indexOfFirst { it.video.getIdCompat() == id }
                if (video != null && i >= 0) {
                    val old = pager[i].video
                    // the route's url and cover stand when the answer has none
                    pager[i] = pager[i].copy(video = video.copy(
                        _videoUrl = video.getStreamUrlCompat().ifBlank { old.getStreamUrlCompat() },
                        _coverUrl = video.getCoverUrl().ifBlank { old.getCoverUrl() },
                    ), playable = pager[i].playable && state.visibleSecond > 0)
                    state = state.copy(pager = pager, pagerHandler = state.pagerHandler + 1)
                }
            }
        }
    }

    /** The trial time left of the videos that need VIP; the server answers it for the user. */
    private fun fetchVisibleDuration(onFetched: ((old: Int) -> Unit)? = null) {
        viewModelScope.fetchApi({ AppContainer.videoRepository.getVisibleDuration() }) {
            onSingleFallback { duration ->
                if (duration != null) {
                    val old = state.visibleSecond
                    setVisibleSecond(duration.remains, duration.addByShare)
                    onFetched?.invoke(old)
                }
            }
        }
    }

    private fun setVisibleSecond(second: Int, addByShare: Int = state.visibleSecondAddByShare) {
        val playable = second > 0
        state = state.copy(
            visibleSecond = second, visibleSecondAddByShare = addByShare,
            pager = state.pager.map { if (it.playable == playable) it else it.copy(playable = playable) },
        )
        if (!playable) VideoDetailStat.vipVisible()
        startCountdown()
    }

    /** While the screen shows, the trial time runs down by the second; at 0 the videos stop. */
    private fun startCountdown() {
        countdown?.cancel()
        if (state.visibleSecond == Int.MAX_VALUE || state.visibleSecond <= 0 || !commonState.isActive) return
        countdown = viewModelScope.launch {
            while (state.visibleSecond > 0) {
                delay(1000)
                val left = state.visibleSecond - 1
                if (left > 0) state = state.copy(visibleSecond = left) else setVisibleSecond(0)
            }
        }
    }

    /** A platform is picked: the share is counted, and the trial time the share adds is shown. */
    private fun shared(platform: Int) {
        VideoDetailStat.sharePlatformClick(state.videoId, platform)
        state = state.copy(isSharing = false)
        val id = state.videoId
        viewModelScope.fetchApi({ AppContainer.videoRepository.increaseShareCount(id) }) {
            onSingleFallback { count ->
                updateVideo(id) { it.copy(_shareCount = count?.toString()) }
                if (state.visibleSecond != Int.MAX_VALUE) fetchVisibleDuration { old ->
                    if (state.visibleSecond > old) effect = VideoDetailAction.SeekTo(state.visibleSecond - old)
                }
            }
        }
    }

    /** A visitor is sent to sign in; a signed-in user's like is turned over and recorded. */
    private fun like() {
        if (!UserCenter.isLogin) {
            effect = VideoDetailAction.Refresh
            return
        }
        val id = state.videoId
        var liked = false
        updateVideo(id) { video -> video.copy().also { it.reverseLike(); liked = it.isLiked() } }
        viewModelScope.fetchApi({
            AppContainer.videoRepository.recordVideoOperation(UserCenter.userId, UserCenter.username, id, liked)
        })
    }

    private fun collect() {
        if (!UserCenter.isLogin) {
            effect = VideoDetailAction.Refresh
            return
        }
        val id = state.videoId
        var collected = false
        updateVideo(id) { video -> video.copy().also { it.reverseCollect(); collected = it.isCollected() } }
        viewModelScope.fetchApi({ BehaviorRepository.collectVideo(id, collected) })
    }

    /** Played to the end: the video counts as learned. */
    private fun completed() {
        val id = state.videoId
        updateCurrent { playCompleted = true }
        if (id.isNotBlank() && UserCenter.isLogin) viewModelScope.fetchApi({ AppContainer.videoRepository.markVideoFinished(id) })
    }

    private fun updateVideo(id: String, change: (VideoEntity) -> VideoEntity) {
        state = state.copy(
            pager = state.pager.map { if (it.video.getIdCompat() == id) it.copy(video = change(it.video)) else it },
            pagerHandler = state.pagerHandler + 1,
        )
    }

    private fun updateCurrent(change: VideoUiState.() -> Unit) {
        val current = state.pager.getOrNull(state.index) ?: return
        val pager = state.pager.toMutableList()
        pager[state.index] = current.copy().apply(change)
        state = state.copy(pager = pager, pagerHandler = state.pagerHandler + 1)
    }

    private fun nextCaptionType(type: Int): Int = when (type) {
        IxrotorPlayerCaptionType.ALL -> IxrotorPlayerCaptionType.ZH
        IxrotorPlayerCaptionType.ZH -> IxrotorPlayerCaptionType.NONE
        else -> IxrotorPlayerCaptionType.ALL
    }
}
