/*
 * Runs the chat-style stage of a region lesson: it turns the lesson's episode nodes into timed
 * player nodes, tracks video playback and reports watch time, and lets the learner play sample
 * audio, record an answer, have it scored and open a lesson report. UI events come in through
 * process(), which sends each one to a handler; every handler changes the screen only by copying
 * the shared view state or by posting an effect. Recording goes from startRecording through the
 * permission check to the recorder, whose RecorderListener callbacks drive the countdown,
 * evaluateAudio and onEvaluateResult. The evaluation result stays in state until
 * completeEvaluation submits it, and only then is the node state cleared.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.chat

import androidx.lifecycle.viewModelScope
import android.Manifest
import app.audio.AudioPlayerListener
import app.audio.AudioRecordEvaluator
import app.audio.AudioRecorder
import app.audio.AudioThresholds
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonPlayerNode
import app.lesson.LessonRoute
import com.cyvarix.taoliapp.course.region.lesson.detail.CourseVideoTracker
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonNodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonReportEntity
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.StringParser
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.fx.common.util.executeByPermission
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.media.RECORD_ERROR_NOT_ENOUGH_TIME
import container.AppContainer
import app.lesson.OralLessonUtils
import com.teldara.practise.util.PracticeCommonUtil
import app.device.I18nExporter
import app.lesson.LessonStage
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.AppCoroutineScope
import app.net.fetchApi

/**
 * 整节课ViewModel
 */
class RegionLessonChatViewModel : MviViewModel<RegionLessonChatViewState, ChatNavigation, ChatEvent>() {

    /**
     * Holds the one running countdown coroutine; cancelCountdown stops it, and
     * startRecordCountdown cancels any earlier one before it starts a new one.
     */
    private var countdownJob: Job? = null

    private val tag = "RegionLessonChatViewModel"

    /**
     * A single listener is shared by every playAudio call, so its onStop can clear whichever
     * playing flag is set.
     */
    private val playerListener by lazy {
        PlayerListener(this)
    }

    /**
     * Built on first use with the application context; its callbacks go to RecorderListener, which
     * calls back into this ViewModel.
     */
    private val recorder by lazy {
        AudioRecorder(Utils.getApp(), RecorderListener(this))
    }

    /**
     * Starts from a default state so that handlers can always copy state, even before LessonOpened
     * arrives.
     */
    init {
        state = RegionLessonChatViewState()
    }

    /**
     * Puts every non-empty chapter's nodes into two parallel lists in start-time order: the raw
     * entities for onNodeRendered to index, and the timed player nodes.
     */
    fun loadEpisode(event: ChatEvent.LessonOpened) {
        val lessonNodeEntityList = ArrayList<RegionLessonNodeEntity>()
        val playerNodeList = ArrayList<RegionLessonPlayerNode>()
        event.lesson.useEpisode?.chapters?.forEach { entity ->
            entity.nodes
                .takeIf { it.isNotEmpty() }
                ?.sortedBy { it.getStartTimestamp() }
                ?.forEach { nodeEntity ->
                    lessonNodeEntityList.add(nodeEntity)
                    // Taken from the last node of the chapter's list as given, not the sorted one,
                    // so all nodes of a chapter share it. For example, with starts 1000, 5000,
                    // 3000 the value is 3000 - 1 = 2999 for each node.
                    val lastNodeEndTime =
                        entity.nodes.lastOrNull()?.let { it.getStartTimestamp() } ?: 1L
                    playerNodeList.add(toPlayerNode(nodeEntity, lastNodeEndTime - 1L))
                }
        }

        state = state.copy(
                courseId = event.courseId,
                unitId = event.unitId,
                lessonIndex = event.lessonIndex,
                lessonId = event.lessonId,
                unitIndex = event.unitIndex,
                isResumed = event.isResumed,
                lesson = event.lesson,
                requestId = event.requestId,
                videoId = event.lesson.useVideoId,
                videoUrl = event.lesson.useVideoUrl,
                lessonNodes = lessonNodeEntityList,
                playerNodes = playerNodeList
            )
        // The lesson's own video URL stays in state until the detail request replaces it.
        fetchVideoDetail()
    }

