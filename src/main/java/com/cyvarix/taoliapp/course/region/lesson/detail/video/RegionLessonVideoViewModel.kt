package com.cyvarix.taoliapp.course.region.lesson.detail.video

import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerListener
import app.audio.AudioRecordEvaluator
import app.audio.AudioRecorder
import audio.RecorderConfig
import app.config.SingleParamCallbacks
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.region.lesson.detail.CourseVideoTracker
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonPlayerNode
import app.lesson.LessonRoute
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonNodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.player.PlayerStates
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.StringParser
import com.cyvarix.taoliapp.fx.common.util.containsChinese
import com.cyvarix.taoliapp.fx.common.util.getAppContext
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import app.region.LessonUrls
import config.VideoModes
import app.course2.CourseAnalytics
import app.course2.buildVideoUrl
import container.AppContainer
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.AppCoroutineScope
import app.net.fetchApi
import permission.RecordPermissionHelper
import practice.helper.PracticeFeedbackUtil2
import app.prefs.StudyVideoConfig
import app.share.ShareProxy
import dorvotia.ErrorMapper

class RegionLessonVideoViewModel : MviViewModel<RegionLessonVideoState, VideoSideEffect, PlayerEvent>() {

    private val tag = "RegionLessonVideoViewModel"

    init {
        initState()
        showCaptionGuide()
    }

    val playerListener by lazy { PlayerListener(this) }

    private val audioRecorder by lazy { AudioRecorder(getAppContext(), RecorderListener(this)) }

    private var countdownJob: Job? = null

    override fun active(data: Boolean?, isFirst: Boolean?) {
        CourseVideoTracker.startVideoSession(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            videoMode = state.videoModeWithFlag,
            videoId = state.videoId
        )
    }

    override fun inactive(data: Boolean?) {
        super.inactive(data)
        stopAudio()
        stopRecord()
        CourseVideoTracker.endVideoSession(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            videoMode = state.videoModeWithFlag,
            videoId = state.videoId
        )
    }

    private fun initState() {
        state = RegionLessonVideoState()
    }

    /**
     * Updates fire only on an actual change, so completion is reported once per transition into
     * the completed state rather than on every repeated event.
     */
    private fun setPlayerStatus(playerState: Int) {
        if (playerState != state.playerState) {
            val isCompleted = PlayerStates.isCompleted(playerState)
            state = state.copy(
                    playerState = playerState,
                    isCompleted = isCompleted,
                    isTranslateVisible = if (isCompleted) false else state.isTranslateVisible
                )
            if (isCompleted) {
                // Completion always reports the watch record at 100 percent.
                reportVideoViewDuration(100)
                CourseVideoTracker.viewPlaybackComplete(
                    courseId = state.courseId,
                    unitId = state.unitId,
                    lessonId = state.lessonId,
                    videoMode = state.modeDefault,
                    videoId = state.videoId,
                )
            }
        }
    }

    private fun setRecordingState(
        isRecording: Boolean,
        isEvaluating: Boolean,
        limit: Int,
        progress: Double,
    ) {
        state = state.copy(
                isInteractRecording = isRecording,
                isInteractEvaluating = isEvaluating,
                recordLimit = limit,
                recordProgress = progress,
            )
        // Any transition out of recording stops the countdown, so a late tick cannot switch the
        // recording flag back on.
        if (!isRecording) {
            cancelCountdown()
        }
    }

    private fun updateRecordingState(
        isRecording: Boolean = false,
        isEvaluating: Boolean = false,
        limit: Int = 60,
        progress: Double = 0.0,
    ) {
        setRecordingState(isRecording, isEvaluating, limit, progress)
    }

    // 恢复翻译前的播放状态
    private fun resetSentenceIndex() {
        // If no state was saved, the current player state is kept instead of being overwritten
        // with null.
        state = state.copy(
                playerState = state.oldPlayerState ?: state.playerState,
                oldPlayerState = null,
                isTranslateVisible = false,
            )
    }

    private fun evaluateAudio(file: File, duration: Long) {
        if (LessonUrls.isDebugMode) {
            evaluateAudioOfMock()
        } else {
            evaluateAudioOfRemote(file, duration)
        }
    }

