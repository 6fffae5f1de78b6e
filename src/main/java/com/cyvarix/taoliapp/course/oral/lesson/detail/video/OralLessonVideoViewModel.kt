package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import androidx.lifecycle.viewModelScope
import cf.RecordPermissionHelper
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
import dorvotia.ShareErrorMapper
import app.share.ShareProxy
import container.AppContainer
import practice.helper.PracticeFeedbackUtil2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.StudyVideoConfig
import app.net.AppCoroutineScope
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import app.audio.AudioPlayerListener
import app.audio.AudioRecordCallback
import app.audio.AudioRecorder
import app.audio.AudioThresholds
import app.region.LessonFlags
import app.lesson.OralLessonUtils
import app.course2.CourseAnalytics
import app.course2.buildVideoUrl
import java.io.File

class OralLessonVideoViewModel :
    MviViewModel<OralLessonVideoState, EntranceEntry, DiscoverViewEffect>() {

    private val tag = "OralLessonVideoViewModel"
    private var countdownJob: Job? = null

    init {
        state = OralLessonVideoState()
        showCaptionGuide()
    }

    override fun process(event: DiscoverViewEffect) {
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
                // The last result is submitted before it is cleared from state below. Without this
                // order the result would be lost.
                state.evaluateResult?.let { reportEvaluateResult(it) }
                state = state.copy(
                        isExampleAudioPlaying = false,
                        isUserAudioPlaying = false,
                        isRecording = false,
                        isEvaluating = false,
                        evaluateResult = null,
                    )
                effect = EntranceEntry.Dismissed
            }

            DiscoverViewEffect.ReplayPressed -> stopRecord()
            DiscoverViewEffect.NextPressed -> onNextPressed()
            is DiscoverViewEffect.PlaySamplePressed -> {
                if (playAudio(state.currentNode?.exampleAudioUrl)) {
                    updatePlayback(true, true)
                }
            }

            DiscoverViewEffect.FullscreenToggled -> {
                // 播放上一次评测结果
                if (playAudio(state.evaluateAudioUrl)) {
                    updatePlayback(false, true)
                }
            }

            is DiscoverViewEffect.InteractNodeUpdated -> state = state.copy(
                    currentNodeIndex = event.index,
                    isNodeShowing = event.total,
                )

            is DiscoverViewEffect.LoopRangeChanged -> renderTranslate(event.listIndex, event.nodeIndex)
            DiscoverViewEffect.VideoFinished -> resetVideoFinished()
            is DiscoverViewEffect.PlayerLoopNumChanged -> setLoopMode(event.loopNum)
            is DiscoverViewEffect.PlayerStateChanged -> updatePlayerState(event.state)
            is DiscoverViewEffect.PlayerSpeedChanged -> setSpeed(event.speed)
            is DiscoverViewEffect.PlayerCaptionTypeChanged -> setCaptionType(event.captionType)
            is DiscoverViewEffect.PlayerPinyinStateChanged -> setShowPinyin(event.isShow)
            is DiscoverViewEffect.PlayerPositionChanged -> reportVideoViewDuration(event.positionMs)
            is DiscoverViewEffect.LoopEnabledChanged -> switchVideoLanguage(event.isEnglish)
            is DiscoverViewEffect.NodeSeeked -> share(event.channel)
            is DiscoverViewEffect.PinyinVisibilityChanged -> {}
            is DiscoverViewEffect.LessonLoaded -> onLessonLoaded(event)
            is DiscoverViewEffect.VideoRetry -> setLoading(true)
            is DiscoverViewEffect.VideoCompleted -> setLoading(false)
        }
    }

    fun onLessonLoaded(event: DiscoverViewEffect.LessonLoaded) {
        // 65536: the preview video is used; 131072: the chapter nodes are loaded
        val isZhOnly = event.flags == 65536
        val isEnOnly = event.flags == 131072

        // With flags 65536 both language slots get the same preview video id, so switching
        // language keeps the same video.
        val enId = if (isZhOnly) {
            event.oralLesson?.previewVideoId.orEmpty()
        } else {
            event.oralLesson?.getTeachChapterVideoId(event.chapterIndex, true).orEmpty()
        }
        val zhId = if (isZhOnly) {
            event.oralLesson?.previewVideoId.orEmpty()
        } else {
            event.oralLesson?.getTeachChapterVideoId(event.chapterIndex, false).orEmpty()
        }
        // Node lists are filled only when flags are 131072. With any other flags both lists are
        // empty, and toPlayerNodes gives no player nodes.
        val enNodes = if (isEnOnly) {
            event.oralLesson?.getTeachChapterNodes(event.chapterIndex, true).orEmpty()
        } else {
            emptyList()
        }
        val zhNodes = if (isEnOnly) {
            event.oralLesson?.getTeachChapterNodes(event.chapterIndex, false).orEmpty()
        } else {
            emptyList()
        }

        // The id and nodes of the other language are also kept in state, so switchVideoLanguage
        // can change language without loading the lesson again.
        val videoId = if (event.isEnglish) enId else zhId
        val nodeList = if (event.isEnglish) enNodes else zhNodes

        state = state.copy(
                courseId = event.courseId,
                unitId = event.unitId,
                unitIndex = event.unitIndex,
                lessonId = event.lessonId,
                lessonIndex = event.lessonIndex,
                isLearned = event.isLearned,
                lesson = event.oralLesson,
                sectionId = event.sectionId,
                flags = event.flags,
                chapterIndex = event.chapterIndex,
                enVideoId = enId,
                zhVideoId = zhId,
                isEnglish = event.isEnglish,
                videoId = videoId,
                streamUrl = "",
                speed = event.playbackRate,
                enNodes = enNodes,
                zhNodes = zhNodes,
                nodes = nodeList,
                playerNodes = toPlayerNodes(nodeList),
            )
        fetchVideoDetail()
    }

    override fun active(isChangeConfig: Boolean?, isPre: Boolean?) {
        OralVideoTracker.trackPageView(state.courseId, state.unitId, state.lessonId, state.chapterIndex, state.videoId)
    }

    override fun inactive(isPre: Boolean?) {
        super.inactive(isPre)
        // Leaving the page stops sample playback and any recording before the stay time is
        // tracked.
        stopAudio()
        stopRecord()
        OralVideoTracker.trackStayDuration(
            state.courseId,
            state.unitId,
            state.lessonId,
            state.chapterIndex,
            state.videoId
        )
    }

    private fun updatePlayerState(state: Int) {
        // Repeated reports of the same player state are ignored, so completion is tracked and
        // reported only once per change.
        if (state == this.state.playerState) {
            return
        }

        val isCompleted = PlayerState.isCompleted(state)
        state = this.state.copy(
                playerState = state,
                isPlayCompleted = isCompleted,
                isShowTranslate = if (isCompleted) false else this.state.isShowTranslate,
            )
        if (isCompleted) {
            // Progress 100 marks a finished view. The duration sent is the seconds since
            // startTimeMillis.
            reportVideoViewDuration(100)
            OralVideoTracker.trackPlayCompleted(
                this.state.courseId,
                this.state.unitId,
                this.state.lessonId,
                this.state.lessonIndex,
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
            state.lessonIndex,
            state.videoId,
            state.speed
        )
    }

    fun setCaptionType(captionType: Int) {
        val current = state
        // onEach changes the existing caption objects in place and returns the same list. The new
        // captionsKey is what tells observers to redraw.
        val nextCaptions = state.captions.onEach { it.captionType = captionType }
        state = current.copy(
                captionType = captionType,
                captions = nextCaptions,
                captionsKey = state.nextCaptionsKey,
            )
        OralVideoTracker.trackSubtitleClick(
            state.courseId,
            state.unitId,
            state.lessonId,
            state.lessonIndex,
            state.videoId,
            state.captionType
        )
    }

    fun setShowPinyin(isShow: Boolean) {
        StudyVideoConfig.setShowPinyin(isShow)
        // The pinyin choice is saved to StudyVideoConfig before state, so it carries over to later
        // videos. captionsKey is bumped to redraw captions.
        state = state.copy(isShowPinyin = isShow, captionsKey = state.nextCaptionsKey)
        OralVideoTracker.trackPinyinToggle(
            state.courseId,
            state.unitId,
            state.lessonId,
            state.lessonIndex,
            state.videoId,
            state.isShowPinyin
        )
    }

    fun setLoopMode(loopMode: Int) {
        state = state.copy(loopMode = loopMode)
        updateToastEffect(
            when (loopMode) {
                // Loop value 3 repeats three times and Int.MAX_VALUE repeats without end. Any
                // other value plays normally.
                3 -> R.string.video_detail_loop_model_repeat_3
                Int.MAX_VALUE -> R.string.video_detail_loop_model_repeat_1
                else -> R.string.video_detail_loop_model_normal
            }
        )
        OralVideoTracker.trackCoursePlayStub(
            state.courseId,
            state.unitId,
            state.lessonId,
            state.lessonIndex,
            state.videoId,
            state.loopMode
        )
    }

    private fun onShareClicked() {
        state = state.copy(playerState = 3, isPlayCompleted = false)
        OralVideoTracker.trackNoOpView(
            state.courseId,
            state.unitId,
            state.lessonId,
            state.lessonIndex,
            state.videoId
        )
    }

    fun share(channel: Int) {
        ShareProxy(channel).shareUrl(
            buildVideoUrl("oral-lesson-detail", state.videoId, channel, 6, state.courseId, state.lessonId),
            state.currentVideo?.titleCompat.orEmpty(),
            getFormattedString(R.string.oral_lesson_share_desc),
            state.currentVideo?.shareCoverUrlCompat.orEmpty(),
        ) {
            setOnComplete { _, _, _ ->
                LogHelper.logInfo("share: success")
                // 开始通知服务器
                reportShare()
            }
            setOnError { _, _, e ->
                viewModelScope.launch {
                    // The 200 ms delay lets the share UI close before the toast shows.
                    delay(200L)
                    updateToastEffect(ShareErrorMapper.toastRes(channel, e))
                }
            }
            setOnCancel { _, _ ->
                viewModelScope.launch {
                    delay(200L)
                    updateToastEffect(R.string.share_cancel)
                }
            }
        }
    }

    fun updateShareCount(count: Int) {
        // The count is also written into the cached video, so it stays the same after a language
        // switch reapplies that video.
        state.currentVideo?._shareCount = count.toString()
        state = state.copy(shareCount = count)
    }

    fun resetVideoFinished() {
        state = state.copy(
                playerState = state.playerStateBeforeTranslate ?: state.playerState,
                playerStateBeforeTranslate = null,
                isShowTranslate = false,
            )
    }

    private fun reportVideoViewDuration(progress: Int) {
        AppCoroutineScope.scope.fetchApi({
            AppContainer.courseRepository.reportViewDuration(
                state.courseId,
                state.unitIndex,
                state.unitId,
                state.lessonId,
                state.videoId,
                LessonFlags.toReportType(state.flags),
                (TimeUtils.getNowMills() - state.startTimeMillis) / 1000L,
                if (state.isEnglish) "en" else "zh",
                progress
            )
        })
    }

    fun setLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    fun renderTranslate(listIndex: Int, nodeIndex: Int) {
        val captionEntity = state.captions[listIndex]
        val standardHanZi = captionEntity.segments.getOrNull(nodeIndex)?.hanzi.orEmpty()
        // 只有中文才翻译，否则不翻译
        if (standardHanZi.isChinese()) {
            state = state.copy(
                    playerState = 4,
                    isPlayCompleted = false,
                    playerStateBeforeTranslate = state.playerState,
                    isShowTranslate = true,
                    translateSegmentIndex = nodeIndex,
                    translateSentence = captionEntity,
                )
        } else {
            LogHelper.logDebug("renderTranslate: not zh of $standardHanZi", "Translate")
        }
    }

    private fun onNextPressed() {
        OralVideoTracker.trackRecordClick(state.courseId, state.unitId, state.lessonId, state.videoId)
        RecordPermissionHelper.requestRecordPermission(
            { _ ->
                updateToastEffect(R.string.record_fail)
            },
            {
                startRecord()
            }
        )
    }

    private fun startRecord() {
        stopAudio()
        // Any playing audio is stopped first so it is not picked up in the recording.
        audioRecorder.startRecord(AudioThresholds.maxRecordMillis, AudioThresholds.minRecordMillis)
    }

    fun switchVideoLanguage(isEnglish: Boolean) {
        // Picking the current language only clears loading, because nothing needs to change.
        if (isEnglish == state.isEnglish) {
            setLoading(false)
            return
        }
        // The wait holds isSwitchingLanguage and playerState 4 for 2000 ms before the new source
        // is applied. Interaction state is reset before the target video is read, so a recording,
        // sample or result from the old language is not carried over.
        viewModelScope.launch {
            state = state.copy(isLoading = false, isSwitchingLanguage = true, playerState = 4)
            delay(2000L)
            resetInteractState()
            val video = state.videoOf(isEnglish)
            val videoId = state.videoIdOf(isEnglish)
            val nodes = if (isEnglish) state.enNodes else state.zhNodes
            val playerNodes = toPlayerNodes(nodes)
            OralVideoTracker.trackSwitchLanguage(state.courseId, state.unitId, state.lessonId, videoId, isEnglish)
            // A cached video is applied right away. Otherwise streamUrl is cleared so the old
            // stream is not played, and the video is fetched by the new id.
            if (video != null) {
                state = state.copy(
                        isSwitchingLanguage = false,
                        isEnglish = isEnglish,
                        videoId = videoId,
                        nodes = nodes,
                        playerNodes = playerNodes,
                    )
                applyVideoDetail(video, false)
            } else {
                state = state.copy(
                        isSwitchingLanguage = false,
                        isEnglish = isEnglish,
                        videoId = videoId,
                        streamUrl = "",
                        nodes = nodes,
                        playerNodes = playerNodes,
                    )
                fetchVideoDetail()
            }
        }
    }

    fun resetInteractState() {
        state = state.copy(
                currentNodeIndex = -1,
                isNodeShowing = false,
                isExampleAudioPlaying = false,
                isUserAudioPlaying = false,
                isRecording = false,
                isEvaluating = false,
                evaluateResult = null,
            )
    }

    private val audioRecorder by lazy {
        AudioRecorder(getAppContext(), object : AudioRecordCallback() {
            override fun onRecordComplete(file: File, duration: Long) {
                evaluate(file, duration)
            }

            override fun onRecordError(code: Int, message: String) {
                LogHelper.logDebug("audioRecorder#onRecordError: $code-$message", tag)
                setRecordState(false)
                // Error code -2 gets the too-short message, and every other code gets the general
                // failure.
                updateToastEffect(if (code == -2) R.string.record_fail_case_short else R.string.record_fail)
            }

            override fun onRecordStarted(file: File) {
                super.onRecordStarted(file)
                setRecordState(true)
                startRecordCountdown()
            }

            override fun onRecording(volume: Double, level: Double, elapsed: Int) {
                super.onRecording(volume, level, elapsed)
                // The current flags and countdown are passed back so that only the volume changes.
                // The defaults would stop the recording state.
                setRecordState(state.isRecording, state.isEvaluating, state.recordCountdown, volume)
            }

            override fun onSilenceChecked(count: Int, limit: Int, level: Double, elapsed: Int) {
                super.onSilenceChecked(count, limit, level, elapsed)
                // Enough detected silence ends the recording early. That goes through the normal
                // completion and evaluation path.
                stopRecord()
            }
        })
    }

    private fun stopRecord() {
        // Only a recorder that is recording is stopped, so repeat calls from replay, silence
        // detection or inactive do nothing.
        if (audioRecorder.isRecording()) {
            audioRecorder.stopRecord()
        } else {
            LogHelper.logDebug("stopRecord: audioRecorder is not recording, ignore", tag)
        }
    }

    private fun startRecordCountdown() {
        // Any earlier countdown is cancelled first, so two jobs never write recordCountdown at the
        // same time.
        cancelCountdown()
        countdownJob = viewModelScope.launch {
            // The countdown runs in whole seconds. For example, 60000 ms gives 60, 59, …, 1, with
            // one second between values. Each tick sets recording to true, and recording false
            // cancels the job.
            var countdown = (AudioThresholds.maxRecordMillis / 1000).toInt()
            while (countdown > 0) {
                setRecordState(recording = true, limitSeconds = countdown)
                countdown -= 1
                delay(1000L)
            }
        }
    }

    private fun cancelCountdown() {
        countdownJob?.cancel()
    }

    private fun stopAudio(release: Boolean = false) {
        val instance = AudioPlayerManager
        instance.stop2()
        if (release) {
            instance.release()
        }
    }

    /**
     * The defaults matter. A call that passes only evaluating = true also sets recording to false,
     * resets the countdown to 60 and cancels countdownJob.
     */
    fun setRecordState(
        recording: Boolean = false,
        evaluating: Boolean = false,
        limitSeconds: Int = 60,
        amplitude: Double = 0.0,
    ) {
        state = state.copy(
                isRecording = recording,
                recordCountdown = limitSeconds,
                recordVolume = amplitude,
                isEvaluating = evaluating,
            )

        // The countdown job is cancelled when recording stops, so it cannot set isRecording back
        // to true.
        if (!recording) {
            cancelCountdown()
        }
    }

    fun updatePlayback(isStandard: Boolean, aloudSound: Boolean) {
        if (isStandard) {
            state = state.copy(isExampleAudioPlaying = aloudSound)
        } else {
            state = state.copy(isUserAudioPlaying = aloudSound)
        }
    }

    private fun playAudio(url: String?): Boolean {
        // Playback is refused while recording, and also when the url is null or empty. The caller
        // updates playing flags only when this returns true.
        val previewable = if (state.isRecording) {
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
             * One listener serves both the sample and the user's recording. Whichever flag is set
             * is cleared when playback stops.
             */
            override fun onStop() {
                if (state.isExampleAudioPlaying) {
                    updatePlayback(true, false)
                }
                if (state.isUserAudioPlaying) {
                    updatePlayback(false, false)
                }
            }
        }
    }

    private fun evaluate(file: File, duration: Long) {
        if (OralLessonUtils.isMockEvaluate) {
            evaluateAudioOfMock()
        } else {
            evaluateAudioOfRemote(file, duration)
        }
    }

    private fun evaluateAudioOfMock() {
        viewModelScope.launch {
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
            AppContainer.courseRepository.submitOralLessonResult(
                state.courseId,
                state.unitId,
                state.lessonId,
                state.sectionId,
                state.lessonIndex,
                LessonRoute.toIntValue(state.chapterIndex),
                entity
            )
        })
    }

    fun evaluateAudioOfRemote(file: File, duration: Long) {
        // Without a current node there is nothing to score against, so no request is sent.
        val node = state.currentNode ?: return
        viewModelScope.fetchApi({
            AppContainer.courseRepository.submitOralEvaluation(
                state.courseId,
                state.unitId,
                state.lessonId,
                state.sectionId,
                node.id,
                node.text,
                duration,
                file
            )
        }) {
            setOnStart {
                setRecordState(evaluating = true)
            }
            setOnSuspendAction { nextEntity ->
                applyEvaluateResult(nextEntity)
            }
            setOnError {
                setRecordState(evaluating = false)
            }
        }
    }

    private fun applyEvaluateResult(entity: OralLessonEvaluateResultEntity) {
        // The current node's segments are attached to the result so the feedback can show them.
        // The feedback sound is picked from the score.
        entity.segments = state.currentNode?.segments
        state = state.copy(
                isEvaluating = false,
                evaluateResult = entity,
            )

        effect = EntranceEntry.Seek(PracticeFeedbackUtil2.getEvaluateAudioRes(entity.score))
    }

    // 视频数据源
    private fun fetchVideoDetail() {
        viewModelScope.fetchApi({
            AppContainer.videoRepository.getVideo(state.videoId, StudyVideoConfig.languageCode())
        }) {
            setOnSuspendAction { video ->
                applyVideoDetail(video, true)
            }
            setCanRetry { true }
        }
    }

    fun applyVideoDetail(entity: VideoEntity, forceRefreshToc: Boolean) {
        val firstCaption = entity.captions?.firstOrNull()
        // Prepends an empty caption when the first caption does not start at zero
        val adjustedCaptions = if (firstCaption != null && firstCaption.startTimestamp > 0L) {
            val padCaption = SentenceCapEntity(text = "", _startTime = firstCaption._startTime)
            mutableListOf(padCaption).also { caps ->
                entity.captions?.let { caps.addAll(it) }
            }
        } else {
            entity.captions ?: emptyList()
        }
        val videoWithOffset = entity.copy(captions = adjustedCaptions)

        // When forceRefreshToc is true, the fetched video is cached under the language currently
        // shown and the other language keeps its cache. When it is false, both caches stay as they
        // are, because the video was taken from one of them.
        val cacheEnVideo = if (forceRefreshToc && state.isEnglish) videoWithOffset else state.enVideo
        val cacheZhVideo = if (!forceRefreshToc || state.isEnglish) state.zhVideo else videoWithOffset

        val captionState = entity.captionType

        state = state.copy(
                enVideo = cacheEnVideo,
                zhVideo = cacheZhVideo,
                streamUrl = entity.getStreamUrlCompat(),
                shareCount = entity.shareCount,
                videoCaptionType = captionState,
                captions = adjustedCaptions,
            )
    }

    fun toPlayerNodes(list: List<OralLessonNodeEntity>?): List<OralLessonPlayerNode> {
        // A null list gives an empty list. Each node covers its start time to endTimestampOrMax.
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
        // The guide is shown only once. The flag is set only when the guide appears, so leaving
        // within 5 s lets it show next time.
        if (!StudyVideoConfig.isGuidedTranslate2) {
            viewModelScope.launch {
                delay(5000L)
                state = state.copy(isShowCaptionGuide = true)
                StudyVideoConfig.isGuidedTranslate2 = true
                delay(3000L)
                state = state.copy(isShowCaptionGuide = false)
            }
        }
    }

    /**
     * 上报分享数量
     */
    fun reportShare() {
        viewModelScope.fetchApi({
            AppContainer.videoRepository.increaseShareCount(state.videoId)
        }) {
            setOnStart {
                // The count goes up by one at once. When the server answers, it is replaced by the
                // server's count.
                updateShareCount(state.shareCount + 1)
            }
            setOnSuspendAction {
                updateShareCount(it)
            }
        }
    }

}
