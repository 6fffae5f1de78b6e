/*
 * Turns PlayerEvent values from process into new copies of an immutable RegionLessonVideoState for
 * a lesson video screen. It fetches video details and submits recordings and results through
 * AppContainer repositories, and emits VideoSideEffect values for one-off UI actions. LessonLoaded
 * has to arrive first, because it fills in the course, unit, lesson and video ids that later
 * requests and tracker calls read from state. Recording runs through the nested RecorderListener:
 * a granted permission starts the recorder, the start callback runs a per-second countdown, and
 * the finished file goes to evaluation, whose result is stored in state. PlayerListener clears the
 * example and user audio playing flags when the shared AudioPlayerManager stops.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.video

import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerListener
import app.audio.AudioRecordEvaluator
import app.audio.AudioRecorder
import app.audio.AudioThresholds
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
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.StringParser
import com.cyvarix.taoliapp.fx.common.util.isChinese
import com.cyvarix.taoliapp.fx.common.util.getAppContext
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import app.region.debugMode
import app.region.speedLevel
import app.device.I18nExporter
import app.course2.CourseAnalytics
import app.course2.buildVideoUrl
import com.cyvarix.taoliapp.media.RECORD_ERROR_NOT_ENOUGH_TIME
import container.AppContainer
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.AppCoroutineScope
import app.net.fetchApi
import android.Manifest
import com.cyvarix.taoliapp.fx.common.util.executeByPermission
import com.teldara.practise.util.PracticeCommonUtil
import app.prefs.StudyVideoConfig
import app.share.ShareProxy
import mobtech.ErrorMapper

/**
 * Every mutation replaces state with a copy, so each handler reads the latest state and must write
 * back the whole copy. Fields that are not named in a copy keep their values.
 */
class RegionLessonVideoViewModel : MviViewModel<RegionLessonVideoState, VideoSideEffect, PlayerEvent>() {

    /**
     * Log tag for this class; RecorderListener also reads it through its model reference.
     */
    private val tag = "RegionLessonVideoViewModel"

    /**
     * Kotlin runs init blocks and property initializers in declaration order. So
     * handleEvaluateRemote and handleVideoDetail are still unset here, and this block must not
     * reach code that uses them. showCaptionGuide only launches a delayed coroutine, so its body
     * runs after construction has finished.
     */
    init {
        initState()
        showCaptionGuide()
    }

    /**
     * Created on first use and passed to AudioPlayerManager for every playback, so stop callbacks
     * always reach this view model.
     */
    val playerListener by lazy { PlayerListener(this) }

    /**
     * Built with the application context on first access. A stopRecord call from inactive also
     * creates it, even if the user never recorded.
     */
    private val audioRecorder by lazy { AudioRecorder(getAppContext(), RecorderListener(this)) }

    /**
     * Holds the running countdown so that a new countdown, or any move out of the recording state,
     * can cancel it. The reference is kept after cancel.
     */
    private var countdownJob: Job? = null

    /**
     * Opens the tracking session with the ids and mode that state holds at this moment, so calls
     * made before LessonLoaded carry the initial state values.
     */
    override fun active(data: Boolean?, isFirst: Boolean?) {
        CourseVideoTracker.startVideoSession(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            chapter = state.getVideoModeWithFlag(),
            videoId = state.videoId
        )
    }

    /**
     * Playback and recording are stopped before the session is closed, so neither keeps running
     * while the screen is inactive.
     */
    override fun inactive(data: Boolean?) {
        super.inactive(data)
        stopAudio()
        stopRecord()
        CourseVideoTracker.endVideoSession(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            chapter = state.getVideoModeWithFlag(),
            videoId = state.videoId
        )
    }

    private fun initState() {
        state = RegionLessonVideoState()
    }