    /**
     * Debug path: after a two-second delay the score alternates between 80 and 50 depending on
     * whether speedLevel is even, and speedLevel is then incremented.
     */
    private fun evaluateAudioOfMock() {
        viewModelScope.launch {
            updateRecordingState(isEvaluating = true)

            delay(2000)
            val evaluateResult = RegionLessonEvaluateResultEntity(
                score = if (StringParser.isEven(LessonUrls.speedLevel)) 80 else 50,
            )
            updateEvaluateResult(evaluateResult)

            LessonUrls.speedLevel += 1
        }
    }

    /**
     * Nothing is submitted when no node is current, so the evaluating state is never entered in
     * that case.
     */
    private fun evaluateAudioOfRemote(file: File, duration: Long) {
        val segment = state.currentNode
        if (segment != null) {
            fetchApi(
                viewModelScope,
                {
                    AppContainer.courseRepository.submitRegionEvaluation(
                        courseId = state.courseId,
                        unitId = state.unitId,
                        lessonId = state.lessonId,
                        requestId = state.requestId,
                        nodeId = segment.id,
                        comment = segment.text,
                        duration = duration,
                        file = file
                    )
                }, handleEvaluateRemote
            )
        }
    }

    private val handleEvaluateRemote = { call: SingleParamCallbacks<RegionLessonEvaluateResultEntity> ->
        call.setOnStart {
            showEvaluatingState()
        }
        call.setOnSuspendAction { evaluateResult ->
            updateEvaluateResult(evaluateResult)
        }
        call.setOnError {
            onEvaluateRemoteError(it)
        }
    }

    /**
     * On failure both flags are cleared, which also cancels the countdown.
     */
    private fun onEvaluateRemoteError(it: IxrotorException) {
        updateRecordingState(isRecording = false, isEvaluating = false)
    }

    private fun showEvaluatingState() {
        updateRecordingState(isRecording = false, isEvaluating = true)
    }

    private fun fetchVideoDetail() {
        fetchApi(
            viewModelScope,
            {
                AppContainer.videoRepository.getVideoDetail(
                    id = state.videoId,
                    targetLang = StudyVideoConfig.getTranslateLanguageCode(),
                )
            },
            handleVideoDetail
        )
    }

    private val handleVideoDetail = { call: SingleParamCallbacks<VideoEntity> ->
        call.setOnSuspendAction {
            applyVideoEntity(it, true)
        }
        call.setCanRetry { true }
    }

    private fun toPlayerNodes(lessonNodes: List<RegionLessonNodeEntity>?): List<RegionLessonPlayerNode> {
        return lessonNodes?.map {
            RegionLessonPlayerNode(
                startTimestamp = it.startTimestamp,
                endTimestamp = it.endTimestampOrMax,
                rawData = it,
            )
        } ?: listOf()
    }

    private fun applyVideoEntity(videoDetailEntity: VideoEntity, callApi: Boolean) {
        val firstCaption = videoDetailEntity.captions?.firstOrNull()
        // When the first caption starts after time zero, an empty placeholder caption is
        // prepended, so captions always cover the span before the first real line and indexes
        // shift by one.
        val captions: List<SentenceCapEntity> = if (firstCaption != null && firstCaption.startTimestamp > 0) {
            // 添加一条空的字幕，用于占位开始之前的时间
            val newCaptions = mutableListOf(
                SentenceCapEntity(
                    endTime = "",
                    startTime = firstCaption.get_startTime(),
                )
            )
            videoDetailEntity.captions?.let {
                newCaptions.addAll(it)
            }
            newCaptions
        } else {
            videoDetailEntity.captions ?: listOf()
        }

        val videoDetail = videoDetailEntity.copy(captions = captions)

        // A fetched detail is cached under the language currently active; a reapplied cached
        // entity (callApi false) leaves both caches unchanged.
        val enVideoEntity = if (callApi && state.isEnglish) {
            videoDetail
        } else {
            state.enVideoEntity
        }
        // Mirror of the English cache rule: only a fresh fetch while in Chinese replaces the
        // Chinese entity.
        val zhVideoEntity = if (!callApi || state.isEnglish) {
            state.zhVideoEntity
        } else {
            videoDetail
        }

        val captionType = videoDetailEntity.captionType

        state = state.copy(
                enVideoEntity = enVideoEntity,
                zhVideoEntity = zhVideoEntity,
                streamUrl = videoDetailEntity.getStreamUrlCompat(),
                shareCount = videoDetailEntity.shareCount,
                captionType = captionType,
                captions = captions,
            )
    }

