/*
 * Runs a speech-scoring exercise for the single character 一 (pinyin yi). It asks for microphone
 * permission, records, counts down, uploads the clip for scoring and turns the returned character
 * scores into state. Events reach process. Recorder callbacks from createRecorder feed
 * updateRecordStatus. A finished file goes through evaluateAudio and handleEvaluateApi and back
 * into state. Every status change passes through updateRecordStatus, which may also play the
 * result sound and stop the countdown. The shared AudioPlayerManager plays the sample, the
 * uploaded recording and effects.
 */
package com.cyvarix.taoliapp.roadmap.beginner

import androidx.lifecycle.viewModelScope
import app.config.SingleParamCallbacks
import app.audio.AudioPlayerListener
import app.audio.AudioRecordEvaluator
import app.audio.AudioRecorder
import app.audio.AudioThresholds
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEvaluateResultEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.getApplicationContext2
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.media.RECORD_ERROR_NOT_ENOUGH_TIME
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziAction
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziEvent
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziScoreResult
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziState
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.HanziEvaluateLevel
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.PinyinText
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.charScoresToPinyinTexts
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.toEvaluateResult
import container.AppContainer
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.fetchApi
import permission.RecordPermissionHelper

class BeginnerStep4EvaluateViewModel : MviViewModel<EvaluateHanziState, EvaluateHanziAction, EvaluateHanziEvent>() {
    /**
     * The recorder and its callbacks are built on first access, so even inactive or
     * stopRecordingIfActive will create them if nothing has recorded yet.
     */
    private val recorderLazy = lazy { createRecorder() }
    private val recorder get() = recorderLazy.value
    /**
     * Kept so that a new countdown first cancels the previous one; cancelling does not clear this
     * reference.
     */
    private var countdownJob: Job? = null

    init {
        state = EvaluateHanziState()
    }

    private fun startRecording() {
        // Playback on the shared player is halted before the microphone starts.
        stopAudio()
        recorder.startRecord(
            duration = AudioThresholds.maxRecordDuration(),
            minDuration = AudioThresholds.minRecordDuration(),
        )
    }

    private fun startRecordCountdown() {
        cancelCountdown()
        countdownJob = viewModelScope.launch {
            // Seconds come from integer division of the millisecond limit, so 60000 gives 60 and
            // the loop reports 60 down to 1, one tick per second.
            var remaining = (AudioThresholds.maxRecordDuration() / 1000).toInt()
            while (remaining > 0) {
                // Each tick goes through updateRecordStatus with its defaults, so it resets the
                // amplitude to 0.0 and the result to null.
                updateRecordStatus(1, recordCountDown = remaining)
                remaining--

                delay(1000)
            }
        }
    }

    private fun stopAudio(isClearPlayer: Boolean = false) {
        val manager = AudioPlayerManager
        if (manager.isPlaying()) {
            manager.stop()
        }
        if (isClearPlayer) {
            // Stopping alone keeps the player for reuse; release is only requested by callers
            // passing true.
            manager.release()
        }
    }

    private fun stopRecording() {
        recorder.stopRecord()
    }

    private fun cancelCountdown() {
        countdownJob?.cancel()
    }

    fun clearScores() {
        // Replaces the score list with one placeholder entry whose score is -1.
        state = state.copy(pinyinTextList = listOf(PinyinText("", "", -1)))
    }

    fun updateRecordStatus(
        evaluateStatus: Int,
        recordCountDown: Int = 60,
        recordMaxAmplitude: Double = 0.0,
        result: EvaluateHanziScoreResult? = null
    ) {
        val oldHanziData = state.evaluateHanziData
        // The result is always overwritten, so a call without one clears any earlier result.
        state = state.copy(
            evaluateHanziData = oldHanziData.copy(
                evaluateStatus = evaluateStatus, recordCountDown = recordCountDown, result = result
            ),
            recordMaxAmplitude = recordMaxAmplitude
        )
        // Only the success path in handleEvaluateApi passes a result, so the evaluate sound plays
        // once per scored recording.
        if (result != null) {
            playAudioEffect()
        }
        // Any status that isLevel1 rejects cancels the countdown, so no later tick can write
        // status 1 back over it.
        if (!HanziEvaluateLevel.levelChecks.isLevel1(evaluateStatus)) {
            cancelCountdown()
        }
    }

    override fun inactive(activeTag: Boolean?) {
        super.inactive(activeTag)
        // Leaving the screen stops both recording and playback, but the player is only released in
        // onCleared.
        stopRecording()
        stopAudio()
    }

    fun stopRecordingIfActive() {
        if (recorder.isRecording()) {
            stopRecording()
        }
    }

    override fun onCleared() {
        super.onCleared()
        val audio = AudioPlayerManager
        audio.stop()
        audio.release()
    }