    private fun fetchVideoDetail() {
        // On failure nothing changes, so the URL set in loadEpisode stays in use.
        viewModelScope.fetchApi(
            {
                AppContainer.videoApi().getVideoDetail(state.videoId, I18nExporter.getLanguageOr())
            }) {
            onSingleAction { result ->
                state = state.copy(videoUrl = result.getStreamUrlCompat())
            }
            onError {
            }
        }
    }

    /**
     * Works out when a node's bubble should end. A right node keeps its end as given, which may be
     * Long.MAX_VALUE. An open-ended left node borrows lastNodeEndTime when that value is set and
     * falls after its start; otherwise it ends 997 after its start.
     */
    fun toPlayerNode(
        nodeEntity: RegionLessonNodeEntity,
        lastNodeEndTime: Long = 0L
    ): RegionLessonPlayerNode {
        val startTimestamp = nodeEntity.getStartTimestamp()
        val endTimestamp = if (nodeEntity.isLeftNode()) {
            val endTimestampOrMax = nodeEntity.getEndTimestampOrMax()
            if (endTimestampOrMax == Long.MAX_VALUE) {
                // Example: start 1000 with lastNodeEndTime 2999 gives end 2999. Start 4000 with
                // the same value fails the check and gives 4997. A value of 0 counts as unset.
                if (lastNodeEndTime != 0L && lastNodeEndTime != Long.MAX_VALUE && lastNodeEndTime > nodeEntity.getStartTimestamp()) {
                    lastNodeEndTime
                } else {
                    nodeEntity.getStartTimestamp() + 997
                }
            } else {
                endTimestampOrMax
            }
        } else {
            nodeEntity.getEndTimestampOrMax()
        }
        return RegionLessonPlayerNode(
            startTimestamp,
            endTimestamp,
            nodeEntity
        )
    }

    /**
     * Copies the lesson position out of state so the report screen gets the same course, unit and
     * lesson ids.
     */
    fun postReportEffect(reportEntity: RegionLessonReportEntity) {
        effect = ChatNavigation.NavToReport(
                state.courseId,
                state.unitId,
                state.unitIndex,
                state.lessonId,
                state.lessonIndex,
                state.isResumed,
                reportEntity
            )
    }

    /**
     * Ignored while recording. Which node's sample plays depends on event.isLeftNode, and the
     * playing flag is set only if playback actually started.
     */
    fun playExampleAudio(event: ChatEvent.PlaybackFlags) {
        if (state.isRecording) {
            LogHelper.log("playExampleAudio: recording, ignore", tag)
            return
        }
        val audioUrl = if (event.isLeftNode)
            state.leftNode?.exampleAudioUrl.orEmpty()
        else
            state.rightNode?.exampleAudioUrl.orEmpty()

        if (playAudio(audioUrl)) {
            updatePlayingState(event.isLeftNode, true, true)
        }
    }

    /**
     * Returns whether playback was handed to AudioPlayerManager. A null or empty URL returns
     * false, and no flag is changed.
     */
    private fun playAudio(url: String?): Boolean {
        return if (url.isNullOrEmpty()) {
            LogHelper.log("playAudio: url is empty", tag)
            false
        } else {
            AudioPlayerManager.playUriString(url, playerListener)
            true
        }
    }