    private fun resetPlaybackProgress() {
        val reset = state.copy(
            playerState = 3,
            isCompleted = false,
        )
        state = reset

        CourseVideoTracker.clickReplay(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            videoMode = state.modeDefault,
            videoId = state.videoId,
        )
    }

    /**
     * Returns false without playing while recording or when there is no URL, so callers set a
     * playing flag only when playback really started.
     */
    private fun playAudio(audioUrl: String?): Boolean {
        if (state.isInteractRecording) {
            logDebug("playAudio: recording, ignore", tag)
            return false
        }
        if (audioUrl.isNullOrEmpty()) {
            logDebug("playAudio: url is empty", tag)
            return false
        }
        AudioPlayerManager.play(audioUrl, playerListener)
        return true
    }

    private fun startRecord() {
        CourseVideoTracker.clickRefineRecord(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            videoId = state.videoId,
        )
        RecordPermissionHelper.checkRecordPermission(
            fail = this::showRecordFailToast,
            success = this::finishRecording
        )
    }

    private fun showRecordFailToast(it: MutableList<String>) {
        updateToastEffect(R.string.record_fail)
    }

    private fun reportEvaluateResult(evaluateResult: RegionLessonEvaluateResultEntity) {
        fetchApi(viewModelScope, {
            AppContainer.courseRepository.submitRegionLessonResult(
                courseId = state.courseId,
                unitId = state.unitId,
                lessonId = state.lessonId,
                requestId = state.requestId,
                videoMode = state.modeDefault,
                pageType = LessonRoute.toIntValue(state.videoModeWithFlag),
                result = evaluateResult,
            )
        })
    }

    /**
     * The count is bumped locally as soon as the request starts, then replaced by the server value
     * when it arrives.
     */
    private fun reportShareCount() {
        fetchApi(viewModelScope, {
            AppContainer.videoRepository.getVideoLikeCount(state.videoId)
        }) {
            setOnStart { incrementShareCount() }
            setOnSuspendAction { shareCount ->
                state = this@RegionLessonVideoViewModel.state.copy(shareCount = shareCount)
            }
        }
    }

    private fun incrementShareCount() {
        state = this.state.copy(shareCount = this.state.shareCount + 1)
    }

    /**
     * Uses the app-wide scope rather than viewModelScope so the report still runs after this
     * screen is cleared. Duration is whole seconds since state.timestamp, e.g. 125400 ms elapsed
     * gives 125.
     */
    private fun reportVideoViewDuration(percentage: Int) {
        fetchApi(AppCoroutineScope.scope, {
            AppContainer.courseRepository.reportVideoWatchRecord(
                courseId = state.courseId,
                unitIndex = state.unitIndex,
                unitId = state.unitId,
                lessonId = state.lessonId,
                videoId = state.videoId,
                videoType = VideoModes.toVideoType(state.videoMode),
                viewDuration = (TimeUtils.getNowMills() - state.timestamp) / 1000,
                language = if (state.isEnglish) "en" else "zh",
                percentage = percentage,
            )
        })
    }

    private fun resetRecordState() {
        val reset = state.copy(
            nodeIndex = -1,
            isInteractVisible = false,
            isInteractExampleAudioPlaying = false,
            isInteractUserAudioPlaying = false,
            isInteractRecording = false,
            isInteractEvaluating = false,
            interactEvaluateResult = null,
        )
        state = reset
    }

