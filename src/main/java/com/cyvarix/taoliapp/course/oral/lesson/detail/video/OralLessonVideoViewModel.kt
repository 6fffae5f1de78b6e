/*
 * Runs the oral lesson video screen: it turns screen events into state copies, effects and
 * tracking calls, loads and caches video details per language, and drives a record, evaluate and
 * playback loop for the lesson's interactive nodes. A Loaded event fills the lesson fields and
 * picks the video id and nodes, then fetchVideoDetail stores the stream URL and captions through
 * applyVideoDetail. Recording flows from the lazy recorder's callbacks through the countdown and
 * setRecordState into evaluate, whose result is stored and later reported. The player listener and
 * playAudio share the two interact playing flags, and renderTranslate and resetVideoFinished share
 * pendingSeek to pause and later restore the player state.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import androidx.lifecycle.viewModelScope
import android.Manifest
import com.cyvarix.taoliapp.fx.common.util.executeByPermission
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonPlayerNode
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralVideoTracker
import app.lesson.LessonRoute
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonNodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.StringParser
import com.cyvarix.taoliapp.fx.common.util.getAppContext
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.isChinese
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.media.RECORD_ERROR_NOT_ENOUGH_TIME
import mobtech.ErrorMapper
import app.share.ShareProxy
import container.AppContainer
import com.teldara.practise.util.PracticeCommonUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.StudyVideoConfig
import app.net.AppCoroutineScope
import app.net.fetchApi
import app.device.I18nExporter
import app.audio.AudioPlayerListener
import app.audio.AudioRecordEvaluator
import app.audio.AudioRecorder
import app.audio.AudioThresholds
import app.lesson.OralLessonUtils
import app.course2.CourseAnalytics
import app.course2.buildVideoUrl
import java.io.File

/**
 * Each handler replaces the whole state with a copy, so later reads of state in the same method
 * see the new values.
 */