    /**
     * Sends each event to its handler. The mapping does not follow the event names: NextRequested
     * plays the user's recording, PauseRequested stops recording, CloseRequested starts recording,
     * ReplayRequested restarts the session and ExitRequested completes the evaluation.
     */
    override fun process(event: ChatEvent) {
        super.process(event)
        when (event) {
            is ChatEvent.LessonOpened -> {
                loadEpisode(event)
            }

            is ChatEvent.PlayerStateChanged -> {
                onPlayStatusChanged(event.playerState)
            }

            is ChatEvent.NodeRendered -> {
                onNodeRendered(event)
            }

            is ChatEvent.PlaybackFlags -> {
                playExampleAudio(event)
            }

            ChatEvent.NextRequested -> {
                playUserAudio()
            }

            ChatEvent.PauseRequested -> {
                stopRecord()
            }

            ChatEvent.ShowReportRequested -> {
                generateReport(true)
            }

            ChatEvent.CloseRequested -> {
                startRecording()
            }

            ChatEvent.ReplayRequested -> {
                resetSession()
            }

            ChatEvent.ExitRequested -> {
                completeEvaluation()
            }

            is ChatEvent.SeekRequested -> reportVideoViewDuration(event.position)
        }
    }

    /**
     * Opens a new tracking session and sets the player back to started. Clearing isCompleted lets
     * a later completion run onPlayStatusChanged's reporting again.
     */
    private fun resetSession() {
        CourseVideoTracker.startVideoSession(
            state.courseId,
            state.unitId,
            state.lessonId,
            264192,
            state.videoId
        )
        state = state.copy(
                playerState = PlayerState.STATE_STARTED,
                isCompleted = false
            )
    }

    /**
     * Plays the user's evaluated recording. userAudioUrl is empty until onEvaluateResult sets it,
     * so before then playAudio refuses.
     */
    private fun playUserAudio() {
        if (state.isRecording) {
            LogHelper.log("playUserAudio: recording, ignore", tag)
            return
        }
        if (playAudio(state.userAudioUrl)) {
            // isLeftNodePlay is ignored when isExampleAudio is false; only the user-audio flag
            // changes.
            updatePlayingState(false, false, true)
        }
    }

    private fun startRecording() {
        CourseVideoTracker.clickRecord(state.courseId, state.unitId, state.lessonId, state.videoId)
        // The click is tracked before the permission outcome is known. One callback shows the
        // record_fail toast and the other starts the recorder.
        executeByPermission(
            Manifest.permission.RECORD_AUDIO,
            {
                updateToastEffect(R.string.record_fail)
            },
            {
                restartRecorder()
            }
        )
    }

    /**
     * Runs on AppCoroutineScope rather than viewModelScope, and no result handler is attached. The
     * elapsed watch time is sent in whole seconds, for example 95,500 ms since startTime becomes
     * 95. The language falls back to "en" when the lesson has none.
     */
    private fun reportVideoViewDuration(currentPosition: Int) {
        AppCoroutineScope.get().fetchApi(
            {
                AppContainer.courseRepository()
                    .reportVideoWatchRecord(
                        state.courseId,
                        state.lessonIndex,
                        state.unitId,
                        state.lessonId,
                        state.videoId,
                        LessonStage.Companion.INSTANCE.getNextStageOrder(LessonStage.Companion.USE),
                        (TimeUtils.getNowMills() - state.startTime) / 1000L,
                        state.lesson?.languageCode ?: "en",
                        currentPosition
                    )
            }
        )
    }

    /**
     * Clears everything tied to the current pair of nodes, including the evaluation result, so it
     * must run only after that result has been used.
     */
    private fun resetNodeState() {
        state = state.copy(
                leftNode = null,
                rightNode = null,
                isInteracting = false,
                isLeftAudioPlaying = false,
                isRightAudioPlaying = false,
                userAudioUrl = "",
                isUserAudioPlaying = false,
                isRecordPanelVisible = false,
                isRecording = false,
                isSubmitting = false,
                evaluateResult = null
            )
    }

    /**
     * The order matters: the result is submitted before resetNodeState sets evaluateResult to
     * null. Then the player resumes.
     */
    private fun completeEvaluation() {
        stopAudio()
        state.evaluateResult?.let {
            reportEvaluateResult(it)
        }
        resetNodeState()
        state = state.copy(
                playerState = PlayerState.STATE_STARTED
            )
    }

    /**
     * Stops any playback first, then records with the thresholds' maximum and minimum durations.
     */
    private fun restartRecorder() {
        stopAudio()
        recorder.startRecord(
            AudioThresholds.maxDurationMs(), AudioThresholds.minDurationMs()
        )
    }