    private fun share(type: Int) {
        val shareProxy = ShareProxy(type)
        val url = buildVideoUrl("region-lesson-detail", state.videoId, type, 8, state.courseId, state.lessonId)
        val title = state.activeVideoEntity?.titleCompat ?: ""
        val desc = getFormattedString(R.string.region_lesson_share_desc)
        val imgUrl = state.activeVideoEntity?.shareCoverUrlCompat ?: ""
        shareProxy.shareUrl(url, title, desc, imgUrl) {
            onComplete { _, _, _ ->
                logInfo("share: success")
                reportShareCount()
            }

            onError { _, _, throwable ->
                shareErrorToast(type, throwable)
            }

            onCancel { _, _ ->
                shareCancelToast()
            }
        }
    }

    /**
     * The toast is delayed 200 ms, presumably so it appears after the share UI has closed.
     */
    private fun shareErrorToast(type: Int, throwable: Throwable) {
        viewModelScope.launch {
            delay(200)
            updateToastEffect(ErrorMapper.toMessage(type, throwable))
        }
    }

    private fun shareCancelToast() {
        viewModelScope.launch {
            delay(200)
            updateToastEffect(R.string.share_cancel)
        }
    }

    /**
     * The guide is shown once: five seconds after creation it appears, the flag is persisted, and
     * it hides three seconds later.
     */
    private fun showCaptionGuide() {
        if (!StudyVideoConfig.isGuidedSwitch) {
            viewModelScope.launch {
                delay(5000)
                state = this@RegionLessonVideoViewModel.state.copy(isCaptionGuideShow = true)
                StudyVideoConfig.isGuidedSwitch = true
                delay(3000)
                state = this@RegionLessonVideoViewModel.state.copy(isCaptionGuideShow = false)
            }
        }
    }

    /**
     * Any playing audio is stopped before recording starts, so playback does not overlap the
     * recording.
     */
    private fun finishRecording() {
        stopAudio()
        audioRecorder.startRecord(RecorderConfig.recordDuration, RecorderConfig.minDuration)
    }

    /**
     * Counts down whole seconds from the recording limit, e.g. a 60000 ms duration shows 60, 59 …
     * 1; any previous countdown is cancelled first so two loops never run together.
     */
    private fun startRecordCountdown() {
        cancelCountdown()
        countdownJob = viewModelScope.launch {
            var limit = (RecorderConfig.recordDuration / 1000).toInt()
            while (limit > 0) {
                updateRecordingState(isRecording = true, limit = limit)
                limit--
                delay(1000)
            }
        }
    }

    private fun stopAudio(completely: Boolean = false) {
        AudioPlayerManager.stop()
        if (completely) {
            AudioPlayerManager.release()
        }
    }

    private fun stopRecord() {
        if (audioRecorder.isRecording()) {
            audioRecorder.stopRecord()
        } else {
            logDebug("stopRecord: audioRecorder is not recording, ignore", tag)
        }
    }

    private fun cancelCountdown() {
        countdownJob?.cancel()
    }

    private fun setLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    /**
     * Switching shows a loading state with player state 4 for two seconds before nodes and video
     * are swapped; if no cached entity exists for the target language, the stream URL is cleared
     * and the detail is fetched again.
     */
    private fun switchVideoLanguage(isEnglish: Boolean) {
        if (isEnglish != state.isEnglish) {
            viewModelScope.launch {
                state = this@RegionLessonVideoViewModel.state.copy(
                        isLoading = false,
                        isSwitchingLanguage = true,
                        playerState = 4,
                    )
                delay(2000)
                resetRecordState()
                val entity = state.getVideoEntity(isEnglish)
                val videoId = state.getVideoIdFor(isEnglish)
                val segments = (if (isEnglish) state.enLessonNodes else state.zhLessonNodes)
                val playerNodes = toPlayerNodes(segments)
                CourseVideoTracker.clickExplainType(
                    courseId = state.courseId,
                    unitId = state.unitId,
                    lessonId = state.lessonId,
                    videoId = videoId,
                    isEnglish = isEnglish,
                )
                // A cached entity avoids a network call, and applyVideoEntity with callApi false
                // keeps both language caches as they are.
                if (entity != null) {
                    // 切换语言
                    state = state.copy(
                            isSwitchingLanguage = false,
                            isEnglish = isEnglish,
                            videoId = videoId,
                            nodes = segments,
                            playerNodes = playerNodes,
                        )
                    applyVideoEntity(entity, false)
                } else {
                    // 切换语言
                    state = state.copy(
                            isSwitchingLanguage = false,
                            isEnglish = isEnglish,
                            videoId = videoId,
                            streamUrl = "",
                            nodes = segments,
                            playerNodes = playerNodes,
                        )
                    fetchVideoDetail()
                }
            }
        } else {
            setLoading(false)
        }
    }