    /**
     * Acts only on a real change, so a repeated report of the same player state cannot report
     * completion twice. On completion it shows the completion panel and hides any open
     * translation.
     */
    private fun setPlayerStatus(playerState: Int) {
        if (playerState != state.playerState) {
            val isCompleted = PlayerState.isCompleted(playerState)
            state = state.copy(
                    playerState = playerState,
                    isPlayerCompletionShowing = isCompleted,
                    isTranslateShowing = if (isCompleted) false else state.isTranslateShowing
                )
            if (isCompleted) {
                // Sends percentage 100 along with the whole seconds elapsed since state.timestamp.
                reportVideoViewDuration(100)
                CourseVideoTracker.viewPlaybackComplete(
                    courseId = state.courseId,
                    unitId = state.unitId,
                    lessonId = state.lessonId,
                    chapter = state.getModeDefault(),
                    videoId = state.videoId,
                )
            }
        }
    }

    /**
     * Writes all four recording fields at once. limit is the seconds left on the countdown, and
     * the fourth value is stored as interactRecordMaxAmplitude. Any call with isRecording false
     * cancels the countdown, so every way out of recording stops the ticking.
     */
    private fun setRecordingState(
        isRecording: Boolean,
        isEvaluating: Boolean,
        limit: Int,
        progress: Double,
    ) {
        state = state.copy(
                isInteractRecording = isRecording,
                isInteractEvaluating = isEvaluating,
                interactRecordCountdown = limit,
                interactRecordMaxAmplitude = progress,
            )
        if (!isRecording) {
            cancelCountdown()
        }
    }