    /**
     * Counts down whole seconds from the maximum duration. For example, 60000 ms shows 60, 59, …
     * 1, one step per second. It is cancelled by any updateRecordingState call whose recording is
     * false.
     */
    private fun startRecordCountdown() {
        cancelCountdown()
        countdownJob =
            viewModelScope.launch {
                var countdown = (AudioThresholds.maxDurationMs() / 1000).toInt()
                while (countdown > 0) {
                    // Each tick leaves recordProgress at its default 0.0, until the next
                    // onRecording callback sets it again.
                    updateRecordingState(recording = true, timer = countdown)
                    countdown--
                    delay(1000)
                }
            }
    }

    /**
     * By default the player is only stopped; it is released only when asked.
     */
    private fun stopAudio(isReleaseMediaPlayer: Boolean = false) {
        AudioPlayerManager.stop()
        if (isReleaseMediaPlayer) AudioPlayerManager.release()
    }

    /**
     * Guarded so that repeated pause events and silence callbacks do not call stopRecord on an
     * idle recorder.
     */
    private fun stopRecord() {
        if (recorder.isRecording()) {
            recorder.stopRecord()
        } else {
            LogHelper.log("stopRecord: audioRecorder is not recording, ignore", tag)
        }
    }

    private fun cancelCountdown() {
        countdownJob?.cancel()
    }

    /**
     * Updates exactly one of three flags. isExampleAudio picks between the left or right sample
     * flag (chosen by isLeftNodePlay) and the user-audio flag.
     */
    private fun updatePlayingState(
        isLeftNodePlay: Boolean,
        isExampleAudio: Boolean,
        isPlaying: Boolean
    ) {
        val newState = if (isExampleAudio) {
            if (isLeftNodePlay) state.copy(
                isLeftAudioPlaying = isPlaying
            ) else state.copy(
                isRightAudioPlaying = isPlaying
            )
        } else {
            state.copy(
                isUserAudioPlaying = isPlaying
            )
        }
        state = newState
    }

    /**
     * A repeated status is dropped, so the completion work below runs once for each change into a
     * completed state.
     */
    private fun onPlayStatusChanged(status: Int) {
        if (status == state.playerState)
            return

        val isCompleted = PlayerState.isCompleted(status)
        state = state.copy(
                playerState = status,
                isCompleted = isCompleted
            )
        if (isCompleted) {
            // On completion, position 100 is reported and the report is fetched quietly to fill
            // the cache. No screen opens until the user asks for it.
            reportVideoViewDuration(100)
            generateReport(isUserInitiated = false)
            CourseVideoTracker.viewPlaybackComplete(
                state.courseId,
                state.unitId,
                state.lessonId,
                264192,
                state.videoId
            )
        }
    }

    /**
     * By default the panel is shown while recording or submitting. Example:
     * updateRecordingState(submitting = true) shows the panel, sets recording to false, resets the
     * timer to 60 and cancels the countdown. A call with no arguments hides the panel.
     */
    private fun updateRecordingState(
        recording: Boolean = false,
        submitting: Boolean = false,
        recordPanelVisible: Boolean = recording || submitting,
        timer: Int = 60,
        recordProgress: Double = 0.0
    ) {

        state = state.copy(
                isRecordPanelVisible = recordPanelVisible,
                isRecording = recording,
                recordTimer = timer,
                recordProgress = recordProgress,
                isSubmitting = submitting
            )
        if (!recording) {
            cancelCountdown()
        }
    }