    /**
     * The parameters are a caption index and a segment index within it; captionIndex must be
     * within state.captions or the list access throws, while an out-of-range segmentIndex only
     * yields empty text and is ignored.
     */
    private fun renderTranslate(captionIndex: Int, segmentIndex: Int) {
        val caption = state.captions[captionIndex]
        val hanzi = caption.segments.getOrNull(segmentIndex)?.hanzi.orEmpty()
        if (hanzi.containsChinese()) {
            // The current player state is saved in oldPlayerState so resetSentenceIndex can
            // restore it when the translation is dismissed.
            val newState = state.copy(
                playerState = 4,
                isCompleted = false,
                oldPlayerState = state.playerState,
                isTranslateVisible = true,
                translateSegmentIndex = segmentIndex,
                translateCaption = caption,
            )
            state = newState
        } else {
            logDebug("renderTranslate: not zh of $hanzi", "Translate")
        }
    }

    /**
     * The result is tagged with the current node's segments before it is stored; the effect
     * chooses a feedback sound from the score.
     */
    private fun updateEvaluateResult(evaluateResult: RegionLessonEvaluateResultEntity) {
        val segment = state.currentNode
        evaluateResult.segments = segment?.segments
        state = state.copy(
                isInteractEvaluating = false,
                interactEvaluateResult = evaluateResult
            )
        effect = VideoSideEffect.SeekEffect(PracticeFeedbackUtil2.getEvaluateAudioRes(evaluateResult.score))
    }

    private fun setPlayingFlags(isExample: Boolean, isPlaying: Boolean) {
        state = if (isExample) {
                state.copy(isInteractExampleAudioPlaying = isPlaying)
            } else {
                state.copy(isInteractUserAudioPlaying = isPlaying)
            }
    }

    /**
     * The pinyin preference is persisted and the tracker reports the new state read back from
     * state.
     */
    private fun setAutoPlayEnabled(isAutoPlay: Boolean) {
        StudyVideoConfig.isShowPinyin = isAutoPlay
        state = state.copy(isPinyinShown = isAutoPlay, nextCaptionIndex = state.nextCaptionIndex)

        CourseVideoTracker.clickPinyin(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            videoMode = state.modeDefault,
            videoId = state.videoId,
            isOpen = state.isPinyinShown,
        )
    }

    /**
     * The caption objects are mutated in place, so every holder of this list sees the new caption
     * type.
     */
    private fun setCaptionType2(captionType: Int) {
        val captions = state.captions
        captions.forEach { caption ->
            caption.captionType = captionType
        }
        val newState = state.copy(
            subtitleMode = captionType, captions = captions,
            nextCaptionIndex = state.nextCaptionIndex,
        )
        state = newState

        CourseVideoTracker.clickSubtitle(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            videoMode = state.modeDefault,
            videoId = state.videoId,
            optParam = state.subtitleMode,
        )
    }

    private fun setLoopMode(loopNum: Int) {
        state = this.state.copy(
                loopNum = loopNum,
            )

        // Int.MAX_VALUE stands for endless single-item repeat and 3 for three repeats; any other
        // value shows the normal-mode message.
        updateToastEffect(
            when (loopNum) {
                3 -> R.string.video_detail_loop_model_repeat_3
                Int.MAX_VALUE -> R.string.video_detail_loop_model_repeat_1
                else -> R.string.video_detail_loop_model_normal
            }
        )

        CourseVideoTracker.clickLoopMode(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            videoMode = state.modeDefault,
            videoId = state.videoId,
            loopNum = state.loopNum,
        )
    }

