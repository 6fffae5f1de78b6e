/*
 * Holds one lesson step's video screen state and replaces it with a copy on every player event
 * that process routes to a handler. LessonDetailLoaded has to come first, because it stores the
 * course, lesson and video ids that the detail fetch, the view report, the share URL and every
 * analytics call read from state. The video detail then arrives asynchronously and fills in the
 * captions, stream URL, title, cover and share count. Opening a translation saves the current
 * player state in answerIndex, and PlayerStarted puts it back. Sharing builds a URL from state,
 * and a successful share refreshes the share count.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.video

import app.course2.CourseAnalytics
import app.course2.buildVideoUrl
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.isChinese
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import app.net.AppCoroutineScope
import app.net.CoroutineLauncher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import container.AppContainer
import app.prefs.StudyVideoConfig
import mobtech.ErrorMapper
import app.share.ShareProxy
import stroke.StrokeCourseStat

class StrokeLessonStepVideoViewModel : MviViewModel<StrokeLessonStepVideoState, VideoAction, PlayerEvent>() {

    init {
        // Gives state a default value before any event arrives, since every handler builds the
        // next state by copying the current one.
        state = StrokeLessonStepVideoState()
    }

    override fun active(active: Boolean?, isFirstActive: Boolean?) {
        super.active(active, isFirstActive)
    }

    override fun inactive(isFirstActive: Boolean?) {
        super.inactive(isFirstActive)
    }

    /**
     * Stores the ids and the lesson's own video URL before fetching, because fetchVideoDetail
     * reads state.videoId; loadVideo later replaces videoUrl with the stream URL from the detail.
     */
    fun onInit(event: PlayerEvent.LessonDetailLoaded) {
        state = state.copy(
                courseId = event.courseId,
                lessonId = event.lessonId,
                videoId = event.lesson.videoId,
                videoUrl = event.lesson.videoUrl
            )
        fetchVideoDetail()
    }

    /**
     * Calls super.process first and then sends each event to one handler; PlayerEnabledChanged is
     * accepted but does nothing.
     */
    override fun process(event: PlayerEvent) {
        super.process(event)
        when (event) {
            is PlayerEvent.LessonDetailLoaded -> {
                onInit(event)
            }
            is PlayerEvent.PlayerStateChanged -> {
                changeScreenMode(event.playerState)
            }
            is PlayerEvent.PlayerSpeedChanged -> {
                setPlaybackSpeed(event.speed)

            }
            is PlayerEvent.PlayerCaptionTypeChanged -> {
                setCaptionType3(event.captionType)
            }
            is PlayerEvent.PlayerPinyinStateChanged -> {
                setSubtitleVisible(event.isShow)
            }
            is PlayerEvent.PlayerLoopNumChanged -> {
                setLoopMode(event.loopNum)
            }
            PlayerEvent.PlayerReleased -> {
                onPlaybackEnded()
            }
            is PlayerEvent.PlayerEnabledChanged -> {

            }
            is PlayerEvent.PlayerRangeChanged -> {
                renderTranslate(event.start, event.end)
            }
            PlayerEvent.PlayerStarted -> {
                restoreLastPosition()
            }
            is PlayerEvent.PlayerVolumeChanged -> {
                // The volume carried by this event is passed as the progress argument of the view
                // report.
                this.reportViewDuration(event.volume)
            }
            is PlayerEvent.PlayerEnded -> {
                // Tracks with the fixed type 3 and the ids stored by onInit, then sets an empty
                // action as the effect.
                CourseAnalytics.trackCourseClick(
                    3,
                    state.courseId,
                    state.lessonId,
                    state.videoId
                )

                effect = VideoAction.VideoActionEmpty
            }
            is PlayerEvent.PlayerPositionChanged -> {
                // The position carried by this event is used both for ShareProxy and inside the
                // share URL.
                shareVideo(event.position)
            }
        }
    }

    /**
     * Launched on AppCoroutineScope.scope rather than viewModelScope. The duration sent is the
     * whole number of seconds between now and state.positionMs, so a now of 125000 with a
     * positionMs of 5000 sends 120.
     */
    fun reportViewDuration(progress: Int) {
        CoroutineLauncher.launchApi(
            AppCoroutineScope.scope,
            request = {
                AppContainer.courseRepository.reportStrokeVideoView(
                    state.lessonId,
                    state.videoId,
                    (TimeUtils.getNowMills() - state.positionMs) / 1000,
                    progress
                )
            })
    }

    /**
     * index selects the caption and range selects its segment. index must be a valid position in
     * captions, while a missing segment falls back to empty text.
     */
    private fun renderTranslate(index: Int, range: Int) {
        val captionList = state.captions
        val caption = captionList[index]

        val hanzi = caption.segments.getOrNull(range)?.hanzi ?: ""
        // Only Chinese text opens the translation, which marks the player paused and clears
        // completed. Any other text leaves state unchanged and only writes a debug log.
        if (hanzi.isChinese()) {
            // remember the current player state so it can be restored when the translation closes
            state = state.copy(
                    playerState = PlayerState.STATE_PAUSED,
                    completed = false,
                    answerIndex = state.playerState,
                    showTranslate = true,
                    rangeFrom = range,
                    currentCaption = caption
                )
        } else {
            LogHelper.logDebug("renderTranslate: not zh of $hanzi", "Translate")
        }
    }

    /**
     * Saves the choice in StudyVideoConfig as well as in state, and resets captionIndex to the
     * caption currently shown.
     */
    private fun setSubtitleVisible(show: Boolean) {
        StudyVideoConfig.isShowPinyin = show
        state = state.copy(
                showSubtitle = show,
                captionIndex = state.currentCaptionNumber
            )
        StrokeCourseStat.trackVideoToggle(
            state.lessonId,
            state.videoId,
            state.autoPlay
        )
    }

    /**
     * Sets captionType on each existing caption object in place and then puts the same list back
     * into state, so any holder of these objects sees the new type too.
     */
    private fun setCaptionType3(newType: Int) {
        val currentState = state
        val captionList = state.captions
        captionList.forEach {
            it.captionType = newType
        }
        state = currentState.copy(
                captionType = newType,
                captions = captionList,
                captionIndex = state.currentCaptionNumber
            )

        StrokeCourseStat.trackVideoProgress(
            state.lessonId,
            state.videoId,
            state.volume
        )
    }

    /**
     * mode is stored as repeatCount unchanged. 3 selects the repeat-3 toast, Int.MAX_VALUE selects
     * the repeat-1 toast, and any other value gets the normal toast, so a mode of 5 stores 5 but
     * shows the normal message.
     */
    private fun setLoopMode(mode: Int) {
        state = state.copy(repeatCount = mode)

        val toastResId = when (mode) {
            3 -> R.string.video_detail_loop_model_repeat_3
            Int.MAX_VALUE -> R.string.video_detail_loop_model_repeat_1
            else -> R.string.video_detail_loop_model_normal
        }

        updateToastEffect(toastResId)

        StrokeCourseStat.trackVideoStep(
            state.lessonId,
            state.videoId,
            state.repeatCount
        )
    }

    private fun setPlaybackSpeed(speed: Float) {
        state = state.copy(playbackSpeed = speed)
        StrokeCourseStat.trackVideoSpeed(
            state.lessonId,
            state.videoId,
            state.playbackSpeed
        )
    }

    /**
     * The early return means completion work runs once per change of player state, not on every
     * repeated event. When the new state counts as completed, the handler sets completed, closes
     * any open translation, reports progress 100 and tracks completion.
     */
    private fun changeScreenMode(playerState: Int) {
        if (playerState == state.playerState) return

        val isPlaying = PlayerState.isCompleted(playerState)
        state = state.copy(
                playerState = playerState,
                completed = isPlaying,
                showTranslate = if (isPlaying) false else state.showTranslate
            )
        if (isPlaying) {
            reportViewDuration(100)

            StrokeCourseStat.trackVideoComplete(state.lessonId, state.videoId)
        }
    }

    /**
     * Restores the player state that renderTranslate saved, or keeps the current one if nothing
     * was saved. It then clears the saved value and closes the translation, so a later restore
     * cannot reuse it.
     */
    private fun restoreLastPosition() {
        state = state.copy(
                playerState = state.answerIndex ?: state.playerState,
                answerIndex = null,
                showTranslate = false
            )
    }

    /**
     * Requests the detail for state.videoId in the configured translation language, with retry
     * allowed, and passes the single result to loadVideo.
     */
    private fun fetchVideoDetail() {
        CoroutineLauncher.fetchApi(
            viewModelScope,
            request = {
                AppContainer.videoRepository.getVideoDetail(
                    state.videoId,
                    StudyVideoConfig.translateLanguageCode
                )
            }) {
            onSingleFallback {
                loadVideo(it, true)
            }
            canRetry {
                true
            }
        }
    }

    private fun loadVideo(videoDetail: VideoEntity, shouldShowLoading: Boolean) {
        // captions that do not start at zero get an empty leading caption
        val captionList: List<SentenceCapEntity> =
            videoDetail.captions?.firstOrNull()?.let {
                // A leading entry is added only when the first caption starts after zero. The new
                // entry has empty text and runs from zero to the first caption's _startTime. If there
                // are no captions, or the first one starts at zero, the list is used as is. Null
                // captions become an empty list.
                if (it.startTimestamp > 0) {
                    // For example, if the first of two captions starts after zero, the list
                    // becomes the empty leading entry followed by both captions, three entries in
                    // all.
                    val list = mutableListOf(
                        SentenceCapEntity(
                            hanziJoin = "",
                            _endTime = it._startTime
                        ),
                    )
                    videoDetail.captions?.apply {
                        list.addAll(this)
                    }
                    list
                } else null

            } ?: videoDetail.captions ?: emptyList()

        // All display fields and the captions come from the one detail result, so they are
        // replaced together in a single copy.
        state = state.copy(
                videoUrl = videoDetail.getStreamUrlCompat(),
                videoTitle = videoDetail.getTitleCompat(),
                videoCoverUrl = videoDetail.getCoverUrl(),
                shareCount = videoDetail.getShareCount(),

                captions = captionList,
                defaultCaptionType = videoDetail.getCaptionType()
            )
    }

    /**
     * Reached from PlayerReleased. It marks the player started and not completed, then tracks a
     * practice entry.
     */
    private fun onPlaybackEnded() {
        state = state.copy(playerState = PlayerState.STATE_STARTED, completed = false)

        StrokeCourseStat.trackPracticeEnter(state.lessonId, state.videoId)
    }

    /**
     * Raises shareCount by one as soon as the request starts, then replaces it with the count
     * returned by getVideoLikeCount. The screen shows the increase at once and later settles on
     * the fetched number.
     */
    private fun reportShareOfCount() {
        CoroutineLauncher.fetchApi(
            viewModelScope, request = {
                AppContainer.videoRepository.getVideoLikeCount(state.videoId)
            }
        ) {
            onStart {
                state = state.copy(
                        shareCount = state.shareCount + 1

                    )
            }
            onSingleFallback { i ->
                state = state.copy(
                        shareCount = i

                    )
            }
        }
    }

    private fun shareVideo(position: Int) {
        // The share URL combines the fixed source "stroke-lesson-detail", the video id, the
        // position, the constant 7 and the course and lesson ids.
        ShareProxy(position).shareUrl(
            buildVideoUrl(
                "stroke-lesson-detail",
                state.videoId,
                position,
                7,
                state.courseId,
                state.lessonId
            ),

            state.videoTitle,
            getFormattedString(R.string.stroke_lesson_share_desc),
            state.videoCoverUrl,
        ) {
            // Only a completed share refreshes the share count.
            onComplete = { platform, i, map ->
                LogHelper.logInfo("share: success")

                reportShareOfCount()
            }
            onError = { platform, i, errcode ->
                viewModelScope.launch {
                    // Error and cancel both wait 200 ms before posting a toast. Because they run
                    // on viewModelScope, the toast is dropped if that scope is cancelled first.
                    delay(200)
                    updateToastEffect(ErrorMapper.getShareErrorMessage(position, errcode))
                }
            }
            onCancel = { platform, i ->
                viewModelScope.launch {
                    delay(200)
                    updateToastEffect(R.string.share_cancel)
                }
            }
        }
    }

}