    /**
     * Scores the finished recording. In mock mode no request is made: after 2 s it produces a
     * score of 80 or 50 depending on StringParser.isOdd of the counter, then increments the
     * counter. Otherwise it submits the right node's id and text, or empty strings when there is
     * no right node.
     */
    private fun evaluateAudio(audioFile: File, audioDuration: Long) {
        if (OralLessonUtils.isMockEvaluate) {
            // Mocked evaluation result, no request is made
            viewModelScope.launch {
                updateRecordingState(submitting = true)
                delay(2000)
                val evaluateResultEntity = RegionLessonEvaluateResultEntity(
                    score = if (StringParser.isOdd(OralLessonUtils.mockEvaluateCount)) 80 else 50
                )
                onEvaluateResult(evaluateResultEntity)
                OralLessonUtils.mockEvaluateCount = OralLessonUtils.mockEvaluateCount + 1
            }
        } else {
            viewModelScope.fetchApi(
                {
                    AppContainer.courseRepository()
                        .submitRegionEvaluation(
                            state.courseId,
                            state.unitId,
                            state.lessonId,
                            state.requestId,
                            state.rightNode?.id ?: "",
                            state.rightNode?.text ?: "",
                            audioDuration,
                            audioFile
                        )
                }
            ) {
                onStart {
                    updateRecordingState(submitting = true)
                }
                onSingleAction {
                    onEvaluateResult(it)
                }
                // Restores the defaults, which hides the panel and cancels the countdown; no toast
                // is shown.
                onError {
                    updateRecordingState()
                }
            }
        }
    }

    /**
     * event.index points into lessonNodes as built in loadEpisode. A left node only replaces
     * leftNode. A right node also sets isInteracting from event.isStart, which active() checks
     * before it resumes playback.
     */
    fun onNodeRendered(event: ChatEvent.NodeRendered) {
        state.lessonNodes.getOrNull(event.index)?.let {
            state = if (it.isLeftNode()) {
                    state.copy(leftNode = it)
                } else {
                    state.copy(rightNode = it, isInteracting = event.isStart)
                }
        } ?: LogHelper.log(
            "NodeRendered: node of ${event.index} is null",
            tag
        )
    }

    /**
     * The segments come from the current right node, so a result that arrives after the node
     * changes gets that node's segments. The effect carries the feedback sound chosen from the
     * score.
     */
    private fun onEvaluateResult(evaluateResultEntity: RegionLessonEvaluateResultEntity) {
        evaluateResultEntity.segments = state.rightNode?.getSegments()
        state = state.copy(
                userAudioUrl = evaluateResultEntity.audioUrl,
                isSubmitting = false,
                evaluateResult = evaluateResultEntity
            )
        effect = ChatNavigation.NavToLesson(PracticeCommonUtil.getRecordResultAudioResId(evaluateResultEntity.score))
    }

    /**
     * Sends the stored result with the route code and the step derived from it through
     * LessonRoute.toIntValue; any response is ignored.
     */
    fun reportEvaluateResult(evaluateResultEntity: RegionLessonEvaluateResultEntity) {
        viewModelScope.fetchApi(
            {
                val step = LessonRoute.toIntValue(264192)
                AppContainer.courseRepository()
                    .submitRegionLessonResult(
                        state.courseId,
                        state.unitId,
                        state.lessonId,
                        state.requestId,
                        264192,
                        step,
                        evaluateResultEntity
                    )
            }
        )
    }

    /**
     * A user request is tracked and opens the report screen. A background request, made after
     * playback completes, only fills state.report. Once a report is cached, no request is made
     * again. The loading dialog, error toast and navigation apply only to user requests.
     */
    private fun generateReport(isUserInitiated: Boolean) {
        if (isUserInitiated) {
            CourseVideoTracker.viewReport(state.courseId, state.unitId, state.lessonId, state.videoId)
        }
        val report = state.report
        if (report != null) {
            if (isUserInitiated) {
                postReportEffect(report)
            }
            return
        }
        viewModelScope.fetchApi(
            {
                AppContainer.courseRepository()
                    .fetchRegionLessonReport(
                        state.courseId,
                        state.unitId,
                        state.lessonId,
                        state.requestId
                    )
            }
        ) {
            onStart {
                if (isUserInitiated) {
                    showLoadingDialog()
                }
            }
            onSingleAction {
                state = state.copy(
                        report = it
                    )
                if (isUserInitiated) {
                    postReportEffect(it)
                }
            }
            onError {
                if (isUserInitiated) {
                    updateToastEffect(R.string.practice_submit_error)
                }
            }
            onFinish {
                if (isUserInitiated) {
                    hideLoadingDialog()
                }
            }
        }
    }