    private fun setPlaybackSpeed(playbackSpeed: Float) {
        state = this.state.copy(
                playbackSpeed = playbackSpeed,
            )

        CourseVideoTracker.clickSpeed(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            videoMode = state.modeDefault,
            videoId = state.videoId,
            speed = state.playbackSpeed,
        )
    }

    /**
     * Page index 65536 selects the preview video for both languages; only page index 131072 loads
     * lesson nodes, and every other page gets empty node lists.
     */
    private fun onLessonLoaded(event: PlayerEvent.LessonLoaded) {
        val isPreviewMode = event.pageIndex == 65536
        val isAPage = event.pageIndex == 131072
        val enVideoId = if (isPreviewMode) {
            event.lesson?.previewVideoId ?: ""
        } else {
            event.lesson?.getTeachChapterVideoId(event.lessonIndex, true) ?: ""
        }
        val zhVideoId = if (isPreviewMode) {
            event.lesson?.previewVideoId ?: ""
        } else {
            event.lesson?.getTeachChapterVideoId(event.lessonIndex, false) ?: ""
        }
        val enSegments = if (isAPage) {
            event.lesson?.getTeachChapterNodes(event.lessonIndex, true) ?: listOf()
        } else {
            listOf()
        }
        val zhSegments = if (isAPage) {
            event.lesson?.getTeachChapterNodes(event.lessonIndex, false) ?: listOf()
        } else {
            listOf()
        }
        // The autoplay flag selects English as the starting language.
        val videoId = (if (event.autoplay) enVideoId else zhVideoId)
        val segments = if (event.autoplay) enSegments else zhSegments
        val playerNodes = toPlayerNodes(segments)
        val newState = state.copy(
            courseId = event.courseId,
            unitId = event.unitId,
            unitIndex = event.unitIndex,
            lessonId = event.lessonId,
            pageCount = event.pageCount,
            isPreviewMode = event.preview,
            lessonEntity = event.lesson,
            requestId = event.requestId,
            pageIndex = event.pageIndex,
            lessonIndex = event.lessonIndex,
            enVideoId = enVideoId,
            zhVideoId = zhVideoId,
            isEnglish = event.autoplay,
            videoId = videoId,
            streamUrl = "",
            playbackSpeed = event.speed,
            enLessonNodes = enSegments,
            zhLessonNodes = zhSegments,
            nodes = segments,
            playerNodes = playerNodes,
        )
        state = newState
        // streamUrl is cleared above so stale playback does not start before the new detail
        // arrives.
        fetchVideoDetail()
    }