    /**
     * With its defaults, a bare call means not recording, not evaluating, limit 60 and progress
     * 0.0, and through setRecordingState it also cancels the countdown.
     */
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
        // Falls back to the current playerState when oldPlayerState is null, so a pause request
        // without a translation open leaves the player state as it is and only hides the
        // translation.
        state = state.copy(
                playerState = state.oldPlayerState ?: state.playerState,
                oldPlayerState = null,
                isTranslateShowing = false,
            )
    }

    private fun evaluateAudio(file: File, duration: Long) {
        // debugMode picks the mock path, which ignores the file and duration.
        if (debugMode) {
            evaluateAudioOfMock()
        } else {
            evaluateAudioOfRemote(file, duration)
        }
    }

    private fun evaluateAudioOfMock() {
        // Shows the evaluating state, waits 2000 ms, then stores a result with score 80 when
        // StringParser.isEven(speedLevel) holds and 50 otherwise. speedLevel then increases by
        // one, so the next mock run tests the next value.
        viewModelScope.launch {
            updateRecordingState(isEvaluating = true)

            delay(2000)
            val evaluateResult = RegionLessonEvaluateResultEntity(
                score = if (StringParser.isEven(speedLevel)) 80 else 50,
            )
            updateEvaluateResult(evaluateResult)

            speedLevel += 1
        }
    }

    /**
     * Nothing is submitted when no node is current; the recording state is then cleared, and the
     * evaluating state is never entered.
     */
    private fun evaluateAudioOfRemote(file: File, duration: Long) {
        // The current node gives the chapter id and the reference text sent with the audio. The
        // ids come from state at call time.
        val segment = state.getCurrentNode()
        if (segment != null) {
            viewModelScope.fetchApi(
                {
                    AppContainer.courseRepository.submitRegionEvaluation(
                        courseId = state.courseId,
                        unitId = state.unitId,
                        timesId = state.lessonId,
                        requestId = state.requestId,
                        chapterId = segment.id,
                        content = segment.text,
                        audioDuration = duration,
                        audioFile = file
                    )
                }, handleEvaluateRemote
            )
        } else {
            updateRecordingState()
        }
    }

    /**
     * Shared callbacks for the remote evaluation. Start moves to evaluating (and, since recording
     * becomes false, cancels the countdown), success stores the result, and error clears both
     * flags.
     */
    private val handleEvaluateRemote = { call: SingleParamCallbacks<RegionLessonEvaluateResultEntity> ->
        call.onStart {
            showEvaluatingState()
        }
        call.onSingleAction { evaluateResult ->
            updateEvaluateResult(evaluateResult)
        }
        call.onError {
            onEvaluateRemoteError(it)
        }
    }

    /**
     * Clears both recording and evaluating, which also cancels the countdown. The exception itself
     * is not shown here.
     */
    private fun onEvaluateRemoteError(it: IxrotorException) {
        updateRecordingState(isRecording = false, isEvaluating = false)
    }

    private fun showEvaluatingState() {
        updateRecordingState(isRecording = false, isEvaluating = true)
    }

    /**
     * Requests details for state.videoId at call time in the language from I18nExporter. The
     * result goes to applyVideoEntity with callApi true, so it is stored in the slot of the
     * current language.
     */
    private fun fetchVideoDetail() {
        viewModelScope.fetchApi(
            {
                AppContainer.videoRepository.getVideoDetail(
                    state.videoId,
                    I18nExporter.getLanguageOr(),
                )
            },
            handleVideoDetail
        )
    }

    private val handleVideoDetail = { call: SingleParamCallbacks<VideoEntity> ->
        call.onSingleAction {
            applyVideoEntity(it, true)
        }
        call.canRetry { true }
    }

    /**
     * A null node list gives an empty list. Each node is wrapped with its start timestamp and the
     * value of getEndTimestampOrMax as its end.
     */
    private fun toPlayerNodes(lessonNodes: List<RegionLessonNodeEntity>?): List<RegionLessonPlayerNode> {
        return lessonNodes?.map {
            RegionLessonPlayerNode(
                it.getStartTimestamp(),
                it.getEndTimestampOrMax(),
                it,
            )
        } ?: listOf()
    }

    /**
     * Builds the caption list, stores the entity in the right language slot, and copies url, share
     * count, caption type and captions into state. When callApi is false, the entity came from
     * state, and both language slots keep their current values.
     */
    private fun applyVideoEntity(videoDetailEntity: VideoEntity, callApi: Boolean) {
        val firstCaption = videoDetailEntity.captions?.firstOrNull()
        // Padding applies only when the first caption starts after 0. For example, a first caption
        // that starts at 3 s gets a blank caption before it, whose _endTime is that caption's
        // _startTime. With no captions at all, the list is empty.
        val captions: List<SentenceCapEntity> = if (firstCaption != null && firstCaption.startTimestamp > 0) {
            // 添加一条空的字幕，用于占位开始之前的时间
            val newCaptions = mutableListOf(
                SentenceCapEntity(
                    hanziJoin = "",
                    _endTime = firstCaption._startTime,
                )
            )
            videoDetailEntity.captions?.let {
                newCaptions.addAll(it)
            }
            newCaptions
        } else {
            videoDetailEntity.captions ?: listOf()
        }

        // The stored entity holds the same caption list object as state.captions, so in-place
        // changes to captions are seen through both.
        val videoDetail = videoDetailEntity.copy(captions = captions)

        // A fresh fetch goes into the slot of the current language. With isEnVideo true and
        // callApi true, only enVideoEntity changes; with isEnVideo false, only zhVideoEntity
        // changes.
        val enVideoEntity = if (callApi && state.isEnVideo) {
            videoDetail
        } else {
            state.enVideoEntity
        }
        val zhVideoEntity = if (!callApi || state.isEnVideo) {
            state.zhVideoEntity
        } else {
            videoDetail
        }

        // Caption type, stream url and share count are read from the entity as passed in, not from
        // the padded copy.
        val captionType = videoDetailEntity.getCaptionType()

        state = state.copy(
                enVideoEntity = enVideoEntity,
                zhVideoEntity = zhVideoEntity,
                videoUrl = videoDetailEntity.getStreamUrlCompat(),
                videoShareCount = videoDetailEntity.getShareCount(),
                videoCaptionType = captionType,
                captions = captions,
            )
    }

    /**
     * Handles RetryRequested by marking the player as started and hiding the completion panel,
     * then logs the event with the current mode.
     */
    private fun resetPlaybackProgress() {
        val reset = state.copy(
            playerState = PlayerState.STATE_STARTED,
            isPlayerCompletionShowing = false,
        )
        state = reset

        CourseVideoTracker.placeholderVideo(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            chapter = state.getModeDefault(),
            videoId = state.videoId,
        )
    }

    /**
     * Returns true only when playback was handed to AudioPlayerManager. It returns false while
     * recording or when the url is null or empty. Callers set a playing flag only on true.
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
        AudioPlayerManager.playUriString(audioUrl, playerListener)
        return true
    }

    /**
     * The click is tracked before the permission check, so it is counted even if permission is
     * denied. On denial a record_fail toast is shown; on grant finishRecording starts the
     * recorder.
     */
    private fun startRecord() {
        CourseVideoTracker.clickRefineRecord(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            videoId = state.videoId,
        )
        executeByPermission(
            Manifest.permission.RECORD_AUDIO,
            { showRecordFailToast(mutableListOf()) },
            this::finishRecording
        )
    }

    /**
     * The list argument is ignored. Every call shows the same record_fail toast.
     */
    private fun showRecordFailToast(it: MutableList<String>) {
        updateToastEffect(R.string.record_fail)
    }

    /**
     * Submits without callbacks on viewModelScope. The chapter number is the mode with its flag,
     * and practiceType is that mode converted by LessonRoute.toIntValue.
     */
    private fun reportEvaluateResult(evaluateResult: RegionLessonEvaluateResultEntity) {
        viewModelScope.fetchApi({
            AppContainer.courseRepository.submitRegionLessonResult(
                courseId = state.courseId,
                unitId = state.unitId,
                timesId = state.lessonId,
                requestId = state.requestId,
                chapterNumber = state.getVideoModeWithFlag(),
                practiceType = LessonRoute.toIntValue(state.getVideoModeWithFlag()),
                entity = evaluateResult,
            )
        })
    }

    /**
     * Adds one to the count as soon as the request starts, then replaces it with the count the
     * server returns. If the request fails, the local increment stays.
     */
    private fun reportShareCount() {
        viewModelScope.fetchApi({
            AppContainer.videoRepository.getVideoLikeCount(state.videoId)
        }) {
            onStart { incrementShareCount() }
            // Inside the callback block, this is the callbacks receiver, so the view model's state
            // has to be qualified.
            onSingleAction { shareCount ->
                state = this@RegionLessonVideoViewModel.state.copy(videoShareCount = shareCount)
            }
        }
    }

    private fun incrementShareCount() {
        state = this.state.copy(videoShareCount = this.state.videoShareCount + 1)
    }

    /**
     * Runs on AppCoroutineScope instead of viewModelScope. Duration is whole seconds since
     * state.timestamp; for example, 95400 ms elapsed gives 95. The language code follows
     * isEnVideo.
     */
    private fun reportVideoViewDuration(percentage: Int) {
        AppCoroutineScope.get().fetchApi({
            AppContainer.courseRepository.reportVideoWatchRecord(
                courseId = state.courseId,
                unitSort = state.unitIndex,
                unitId = state.unitId,
                timesId = state.lessonId,
                videoId = state.videoId,
                chapterNumber = state.getVideoModeWithFlag(),
                duration = (TimeUtils.getNowMills() - state.timestamp) / 1000,
                languageCode = if (state.isEnVideo) "en" else "zh",
                percentage = percentage,
            )
        })
    }

    /**
     * Clears node selection (nodeIndex -1) and all interaction flags and results. A language
     * switch calls this so that data from the old node list does not carry over to the new one.
     */
    private fun resetRecordState() {
        val reset = state.copy(
            nodeIndex = -1,
            isNodeStart = false,
            isInteractExampleAudioPlaying = false,
            isInteractUserAudioPlaying = false,
            isInteractRecording = false,
            isInteractEvaluating = false,
            interactEvaluateResult = null,
        )
        state = reset
    }

    /**
     * The share type chooses both the ShareProxy and the link that buildVideoUrl builds. Title and
     * image fall back to empty strings when no active entity exists. Success refreshes the share
     * count; error and cancel show toasts.
     */
    private fun share(type: Int) {
        val shareProxy = ShareProxy(type)
        val url = buildVideoUrl("region-lesson-detail", state.videoId, type, 8, state.courseId, state.lessonId)
        val title = state.getActiveVideoEntity()?.getTitleCompat() ?: ""
        val desc = getFormattedString(R.string.region_lesson_share_desc)
        val imgUrl = state.getActiveVideoEntity()?.getShareCoverUrlCompat() ?: ""
        shareProxy.shareUrl(url, title, desc, imgUrl) {
            onComplete = { _, _, _ ->
                logInfo("share: success")
                reportShareCount()
            }

            onError = { _, _, throwable ->
                shareErrorToast(type, throwable)
            }

            onCancel = { _, _ ->
                shareCancelToast()
            }
        }
    }

    /**
     * The toast waits 200 ms after the share callback and is cancelled along with viewModelScope.
     */
    private fun shareErrorToast(type: Int, throwable: Throwable?) {
        viewModelScope.launch {
            delay(200)
            updateToastEffect(ErrorMapper.getShareErrorMessage(type, throwable))
        }
    }

    private fun shareCancelToast() {
        viewModelScope.launch {
            delay(200)
            updateToastEffect(R.string.share_cancel)
        }
    }

    /**
     * Runs only until the guide has been shown once: the flag is saved the moment the guide
     * appears. If the view model is cleared within the first 5000 ms, the coroutine is cancelled
     * and the flag stays unset, so a later screen tries again.
     */
    private fun showCaptionGuide() {
        if (!StudyVideoConfig.isGuidedTranslate) {
            viewModelScope.launch {
                delay(5000)
                state = this@RegionLessonVideoViewModel.state.copy(isCaptionGuideShowing = true)
                StudyVideoConfig.isGuidedTranslate = true
                delay(3000)
                state = this@RegionLessonVideoViewModel.state.copy(isCaptionGuideShowing = false)
            }
        }
    }

    /**
     * Stops any example or user playback, then starts the recorder with the maximum and minimum
     * durations from AudioThresholds.
     */
    private fun finishRecording() {
        stopAudio()
        audioRecorder.startRecord(AudioThresholds.maxDuration(), AudioThresholds.minDuration())
    }

    /**
     * Cancels any earlier countdown first, so only one job ticks at a time.
     */
    private fun startRecordCountdown() {
        cancelCountdown()
        countdownJob = viewModelScope.launch {
            // Seconds from a millisecond limit, for example 60000 ms gives 60. The loop writes 60,
            // 59, and so on down to 1, one each second, and never writes 0.
            var limit = (AudioThresholds.maxDuration() / 1000).toInt()
            while (limit > 0) {
                // Each tick also resets evaluating to false and progress to 0.0 through the
                // defaults.
                updateRecordingState(isRecording = true, limit = limit)
                limit--
                delay(1000)
            }
        }
    }

    /**
     * With completely true, the manager is also released after stopping.
     */
    private fun stopAudio(completely: Boolean = false) {
        AudioPlayerManager.stop()
        if (completely) {
            AudioPlayerManager.release()
        }
    }

    private fun stopRecord() {
        // Guarded, so repeated stop requests only log and do not reach the recorder again.
        if (audioRecorder.isRecording()) {
            audioRecorder.stopRecord()
        } else {
            logDebug("stopRecord: audioRecorder is not recording, ignore", tag)
        }
    }

    private fun cancelCountdown() {
        countdownJob?.cancel()
    }

    /**
     * Sets only the isVideoIndShowing indicator.
     */
    private fun setLoading(isLoading: Boolean) {
        state = state.copy(isVideoIndShowing = isLoading)
    }

    /**
     * Does nothing except hide the indicator when the requested language is already active.
     * Otherwise it pauses, shows the switching indicator, waits 2000 ms, and then moves to the
     * cached entity for that language, or fetches one.
     */
    private fun switchVideoLanguage(isEnglish: Boolean) {
        if (isEnglish != state.isEnVideo) {
            viewModelScope.launch {
                state = this@RegionLessonVideoViewModel.state.copy(
                        isVideoIndShowing = false,
                        isVideoIndIngShowing = true,
                        playerState = PlayerState.STATE_PAUSED,
                    )
                delay(2000)
                resetRecordState()
                // Entity, video id and node list are read after the delay, so they reflect any
                // state changes made in the meantime.
                val entity = state.getVideoEntity(isEnglish)
                val videoId = state.getVideoIdFor(isEnglish)
                val segments = (if (isEnglish) state.enLessonNodes else state.zhLessonNodes)
                val playerNodes = toPlayerNodes(segments)
                CourseVideoTracker.clickExplainType(
                    courseId = state.courseId,
                    unitId = state.unitId,
                    lessonId = state.lessonId,
                    videoId = videoId,
                    isEn = isEnglish,
                )
                // With a cached entity, applyVideoEntity runs with callApi false and no request is
                // made. Otherwise the url is cleared and fetchVideoDetail loads the entity for the
                // new videoId.
                if (entity != null) {
                    // 切换语言
                    state = state.copy(
                            isVideoIndIngShowing = false,
                            isEnVideo = isEnglish,
                            videoId = videoId,
                            lessonNodes = segments,
                            playerNodes = playerNodes,
                        )
                    applyVideoEntity(entity, false)
                } else {
                    // 切换语言
                    state = state.copy(
                            isVideoIndIngShowing = false,
                            isEnVideo = isEnglish,
                            videoId = videoId,
                            videoUrl = "",
                            lessonNodes = segments,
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
     * captionIndex must be a valid index into state.captions. A missing segment gives an empty
     * string, which then fails the isChinese check. The saved oldPlayerState lets PauseRequested
     * restore the player later.
     */
    private fun renderTranslate(captionIndex: Int, segmentIndex: Int) {
        val caption = state.captions[captionIndex]
        val hanzi = caption.segments.getOrNull(segmentIndex)?.hanzi.orEmpty()
        if (hanzi.isChinese()) {
            val newState = state.copy(
                playerState = PlayerState.STATE_PAUSED,
                isPlayerCompletionShowing = false,
                oldPlayerState = state.playerState,
                isTranslateShowing = true,
                translateIndex = segmentIndex,
                translateSentence = caption,
            )
            state = newState
        } else {
            logDebug("renderTranslate: not zh of $hanzi", "Translate")
        }
    }

    /**
     * Attaches the current node's segments to the passed result object itself (null when no node
     * is current), ends the evaluating state, and emits a SeekEffect with the resource id that
     * PracticeCommonUtil picks for the score.
     */
    private fun updateEvaluateResult(evaluateResult: RegionLessonEvaluateResultEntity) {
        val segment = state.getCurrentNode()
        evaluateResult.segments = segment?.getSegments()
        state = state.copy(
                isInteractEvaluating = false,
                interactEvaluateResult = evaluateResult
            )
        effect = VideoSideEffect.SeekEffect(PracticeCommonUtil.getRecordResultAudioResId(evaluateResult.score))
    }

    /**
     * isExample picks the example audio flag; otherwise the user audio flag is set.
     */
    private fun setPlayingFlags(isExample: Boolean, isPlaying: Boolean) {
        state = if (isExample) {
                state.copy(isInteractExampleAudioPlaying = isPlaying)
            } else {
                state.copy(isInteractUserAudioPlaying = isPlaying)
            }
    }

    /**
     * Saves the choice to StudyVideoConfig.isShowPinyin, then updates state and captionsHandler.
     * The tracker reads the value back from the updated state.
     */
    private fun setAutoPlayEnabled(isAutoPlay: Boolean) {
        StudyVideoConfig.isShowPinyin = isAutoPlay
        state = state.copy(isShowPinyin = isAutoPlay, captionsHandler = state.getNextCaptionIndex())

        CourseVideoTracker.clickPinyin(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            chapter = state.getModeDefault(),
            videoId = state.videoId,
            isOn = state.isShowPinyin,
        )
    }

    /**
     * Sets captionType on each caption object in place. Because those objects are shared with the
     * stored video entities, the change is also seen through them. A new state is still built so
     * the change is published.
     */
    private fun setCaptionType2(captionType: Int) {
        val captions = state.captions
        captions.forEach { caption ->
            caption.captionType = captionType
        }
        val newState = state.copy(
            playerCaptionType = captionType, captions = captions,
            captionsHandler = state.getNextCaptionIndex(),
        )
        state = newState

        CourseVideoTracker.clickSubtitle(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            chapterNo = state.getModeDefault(),
            videoId = state.videoId,
            option = state.playerCaptionType,
        )
    }

    /**
     * Toast choice: 3 gives repeat_3, Int.MAX_VALUE gives repeat_1, and any other value gives the
     * normal-mode text. The tracker receives the raw loopNum.
     */
    private fun setLoopMode(loopNum: Int) {
        state = this.state.copy(
                loopNum = loopNum,
            )

        updateToastEffect(
            when (loopNum) {
                3 -> R.string.video_detail_loop_model_repeat_3
                Int.MAX_VALUE -> R.string.video_detail_loop_model_repeat_1
                else -> R.string.video_detail_loop_model_normal
            }
        )

        CourseVideoTracker.placeholderWithSubtitle(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            chapterNo = state.getModeDefault(),
            videoId = state.videoId,
            option = state.loopNum,
        )
    }

    private fun setPlaybackSpeed(playbackSpeed: Float) {
        state = this.state.copy(
                speed = playbackSpeed,
            )

        CourseVideoTracker.clickSpeed(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            chapterNo = state.getModeDefault(),
            videoId = state.videoId,
            speed = state.speed,
        )
    }

    /**
     * loopNum 65536 uses previewVideoId for both languages. Only 131072 loads node lists; any
     * other value leaves both lists empty. autoplay picks English as the starting language. A null
     * lesson gives empty ids and lists.
     */
    private fun onLessonLoaded(event: PlayerEvent.LessonLoaded) {
        val isPreviewMode = event.loopNum == 65536
        val isAPage = event.loopNum == 131072
        val enVideoId = if (isPreviewMode) {
            event.lesson?.previewVideoId ?: ""
        } else {
            event.lesson?.getTeachChapterVideoId(event.speedIndex, true) ?: ""
        }
        val zhVideoId = if (isPreviewMode) {
            event.lesson?.previewVideoId ?: ""
        } else {
            event.lesson?.getTeachChapterVideoId(event.speedIndex, false) ?: ""
        }
        val enSegments = if (isAPage) {
            event.lesson?.getTeachChapterNodes(event.speedIndex, true) ?: listOf()
        } else {
            listOf()
        }
        val zhSegments = if (isAPage) {
            event.lesson?.getTeachChapterNodes(event.speedIndex, false) ?: listOf()
        } else {
            listOf()
        }
        // For example, autoplay true with loopNum 131072 starts on the English video id and its
        // English nodes.
        val videoId = (if (event.autoplay) enVideoId else zhVideoId)
        val segments = if (event.autoplay) enSegments else zhSegments
        val playerNodes = toPlayerNodes(segments)
        // The event's loopNum, speedIndex and isPreview are stored as videoMode, chapterIndex and
        // hasAccess. The url is cleared until fetchVideoDetail returns.
        val newState = state.copy(
            courseId = event.courseId,
            unitId = event.unitId,
            unitIndex = event.unitIndex,
            lessonId = event.lessonId,
            lessonIndex = event.lessonIndex,
            hasAccess = event.isPreview,
            lesson = event.lesson,
            requestId = event.requestId,
            videoMode = event.loopNum,
            chapterIndex = event.speedIndex,
            enVideoId = enVideoId,
            zhVideoId = zhVideoId,
            isEnVideo = event.autoplay,
            videoId = videoId,
            videoUrl = "",
            speed = event.speed,
            enLessonNodes = enSegments,
            zhLessonNodes = zhSegments,
            lessonNodes = segments,
            playerNodes = playerNodes,
        )
        state = newState
        fetchVideoDetail()
    }

    /**
     * Passes the event to the base class first, then dispatches it here. Several events are routed
     * to handlers whose names differ from the event names, as listed below.
     */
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
            is PlayerEvent.PlayerPinyinStateChanged -> setAutoPlayEnabled(event.isShow)
            is PlayerEvent.PlayerLoopNumChanged -> setLoopMode(event.loopNum)
            // Marks the player as started again and hides the completion panel.
            PlayerEvent.RetryRequested -> resetPlaybackProgress()
            is PlayerEvent.PlayerMuteChanged -> {}
            is PlayerEvent.NodeRangeChanged -> renderTranslate(event.start, event.end)
            // Restores the player state saved by the last translation and hides the translation.
            PlayerEvent.PauseRequested -> resetSentenceIndex()
            is PlayerEvent.InteractNodeUpdated -> {
                state = state.copy(
                        nodeIndex = event.nodeIndex,
                        isNodeStart = event.isNodeStart,
                    )
            }

            is PlayerEvent.PlayRequested -> {
                // 原音频
                val segment = state.getCurrentNode()
                // With no current node, the url is null, playAudio returns false and no flag is
                // set.
                val isPlaying = playAudio(segment?.exampleAudioUrl)
                if (isPlaying) {
                    setPlayingFlags(true, true)
                }
            }

            PlayerEvent.FullscreenToggled -> {
                // Plays the user's recording from state.getAudioUrl(); false selects the user
                // flag.
                val isPlaying = playAudio(state.getAudioUrl())
                if (isPlaying) {
                    setPlayingFlags(false, true)
                }
            }

            PlayerEvent.ReplayRequested -> startRecord()

            PlayerEvent.PreviousLessonRequested -> stopRecord()

            // Submits any stored result before clearing it, then resets the interaction flags and
            // emits ClearEffect. This path does not stop the recorder.
            PlayerEvent.ShareRequested -> {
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

            // Tracks the skip and emits ClearEffect without changing state.
            PlayerEvent.NextLessonRequested -> {
                CourseVideoTracker.clickSkipPractice(
                    courseId = state.courseId,
                    unitId = state.unitId,
                    lessonId = state.lessonId,
                    videoId = state.videoId,
                )
                effect = VideoSideEffect.ClearEffect
            }

            is PlayerEvent.PlayerPositionChanged -> reportVideoViewDuration(event.position)

            is PlayerEvent.BackPressed -> {
                // Always sends courseType 4 with the current course, lesson and video ids before
                // dismissing.
                CourseAnalytics.trackCourseClick(
                    courseType = 4,
                    courseId = state.courseId,
                    lessonId = state.lessonId,
                    videoId = state.videoId
                )
                effect = VideoSideEffect.DismissEffect
            }

            is PlayerEvent.NodeIndexChanged -> share(event.nodeIndex)
        }
    }

    /**
     * Playback of either source ends in onStop. Both checks run separately, so any flag that is
     * still set is cleared.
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

    /**
     * Connects recorder callbacks back to the view model. Most callbacks call super first;
     * onRecordError and onRecordComplete do not.
     */
    class RecorderListener(private val model: RegionLessonVideoViewModel) : AudioRecordEvaluator() {
        override fun onRecordError(errorCode: Int, errorMessage: String) {
            logDebug("audioRecorder#onRecordError: $errorCode-$errorMessage", model.tag)
            // Resetting both flags also cancels the countdown. The short-recording message is
            // shown only when errorCode equals RECORD_ERROR_NOT_ENOUGH_TIME.
            model.updateRecordingState(false, false)
            val errMsg = if (errorCode == RECORD_ERROR_NOT_ENOUGH_TIME) {
                R.string.record_fail_case_short
            } else {
                R.string.record_fail
            }
            model.updateToastEffect(errMsg)
        }

        override fun onRecordStarted(file: File) {
            super.onRecordStarted(file)
            // Marks recording before the countdown starts. The countdown then rewrites the
            // remaining seconds each second.
            model.updateRecordingState(isRecording = true, isEvaluating = false)
            model.startRecordCountdown()
        }

        override fun onRecording(duration: Double, progress: Double, seekSecond: Int) {
            super.onRecording(duration, progress, seekSecond)
            // Keeps the three current values and replaces only the fourth with duration.
            model.setRecordingState(
                model.state.isInteractRecording,
                model.state.isInteractEvaluating,
                model.state.interactRecordCountdown,
                duration,
            )
        }

        /**
         * Every silence check stops the recording, whatever silentState or remainingSilentSecond
         * holds.
         */
        override fun onSilenceChecked(silentState: Int, remainingSilentSecond: Int, duration: Double, volume: Int) {
            super.onSilenceChecked(silentState, remainingSilentSecond, duration, volume)
            model.stopRecord()
        }

        /**
         * Passes the file and duration to evaluation. The recording flags keep their values until
         * the evaluation path writes the recording state.
         */
        override fun onRecordComplete(file: File, duration: Long) {
            model.evaluateAudio(file, duration)
        }
    }
}