    /**
     * A tracking session starts on every activation. Playback resumes only when becoming active,
     * and only if the video has not completed and the user is not in the middle of a right-node
     * interaction.
     */
    override fun active(from: Boolean?, to: Boolean?) {
        super.active(from, to)
        CourseVideoTracker.startVideoSession(
            state.courseId,
            state.unitId,
            state.lessonId,
            264192,
            state.videoId
        )
        if (to == true) {
            if (!state.isCompleted && !state.isInteracting) {
                state = state.copy(
                        playerState = PlayerState.STATE_STARTED
                    )
            }
        }
    }

    /**
     * Ends the tracking session and stops both playback and any recording when the screen becomes
     * inactive.
     */
    override fun inactive(to: Boolean?) {
        super.inactive(to)
        CourseVideoTracker.endVideoSession(
            state.courseId,
            state.unitId,
            state.lessonId,
            264192,
            state.videoId
        )
        stopAudio()
        stopRecord()
    }

    /**
     * Passes recorder callbacks to the ViewModel it is given. Each state change goes through
     * updateRecordingState, so the countdown is cancelled whenever recording becomes false.
     */
    inner class RecorderListener(private val model: RegionLessonChatViewModel) :
        AudioRecordEvaluator() {
        override fun onRecordStarted(audioFile: File) {
            super.onRecordStarted(audioFile)
            model.updateRecordingState(recording = true)
            model.startRecordCountdown()
        }

        /**
         * Copies the current recording fields back unchanged and updates only the amplitude ratio
         * shown as progress.
         */
        override fun onRecording(maxAmplitudeRatio: Double, rawAmplitude: Double, audioDuration: Int) {
            super.onRecording(maxAmplitudeRatio, rawAmplitude, audioDuration)
            model.updateRecordingState(
                recording = model.state.isRecording,
                submitting = model.state.isSubmitting,
                recordPanelVisible = model.state.isRecordPanelVisible,
                timer = model.state.recordTimer,
                recordProgress = maxAmplitudeRatio
            )
        }

        /**
         * The audio file and duration go straight to evaluation; the panel switches to submitting
         * in evaluateAudio.
         */
        override fun onRecordComplete(audioFile: File, duration: Long) {
            model.evaluateAudio(audioFile, duration)
        }

        /**
         * Keeps the panel visible but marks recording false, which cancels the countdown. A
         * too-short recording gets its own toast; every other code gets the generic failure text.
         */
        override fun onRecordError(code: Int, msg: String) {
            LogHelper.log("audioRecorder#onRecordError: $code-$msg", model.tag)
            model.updateRecordingState(recordPanelVisible = true)
            model.updateToastEffect(
                if (code == RECORD_ERROR_NOT_ENOUGH_TIME) {
                    R.string.record_fail_case_short
                } else {
                    R.string.record_fail
                }
            )
        }

        /**
         * Any silence-check callback ends the recording through the guarded stopRecord.
         */
        override fun onSilenceChecked(state: Int, silenceCount: Int, stopAmplitude: Double, stopSilenceThreshold: Int) {
            super.onSilenceChecked(state, silenceCount, stopAmplitude, stopSilenceThreshold)
            model.stopRecord()
        }

    }

    /**
     * When playback stops, clears whichever playing flags are set, whatever audio caused the stop.
     */
    inner class PlayerListener(private val model: RegionLessonChatViewModel) :
        AudioPlayerListener {

        override fun onStop() {
            if (model.state.isLeftAudioPlaying) {
                model.updatePlayingState(true, true, false)
            }
            if (model.state.isRightAudioPlaying) {
                model.updatePlayingState(false, true, false)
            }
            if (model.state.isUserAudioPlaying) {
                model.updatePlayingState(false, false, false)
            }
        }
    }
}