    override fun process(event: PlayerEvent) {
        super.process(event)
        when (event) {
            is PlayerEvent.LessonLoaded -> onLessonLoaded(event)
            is PlayerEvent.PinyinToggled -> setLoading(isLoading = true)
            is PlayerEvent.CaptionToggled -> setLoading(isLoading = false)
            is PlayerEvent.PlayerFullscreenChanged -> switchVideoLanguage(event.fullscreen)
            is PlayerEvent.PlayerStateChanged -> setPlayerStatus(event.playerState)
            is PlayerEvent.PlayerSpeedChanged -> setPlaybackSpeed(event.speed)
            is PlayerEvent.PlayerCaptionTypeChanged -> setCaptionType2(event.captionType)
            is PlayerEvent.PlayerPinyinStateChanged -> setAutoPlayEnabled(event.show)
            is PlayerEvent.PlayerLoopNumChanged -> setLoopMode(event.loopNum)
            PlayerEvent.RetryRequested -> resetPlaybackProgress()
            is PlayerEvent.PlayerPositionChanged -> {}
            is PlayerEvent.NodeRangeChanged -> renderTranslate(event.start, event.end)
            PlayerEvent.TranslateDismissed -> resetSentenceIndex()
            is PlayerEvent.InteractNodeUpdated -> {
                state = state.copy(
                        nodeIndex = event.nodeIndex,
                        isInteractVisible = event.visible,
                    )
            }

            is PlayerEvent.PlayRequested -> {
                // 原音频
                val segment = state.currentNode
                val isPlaying = playAudio(segment?.exampleAudioUrl)
                if (isPlaying) {
                    setPlayingFlags(true, true)
                }
            }

            PlayerEvent.RecordPlayRequested -> {
                val isPlaying = playAudio(state.audioUrl)
                if (isPlaying) {
                    setPlayingFlags(false, true)
                }
            }

            PlayerEvent.RecordRequested -> startRecord()

            PlayerEvent.StopRecordRequested -> stopRecord()

            // Pausing submits any pending evaluation result before the interaction state is
            // cleared, so each result is reported at most once.
            PlayerEvent.PauseRequested -> {
                stopAudio()
                val evaluateResult = state.interactEvaluateResult
                if (evaluateResult != null) {
                    reportEvaluateResult(evaluateResult)
                }
                state = state.copy(
                        isInteractExampleAudioPlaying = false,
                        isInteractUserAudioPlaying = false,
                        isInteractRecording = false,
                        isInteractEvaluating = false,
                        interactEvaluateResult = null,
                    )
                effect = VideoSideEffect.ClearEffect
            }

            PlayerEvent.NextLessonRequested -> {
                CourseVideoTracker.clickSkipPractice(
                    courseId = state.courseId,
                    unitId = state.unitId,
                    lessonId = state.lessonId,
                    videoId = state.videoId,
                )
                effect = VideoSideEffect.ClearEffect
            }

            is PlayerEvent.WatchProgressReported -> reportVideoViewDuration(event.percentage)

            is PlayerEvent.BackPressed -> {
                CourseAnalytics.trackCourseClick(
                    viewId = 4,
                    courseId = state.courseId,
                    lessonId = state.lessonId,
                    videoId = state.videoId
                )
                effect = VideoSideEffect.DismissEffect
            }

            is PlayerEvent.ShareRequested -> share(event.type)
        }
    }

    /**
     * When playback stops, whichever playing flag was set is cleared; both may be cleared in one
     * call.
     */
    class PlayerListener(private val model: RegionLessonVideoViewModel) : AudioPlayerListener {
        override fun onStop() {
            if (model.state.isInteractExampleAudioPlaying) {
                model.setPlayingFlags(true, false)
            }
            if (model.state.isInteractUserAudioPlaying) {
                model.setPlayingFlags(false, false)
            }
        }
    }

    class RecorderListener(private val model: RegionLessonVideoViewModel) : AudioRecordEvaluator() {
        override fun onRecordError(errorCode: Int, errorMessage: String) {
            logDebug("audioRecorder#onRecordError: $errorCode-$errorMessage", model.tag)
            model.updateRecordingState(false, false)
            // Error code -2 gets the too-short message; every other code falls back to the generic
            // recording failure.
            val errMsg = if (errorCode == -2) {
                R.string.record_fail_case_short
            } else {
                R.string.record_fail
            }
            model.updateToastEffect(errMsg)
        }

        override fun onRecordStarted(file: File) {
            super.onRecordStarted(file)
            model.updateRecordingState(isRecording = true, isEvaluating = false)
            model.startRecordCountdown()
        }

        /**
         * Only the progress is refreshed; the flags and limit are carried over unchanged from
         * state.
         */
        override fun onRecording(duration: Double, progress: Double, seekSecond: Int) {
            super.onRecording(duration, progress, seekSecond)
            model.setRecordingState(
                model.state.isInteractRecording,
                model.state.isInteractEvaluating,
                model.state.recordLimit,
                duration,
            )
        }

        /**
         * Any silence notification ends the recording, whatever the reported silent state.
         */
        override fun onSilenceChecked(silentState: Int, remainingSilentSecond: Int, duration: Double, volume: Int) {
            super.onSilenceChecked(silentState, remainingSilentSecond, duration, volume)
            model.stopRecord()
        }

        /**
         * A completed recording goes straight to evaluation, with mock or remote chosen by debug
         * mode.
         */
        override fun onRecordComplete(file: File, duration: Long) {
            model.evaluateAudio(file, duration)
        }
    }
}