    private fun createRecorder(): AudioRecorder {
        return AudioRecorder(getApplicationContext2(), object : AudioRecordEvaluator() {
            override fun onRecordStarted(file: File) {
                updateRecordStatus(1)
                startRecordCountdown()
            }

            override fun onRecording(amplitude: Double, volumeDb: Double, secondsRemaining: Int) {
                super.onRecording(amplitude, volumeDb, secondsRemaining)
                // The current countdown is passed back in, because the default of 60 would
                // otherwise reset the number shown between ticks.
                updateRecordStatus(
                    evaluateStatus = 1,
                    recordCountDown = state.evaluateHanziData.recordCountDown,
                    recordMaxAmplitude = amplitude,
                )
            }

            override fun onSilenceChecked(
                remainingSeconds: Int,
                secondsPassed: Int,
                volumeDb: Double,
                consecutiveSilentSeconds: Int
            ) {
                super.onSilenceChecked(remainingSeconds, secondsPassed, volumeDb, consecutiveSilentSeconds)
                // Each silence check ends the recording if it is still running, which leads to
                // onRecordComplete or onRecordError.
                stopRecordingIfActive()
            }

            override fun onRecordComplete(file: File, durationMs: Long) {
                evaluateAudio(file, durationMs)
            }

            override fun onRecordError(errorCode: Int, message: String) {
                // Status 4 is set first, which also cancels the countdown, before the toast text
                // is chosen.
                updateRecordStatus(4)
                // -2 means the recording was too short
                val recordFailText =
                    if (errorCode == RECORD_ERROR_NOT_ENOUGH_TIME) R.string.record_fail_case_short else R.string.record_fail
                updateToastEffect(recordFailText)
            }
        })
    }

    private fun evaluateAudio(file: File, durationMs: Long) {
        viewModelScope.fetchApi({
            // The measured duration and the fixed character 一 go with the file to the scoring
            // service.
            AppContainer.speechEvaluateApi().evaluateSpeech(durationMs, "一", file)
        }, ::handleEvaluateApi)
    }

    private fun handleEvaluateApi(callbacks: SingleParamCallbacks<WordbookEvaluateResultEntity>) {
        with(callbacks) {
            // Status 2 covers the upload. Success moves to 3 with the result, and failure moves to
            // 4 with no result.
            onStart = { updateRecordStatus(evaluateStatus = 2) }

            onSingleFallback = { response ->
                updateRecordStatus(evaluateStatus = 3, result = response.toEvaluateResult())
                val pinyinTexts = response.jsonWordScoreBOList.charScoresToPinyinTexts()
                state = state.copy(
                    recordUrl = response.audioUrl, pinyinTextList = pinyinTexts
                )
            }

            onError = { updateRecordStatus(evaluateStatus = 4, result = null) }

            canRetry = { true }
        }
    }

    private fun playAudioEffect(callback: (() -> Unit)? = null) {
        // The effect is skipped while the view model is inactive, and then the callback never
        // runs.
        if (commonState.isActive) {
            AudioPlayerManager.playRawResource(R.raw.audio_wordbook_evalute, object : AudioPlayerListener {
                override fun onStop() {
                    callback?.invoke()
                }
            })
        }
    }

    private fun observeRecordFailure() {
        // The first lambda shows the record_fail toast and the second starts recording.
        RecordPermissionHelper.request(listOf(android.Manifest.permission.RECORD_AUDIO), {
            updateToastEffect(R.string.record_fail)
        }, {
            startRecording()
        })
    }

    fun playSampleAudio() {
        AudioPlayerManager.playRawResource(R.raw.audio_one, object : AudioPlayerListener {
            override fun onStop() {
                state = state.copy(isPlayingAudio = false, isPlayingSound = false)
            }
        })
    }

    override fun process(event: EvaluateHanziEvent) {
        super.process(event)
        when (event) {
            is EvaluateHanziEvent.Start -> {
                val initPinyinText = listOf(PinyinText(word = "一", pinyin = "yi"))
                state = state.copy(pinyinTextList = initPinyinText)
            }

            is EvaluateHanziEvent.Complete -> {
                with(HanziEvaluateLevel.levelChecks) {
                    // Complete is ignored while the status passes the level-1 or level-2 check, so
                    // a recording or upload in progress is not restarted.
                    if (isLevel1(state.evaluateHanziData.evaluateStatus)) {
                        return
                    }
                    if (isLevel2(state.evaluateHanziData.evaluateStatus)) {
                        return
                    }
                }

                observeRecordFailure()

                // Old scores are replaced by the placeholder as soon as the request is made.
                clearScores()
            }

            is EvaluateHanziEvent.Retry -> {
                stopRecording()
            }

            is EvaluateHanziEvent.Cancel -> {
                playSampleAudio()
                state = state.copy(isPlayingAudio = true)
            }

            is EvaluateHanziEvent.Exit -> {
                // Nothing plays until a successful evaluation has stored recordUrl.
                val uri = state.recordUrl ?: return
                AudioPlayerManager.playUriString(uri, object : AudioPlayerListener {
                    override fun onStop() {
                        state = state.copy(isPlayingAudio = false, isPlayingSound = false)
                    }
                })
                state = state.copy(isPlayingSound = true)
            }

            // Fail is accepted but changes nothing.
            EvaluateHanziEvent.Fail -> {}
        }
    }

}