class OralLessonVideoViewModel :
    MviViewModel<OralLessonVideoState, EntranceEntry, DiscoverViewEffect>() {

    /**
     * Log tag for the recorder and playback debug messages in this class.
     */
    private val tag = "OralLessonVideoViewModel"
    /**
     * Holds the running record countdown so a new countdown or a stop can cancel it.
     */
    private var countdownJob: Job? = null

    init {
        state = OralLessonVideoState()
        // Called after state is assigned, because the guide coroutine copies that initial state.
        showCaptionGuide()
    }

    override fun process(event: DiscoverViewEffect) {
        // The base class sees every event before this class dispatches it.
        super.process(event)
        when (event) {
            is DiscoverViewEffect.BackPressed -> {
                CourseAnalytics.trackCourseClick(2, state.courseId, state.lessonId, state.videoId)
                effect = EntranceEntry.Finished
            }
            DiscoverViewEffect.ShareClicked -> onShareClicked()
            DiscoverViewEffect.PreviousPressed -> {
                OralVideoTracker.trackPracticeSkip(
                    state.courseId,
                    state.unitId,
                    state.lessonId,
                    state.videoId
                )
                effect = EntranceEntry.Dismissed
            }

            DiscoverViewEffect.PlayPressed -> {
                stopAudio()
                // The result is reported before the copy below clears interactEvaluateResult, so
                // each stored result is sent once when leaving the node.
                state.interactEvaluateResult?.let { reportEvaluateResult(it) }
                state = state.copy(
                        isInteractExampleAudioPlaying = false,
                        isInteractUserAudioPlaying = false,
                        isInteractRecording = false,
                        isInteractEvaluating = false,
                        interactEvaluateResult = null,
                    )
                effect = EntranceEntry.Dismissed
            }

            // Stops an ongoing recording; the recorder then reports completion, which starts
            // evaluation.
            DiscoverViewEffect.ReplayPressed -> stopRecord()
            // Asks for the microphone permission and records if it is granted.
            DiscoverViewEffect.NextPressed -> onNextPressed()
            DiscoverViewEffect.PausePressed -> {
                // The playing flag is set only when playAudio actually started playback, which it
                // refuses while recording or with an empty URL.
                if (playAudio(state.getCurrentNode()?.exampleAudioUrl)) {
                    updatePlayback(true, true)
                }
            }

            DiscoverViewEffect.FullscreenToggled -> {
                // 播放上一次评测结果
                if (playAudio(state.getEvaluateAudioUrl())) {
                    updatePlayback(false, true)
                }
            }

            is DiscoverViewEffect.InteractNodeUpdated -> state = state.copy(
                    nodeIndex = event.nodeIndex,
                    isNodeStart = event.isNodeStart,
                )

            is DiscoverViewEffect.ProgressUpdated -> renderTranslate(event.position, event.duration)
            DiscoverViewEffect.VideoFinished -> resetVideoFinished()
            is DiscoverViewEffect.PlayerLoopNumChanged -> setLoopMode(event.loopNum)
            is DiscoverViewEffect.PlayerStateChanged -> updatePlayerState(event.playerState)
            is DiscoverViewEffect.PlayerSpeedChanged -> setSpeed(event.speed)
            is DiscoverViewEffect.PlayerCaptionTypeChanged -> setCaptionType(event.captionType)
            is DiscoverViewEffect.PlayerPinyinStateChanged -> setShowPinyin(event.isShow)
            is DiscoverViewEffect.LessonIndexSet -> reportVideoViewDuration(event.index)
            is DiscoverViewEffect.AutoPlayChanged -> switchVideoLanguage(event.enabled)
            is DiscoverViewEffect.NodeSelected -> share(event.nodeIndex)
            is DiscoverViewEffect.FlagChanged -> {}
            is DiscoverViewEffect.Loaded -> onLessonLoaded(event)
            DiscoverViewEffect.VideoRetry -> setLoading(true)
            DiscoverViewEffect.VideoCompleted -> setLoading(false)
        }
    }

    fun onLessonLoaded(event: DiscoverViewEffect.Loaded) {
        // 65536: the preview video is used; 131072: the chapter nodes are loaded
        val isZhOnly = event.playbackMode == 65536
        val isEnOnly = event.playbackMode == 131072

        // In the preview mode both language ids are the same preview id; otherwise the timestamp
        // picks the chapter and the boolean picks English (true) or Chinese (false).
        val enId = if (isZhOnly) {
            event.oralLesson?.getPreviewVideoId().orEmpty()
        } else {
            event.oralLesson?.getTeachChapterVideoId(event.timestamp, true).orEmpty()
        }
        val zhId = if (isZhOnly) {
            event.oralLesson?.getPreviewVideoId().orEmpty()
        } else {
            event.oralLesson?.getTeachChapterVideoId(event.timestamp, false).orEmpty()
        }
        // Nodes exist only in the chapter-nodes mode; for example mode 131072 with isLooping true
        // gives the English chapter id and English nodes, while mode 65536 gives the preview id
        // and no nodes.
        val enNodes = if (isEnOnly) {
            event.oralLesson?.getTeachChapterNodes(event.timestamp, true).orEmpty()
        } else {
            emptyList()
        }
        val zhNodes = if (isEnOnly) {
            event.oralLesson?.getTeachChapterNodes(event.timestamp, false).orEmpty()
        } else {
            emptyList()
        }

        // event.isLooping chooses the English id and nodes, otherwise the Chinese ones; both
        // language ids and node lists are still kept for later language switches.
        val videoId = if (event.isLooping) enId else zhId
        val nodeList = if (event.isLooping) enNodes else zhNodes

        state = state.copy(
                courseId = event.courseId,
                unitId = event.unitId,
                unitOrder = event.chapterIndex,
                lessonId = event.lessonId,
                lessonType = event.lessonType,
                isTrial = event.isTrial,
                oralLesson = event.oralLesson,
                requestId = event.requestId,
                playbackMode = event.playbackMode,
                chapterIndex = event.timestamp,
                enVideoId = enId,
                zhVideoId = zhId,
                isEnVideo = event.isLooping,
                videoId = videoId,
                videoUrl = "",
                speed = event.playbackRate,
                enLessonNodes = enNodes,
                zhLessonNodes = zhNodes,
                lessonNodes = nodeList,
                playerNodes = toPlayerNodes(nodeList),
            )
        // Must run after the copy above, since the request reads state.videoId.
        fetchVideoDetail()
    }

    override fun active(isChangeConfig: Boolean?, isPre: Boolean?) {
        OralVideoTracker.trackPageView(state.courseId, state.unitId, state.lessonId, state.getPlaybackModeWithFlag(), state.videoId)
    }

    override fun inactive(isPre: Boolean?) {
        super.inactive(isPre)
        // Leaving the page stops both playback and recording before the stay duration is tracked.
        stopAudio()
        stopRecord()
        OralVideoTracker.trackStayDuration(
            state.courseId,
            state.unitId,
            state.lessonId,
            state.getPlaybackModeWithFlag(),
            state.videoId
        )
    }

    /**
     * The parameter shadows the state property, so the view model state is reached as this.state.
     */
    private fun updatePlayerState(state: Int) {
        // Repeated player states return early, so completion is reported and tracked only once per
        // change into the completed state.
        if (state == this.state.playerState) {
            return
        }

        val isCompleted = PlayerState.isCompleted(state)
        this.state = this.state.copy(
                playerState = state,
                isPlayerCompletionShowing = isCompleted,
                isTranslateShowing = if (isCompleted) false else this.state.isTranslateShowing,
            )
        if (isCompleted) {
            // A completed video reports progress 100.
            reportVideoViewDuration(100)
            OralVideoTracker.trackPlayCompleted(
                this.state.courseId,
                this.state.unitId,
                this.state.lessonId,
                this.state.getPlaybackModeWithFlag(),
                this.state.videoId,
            )
        }
    }

    fun setSpeed(speed: Float) {
        state = state.copy(speed = speed)
        OralVideoTracker.trackPlaybackSpeed(
            state.courseId,
            state.unitId,
            state.lessonId,
            state.getPlaybackModeWithFlag(),
            state.videoId,
            state.speed
        )
    }

    fun setCaptionType(captionType: Int) {
        val current = state
        // onEach returns the same list, so the caption entities are changed in place and the new
        // list is the one already held in state.
        val nextCaptions = state.captions.onEach { it.captionType = captionType }
        state = current.copy(
                playerCaptionType = captionType,
                captions = nextCaptions,
                captionsHandler = state.getNextCaptionIndex(),
            )
        OralVideoTracker.trackSubtitleClick(
            state.courseId,
            state.unitId,
            state.lessonId,
            state.getPlaybackModeWithFlag(),
            state.videoId,
            state.playerCaptionType
        )
    }

    fun setShowPinyin(isShow: Boolean) {
        // The pinyin choice is also stored in StudyVideoConfig, not only in this screen's state.
        StudyVideoConfig.isShowPinyin = isShow
        state = state.copy(isShowPinyin = isShow, captionsHandler = state.getNextCaptionIndex())
        OralVideoTracker.trackPinyinToggle(
            state.courseId,
            state.unitId,
            state.lessonId,
            state.getPlaybackModeWithFlag(),
            state.videoId,
            state.isShowPinyin
        )
    }

    fun setLoopMode(loopMode: Int) {
        state = state.copy(loopNum = loopMode)
        updateToastEffect(
            when (loopMode) {
                // Loop count 3 shows the repeat-three text, Int.MAX_VALUE the repeat-one text, and
                // any other value the normal text.
                3 -> R.string.video_detail_loop_model_repeat_3
                Int.MAX_VALUE -> R.string.video_detail_loop_model_repeat_1
                else -> R.string.video_detail_loop_model_normal
            }
        )
        OralVideoTracker.trackCoursePlayStub(
            state.courseId,
            state.unitId,
            state.lessonId,
            state.getPlaybackModeWithFlag(),
            state.videoId,
            state.loopNum
        )
    }

    private fun onShareClicked() {
        // Moves the player back to started and hides the completion view before tracking.
        state = state.copy(playerState = PlayerState.STATE_STARTED, isPlayerCompletionShowing = false)
        OralVideoTracker.trackNoOpView(
            state.courseId,
            state.unitId,
            state.lessonId,
            state.getPlaybackModeWithFlag(),
            state.videoId
        )
    }

    fun share(channel: Int) {
        // The share URL carries the video id, channel and lesson ids; title and cover come from
        // the current video and fall back to empty strings.
        ShareProxy(channel).shareUrl(
            buildVideoUrl("oral-lesson-detail", state.videoId, channel, 6, state.courseId, state.lessonId),
            state.getCurrentVideo()?.getTitleCompat().orEmpty(),
            getFormattedString(R.string.oral_lesson_share_desc),
            state.getCurrentVideo()?.getShareCoverUrlCompat().orEmpty(),
        ) {
            onComplete = { _, _, _ ->
                LogHelper.logInfo("share: success")
                // 开始通知服务器
                reportShare()
            }
            onError = { _, _, e ->
                viewModelScope.launch {
                    // Error and cancel toasts are posted 200 ms later from viewModelScope.
                    delay(200L)
                    updateToastEffect(ErrorMapper.getShareErrorMessage(channel, e))
                }
            }
            onCancel = { _, _ ->
                viewModelScope.launch {
                    delay(200L)
                    updateToastEffect(R.string.share_cancel)
                }
            }
        }
    }

    fun updateShareCount(count: Int) {
        // Writes the count into the current video entity as a string as well as into
        // state.videoShareCount.
        state.getCurrentVideo()?._shareCount = count.toString()
        state = state.copy(videoShareCount = count)
    }

    fun resetVideoFinished() {
        state = state.copy(
                playerState = state.pendingSeek ?: state.playerState,
                pendingSeek = null,
                isTranslateShowing = false,
            )
    }

    private fun reportVideoViewDuration(progress: Int) {
        AppCoroutineScope.get().fetchApi({
            AppContainer.oralLessonApi().reportVideoWatch(
                state.courseId,
                state.unitOrder,
                state.unitId,
                state.lessonId,
                state.videoId,
                state.getPlaybackModeWithFlag(),
                (TimeUtils.getNowMills() - state.timestamp) / 1000L,
                if (state.isEnVideo) "en" else "zh",
                progress
            )
        })
    }

    fun setLoading(isLoading: Boolean) {
        state = state.copy(isVideoIndShowing = isLoading)
    }

    fun renderTranslate(listIndex: Int, nodeIndex: Int) {
        // listIndex must be a valid caption index; an out of range segment index yields an empty
        // string, which fails the Chinese check.
        val captionEntity = state.captions[listIndex]
        val standardHanZi = captionEntity.segments.getOrNull(nodeIndex)?.hanzi.orEmpty()
        // 只有中文才翻译，否则不翻译
        if (standardHanZi.isChinese()) {
            // Pauses the player and saves its previous state in pendingSeek, so resetVideoFinished
            // can resume it after the translation closes.
            state = state.copy(
                    playerState = PlayerState.STATE_PAUSED,
                    isPlayerCompletionShowing = false,
                    pendingSeek = state.playerState,
                    isTranslateShowing = true,
                    translateIndex = nodeIndex,
                    translateSentence = captionEntity,
                )
        } else {
            LogHelper.logDebug("renderTranslate: not zh of $standardHanZi", "Translate")
        }
    }

    private fun onNextPressed() {
        OralVideoTracker.trackRecordClick(state.courseId, state.unitId, state.lessonId, state.videoId)
        // The first callback shows the record failure toast; the second starts recording.
        executeByPermission(
            Manifest.permission.RECORD_AUDIO,
            {
                updateToastEffect(R.string.record_fail)
            },
            {
                startRecord()
            }
        )
    }

    private fun startRecord() {
        // Any playing audio is stopped before recording starts.
        stopAudio()
        // Passes the maximum and minimum recording durations to the recorder; a recording that is
        // too short comes back through onRecordError.
        audioRecorder.startRecord(AudioThresholds.maxDuration(), AudioThresholds.minDuration())
    }

    fun switchVideoLanguage(isEnglish: Boolean) {
        // Choosing the current language only hides the loading indicator.
        if (isEnglish == state.isEnVideo) {
            setLoading(false)
            return
        }
        viewModelScope.launch {
            // The player is paused and the switching indicator shown for 2 seconds before any node
            // state is reset.
            state = state.copy(isVideoIndShowing = false, isVideoIndIngShowing = true, playerState = PlayerState.STATE_PAUSED)
            delay(2000L)
            resetInteractState()
            val video = state.getVideoByLanguage(isEnglish)
            val videoId = state.getVideoIdByLanguage(isEnglish)
            val nodes = if (isEnglish) state.enLessonNodes else state.zhLessonNodes
            val playerNodes = toPlayerNodes(nodes)
            OralVideoTracker.trackExplainChoice(state.courseId, state.unitId, state.lessonId, videoId, isEnglish)
            // A cached video for that language is applied without touching the caches; otherwise
            // the URL is cleared and the video is fetched, which then caches it.
            if (video != null) {
                state = state.copy(
                        isVideoIndIngShowing = false,
                        isEnVideo = isEnglish,
                        videoId = videoId,
                        lessonNodes = nodes,
                        playerNodes = playerNodes,
                    )
                applyVideoDetail(video, false)
            } else {
                state = state.copy(
                        isVideoIndIngShowing = false,
                        isEnVideo = isEnglish,
                        videoId = videoId,
                        videoUrl = "",
                        lessonNodes = nodes,
                        playerNodes = playerNodes,
                    )
                fetchVideoDetail()
            }
        }
    }

    fun resetInteractState() {
        state = state.copy(
                nodeIndex = -1,
                isNodeStart = false,
                isInteractExampleAudioPlaying = false,
                isInteractUserAudioPlaying = false,
                isInteractRecording = false,
                isInteractEvaluating = false,
                interactEvaluateResult = null,
            )
    }

    private val audioRecorder by lazy {
        // Created on first use; its callbacks run the record flow in the order started, recording,
        // then complete or error.
        AudioRecorder(getAppContext(), object : AudioRecordEvaluator() {
            override fun onRecordComplete(file: File, duration: Long) {
                // The recorded file and its duration go to evaluation, either mocked or remote.
                evaluate(file, duration)
            }

            override fun onRecordError(code: Int, message: String) {
                LogHelper.logDebug("audioRecorder#onRecordError: $code-$message", tag)
                setRecordState(false)
                // A too-short recording gets its own message; every other error code shows the
                // generic failure.
                updateToastEffect(if (code == RECORD_ERROR_NOT_ENOUGH_TIME) R.string.record_fail_case_short else R.string.record_fail)
            }

            override fun onRecordStarted(file: File) {
                super.onRecordStarted(file)
                setRecordState(true)
                // The countdown starts only once the recorder reports that recording began.
                startRecordCountdown()
            }

            override fun onRecording(volume: Double, duration: Double, status: Int) {
                super.onRecording(volume, duration, status)
                // Keeps the current flags and countdown and updates only the volume as amplitude.
                setRecordState(state.isInteractRecording, state.isInteractEvaluating, state.interactRecordCountDown, volume)
            }

            override fun onSilenceChecked(step: Int, status: Int, silenceDuration: Double, recordState: Int) {
                super.onSilenceChecked(step, status, silenceDuration, recordState)
                // A silence check ends the recording, which leads to completion and evaluation.
                stopRecord()
            }
        })
    }

    private fun stopRecord() {
        // Stopping is skipped when nothing is recording, so this is safe to call from the page's
        // inactive handler and the replay event.
        if (audioRecorder.isRecording()) {
            audioRecorder.stopRecord()
        } else {
            LogHelper.logDebug("stopRecord: audioRecorder is not recording, ignore", tag)
        }
    }

    private fun startRecordCountdown() {
        // Cancels any earlier countdown so two loops never update state at once.
        cancelCountdown()
        countdownJob = viewModelScope.launch {
            // Starts from the maximum duration in whole seconds; for example 60,000 ms publishes
            // 60, 59, down to 1, one per second, then stops.
            var countdown = (AudioThresholds.maxDuration() / 1000).toInt()
            while (countdown > 0) {
                // Each tick also resets evaluating to false and amplitude to 0.0 through the
                // defaults.
                setRecordState(recording = true, limitSeconds = countdown)
                countdown -= 1
                delay(1000L)
            }
        }
    }

    private fun cancelCountdown() {
        countdownJob?.cancel()
    }

    /**
     * The shared AudioPlayerManager is stopped; it is also released only when release is true.
     */
    private fun stopAudio(release: Boolean = false) {
        val instance = AudioPlayerManager
        instance.stop()
        if (release) {
            instance.release()
        }
    }

    /**
     * Omitted arguments fall back to the defaults, so a call such as setRecordState(false) also
     * clears evaluating and resets the countdown to 60 and amplitude to 0.
     */
    fun setRecordState(
        recording: Boolean = false,
        evaluating: Boolean = false,
        limitSeconds: Int = 60,
        amplitude: Double = 0.0,
    ) {
        state = state.copy(
                isInteractRecording = recording,
                interactRecordCountDown = limitSeconds,
                interactRecordMaxAmplitude = amplitude,
                isInteractEvaluating = evaluating,
            )

        // Any call that leaves recording false also ends the countdown.
        if (!recording) {
            cancelCountdown()
        }
    }

    /**
     * isStandard true sets the example audio flag; false sets the user recording flag.
     */
    fun updatePlayback(isStandard: Boolean, aloudSound: Boolean) {
        if (isStandard) {
            state = state.copy(isInteractExampleAudioPlaying = aloudSound)
        } else {
            state = state.copy(isInteractUserAudioPlaying = aloudSound)
        }
    }

    /**
     * Returns true only when playback was started, so callers set a playing flag only then.
     */
    private fun playAudio(url: String?): Boolean {
        val previewable = if (state.isInteractRecording) {
            LogHelper.logDebug("playAudio: recording, ignore", tag)
            false
        } else if (url.isNullOrEmpty()) {
            LogHelper.logDebug("playAudio: url is empty", tag)
            false
        } else {
            AudioPlayerManager.playUriString(url, playerListener)
            true
        }
        return previewable
    }

    private val playerListener by lazy {
        object : AudioPlayerListener {
            /**
             * A stop event clears whichever playing flag is set, so a single listener serves both
             * the example and the user audio.
             */
            override fun onStop() {
                if (state.isInteractExampleAudioPlaying) {
                    updatePlayback(true, false)
                }
                if (state.isInteractUserAudioPlaying) {
                    updatePlayback(false, false)
                }
            }
        }
    }

    private fun evaluate(file: File, duration: Long) {
        // A flag in OralLessonUtils switches between the local mock and the server evaluation.
        if (OralLessonUtils.isMockEvaluate) {
            evaluateAudioOfMock()
        } else {
            evaluateAudioOfRemote(file, duration)
        }
    }

    private fun evaluateAudioOfMock() {
        viewModelScope.launch {
            // Shows the evaluating state for 2 seconds before the mock result arrives.
            setRecordState(evaluating = true)
            delay(2000L)
            applyEvaluateResult(
                OralLessonEvaluateResultEntity(
                    score = if (StringParser.isEven(OralLessonUtils.mockEvaluateCount)) 80 else 50
                )
            )
            OralLessonUtils.mockEvaluateCount = OralLessonUtils.mockEvaluateCount + 1
        }
    }

    private fun reportEvaluateResult(entity: OralLessonEvaluateResultEntity) {
        viewModelScope.fetchApi({
            AppContainer.oralLessonApi().submitOralLessonResult(
                state.courseId,
                state.unitId,
                state.lessonId,
                state.requestId,
                state.getPlaybackModeWithFlag(),
                LessonRoute.toIntValue(state.getPlaybackModeWithFlag()),
                entity
            )
        })
    }

    fun evaluateAudioOfRemote(file: File, duration: Long) {
        // With no current node the recording state is cleared and no request is sent.
        val node = state.getCurrentNode() ?: run {
            setRecordState(false)
            return
        }
        viewModelScope.fetchApi({
            AppContainer.oralLessonApi().submitOralEvaluation(
                state.courseId,
                state.unitId,
                state.lessonId,
                state.requestId,
                node.id,
                node.text,
                duration,
                file
            )
        }) {
            // Evaluating is shown while the request runs, then the result or an error clears it.
            onStart {
                setRecordState(evaluating = true)
            }
            onSingleAction { nextEntity ->
                applyEvaluateResult(nextEntity)
            }
            onError {
                setRecordState(evaluating = false)
            }
        }
    }

    private fun applyEvaluateResult(entity: OralLessonEvaluateResultEntity) {
        // The current node's segments are attached to the result before it is stored.
        entity.segments = state.getCurrentNode()?.segments
        state = state.copy(
                isInteractEvaluating = false,
                interactEvaluateResult = entity,
            )

        // Emits an effect whose resource id PracticeCommonUtil chooses from the score.
        effect = EntranceEntry.Selected(PracticeCommonUtil.getRecordResultAudioResId(entity.score))
    }

    // 视频数据源
    private fun fetchVideoDetail() {
        // Requests the current videoId in the language I18nExporter returns.
        viewModelScope.fetchApi({
            AppContainer.videoApi().getVideoDetail(state.videoId, I18nExporter.getLanguageOr())
        }) {
            onSingleAction { video ->
                applyVideoDetail(video, true)
            }
            // Failed requests always allow a retry.
            canRetry { true }
        }
    }

    fun applyVideoDetail(entity: VideoEntity, forceRefreshToc: Boolean) {
        val firstCaption = entity.captions?.firstOrNull()
        // Prepends an empty caption from zero to the first caption's start when the first caption
        // does not start at zero
        val adjustedCaptions = if (firstCaption != null && firstCaption.startTimestamp > 0L) {
            val padCaption = SentenceCapEntity(hanziJoin = "", _endTime = firstCaption._startTime)
            mutableListOf(padCaption).also { caps ->
                entity.captions?.let { caps.addAll(it) }
            }
        } else {
            entity.captions ?: emptyList()
        }
        val videoWithOffset = entity.copy(captions = adjustedCaptions)

        // When forceRefreshToc is true the video is cached under the current language and the
        // other cache is kept; when false both caches stay as they are.
        val cacheEnVideo = if (forceRefreshToc && state.isEnVideo) videoWithOffset else state.enVideo
        val cacheZhVideo = if (!forceRefreshToc || state.isEnVideo) state.zhVideo else videoWithOffset

        val captionState = entity.getCaptionType()

        state = state.copy(
                enVideo = cacheEnVideo,
                zhVideo = cacheZhVideo,
                videoUrl = entity.getStreamUrlCompat(),
                videoShareCount = entity.getShareCount(),
                videoCaptionType = captionState,
                captions = adjustedCaptions,
            )
    }

    /**
     * A null list gives an empty list; otherwise each node becomes a player node with its start
     * and its end or max value.
     */
    fun toPlayerNodes(list: List<OralLessonNodeEntity>?): List<OralLessonPlayerNode> {
        if (list == null) {
            return emptyList()
        }
        return list.map { node ->
            OralLessonPlayerNode(
                node.startTimestamp,
                node.endTimestampOrMax,
                node,
            )
        }
    }

    fun showCaptionGuide() {
        // The guide is shown at most once, because the config flag is set when it appears.
        if (!StudyVideoConfig.isGuidedTranslate) {
            viewModelScope.launch {
                // Appears 5 seconds after creation and hides 3 seconds later; if the view model is
                // cleared before it appears, the flag stays unset.
                delay(5000L)
                state = state.copy(isCaptionGuideShowing = true)
                StudyVideoConfig.isGuidedTranslate = true
                delay(3000L)
                state = state.copy(isCaptionGuideShowing = false)
            }
        }
    }

    /**
     * 上报分享数量
     */
    fun reportShare() {
        viewModelScope.fetchApi({
            AppContainer.videoRepository().increaseShareCount(state.videoId)
        }) {
            onStart {
                // The count is raised by one right away and then replaced by the value the server
                // returns.
                updateShareCount(state.videoShareCount + 1)
            }
            onSingleAction {
                updateShareCount(it)
            }
        }
    }

}
