/*
 * Drives a record-and-score screen for one study item. A play event asks for the record
 * permission, and the lazily built recorder then reports start, volume, silence, errors and
 * completion; a finished clip is uploaded through the roadmap repository for scoring. Every step
 * goes through updateEvaluateState, which rewrites the evaluation sub-state with a status code,
 * countdown, volume and result, may play a chime and may stop the countdown coroutine. The shared
 * AudioPlayerManager singleton plays the chime, the returned pronunciation and the word's own
 * audio, with listeners that clear the playing flags when playback stops. The last real result is
 * kept so that a too-short recording can show it again.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.evaluate

import androidx.lifecycle.viewModelScope
import app.net.fetchApi
import app.audio.AudioPlayerListener
import app.audio.AudioRecordEvaluator
import app.audio.AudioRecorder
import app.audio.AudioThresholds
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.ChannelEvaluateEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.getApplicationContext2
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.media.RECORD_ERROR_NOT_ENOUGH_TIME
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziScoreResult
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.HanziEvaluateLevel
import app.config.SingleParamCallbacks
import container.AppContainer
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.RecordPermissionHelper
import android.Manifest

class ChannelHanziEvaluateViewModel :
    MviViewModel<ChannelHanziEvaluateState, ChannelHanziEvaluateEvent, DiscoverViewEffect>() {
    init {
        state = ChannelHanziEvaluateState()
    }

    /**
     * Holds the countdown coroutine; startRecordCountdown cancels the previous one before
     * replacing it, so a restart does not leave a second countdown ticking.
     */
    var countdownJob: Job? = null

    /**
     * Recorder built on first use with the application context; its callbacks turn recorder events
     * into status updates and, on completion, into the upload.
     */
    private val fetchJob: AudioRecorder by lazy {
        AudioRecorder(getApplicationContext2(), object : AudioRecordEvaluator() {
            override fun onRecordStarted(file: File) {
                updateEvaluateState(status = 1)
                startRecordCountdown()
            }

            override fun onRecordComplete(file: File, durationMs: Long) {
                evaluateAudio(file, durationMs)
            }

            override fun onRecording(volume: Double, amplitude: Double, tick: Int) {
                super.onRecording(volume, amplitude, tick)
                // Passes the current countdown back in, because updateEvaluateState would
                // otherwise reset it to its default of 60 on every volume tick.
                updateEvaluateState(
                    status = 1,
                    countDown = state.evaluateHanziData.recordCountDown,
                    volumeLevel = volume
                )
            }

            override fun onRecordError(
                code: Int,
                message: String,
            ) {
                updateToastEffect(
                    if (code == RECORD_ERROR_NOT_ENOUGH_TIME) R.string.record_fail_case_short else R.string.record_fail,
                )
                // A recording too short to score re-shows the previous real result as status 3,
                // flagged as mock so no chime plays; with no earlier result, or for any other
                // error code, the status becomes 4.
                if (code == RECORD_ERROR_NOT_ENOUGH_TIME && state.lastResult != null) {
                    updateEvaluateState(
                        status = 3,
                        result = state.lastResult,
                        isMockData = true
                    )
                } else {
                    updateEvaluateState(status = 4)
                }
            }

            override fun onSilenceChecked(
                noiseIdx: Int,
                silenceIdx: Int,
                peakAmplitude: Double,
                reason: Int
            ) {
                super.onSilenceChecked(noiseIdx, silenceIdx, peakAmplitude, reason)
                // When the evaluator's silence check fires, the recording is ended if one is
                // running.
                stopIfRecording()
            }
        })
    }

    private fun loadWordScores() {
        // Without a selected item nothing changes; otherwise the pinyin list is rebuilt from the
        // item and pinyinHandler is set to -1, unlike the 0 used after selection or scoring.
        val card = state.itemStudy ?: return
        val scoreList = card.episodeToPinyinTexts()
        state = state.copy(pinyinTextList = scoreList, pinyinHandler = -1)
    }

    private fun cancelCountdown() {
        countdownJob?.cancel()
    }

    private fun startRecordCountdown() {
        cancelCountdown()
        countdownJob = viewModelScope.launch {
            // Counts whole seconds from the maximum record duration down to 1. For example, a
            // 60000 ms maximum gives 60, 59, … 1, with one update per second; integer division
            // drops any partial second.
            for (sec in (AudioThresholds.maxRecordDuration() / 1_000).toInt() downTo 1) {
                updateEvaluateState(
                    status = 1,
                    countDown = sec
                )
                delay(1_000)
            }
        }
    }

    private fun stopAudio(release: Boolean = false) {
        val audio = AudioPlayerManager
        audio.stop()
        if (release) {
            audio.release()
        }
    }

    private fun stopRecording() {
        fetchJob.stopRecord()
    }

    private fun playAudioEffect(autoRecordLoop: (() -> Unit)? = null) {
        // The chime plays only while commonState reports active, so a result that arrives while
        // inactive stays silent.
        if (commonState.isActive) {
            val audio = AudioPlayerManager
            val listener = object : AudioPlayerListener {
                override fun onStop() {
                    autoRecordLoop?.invoke()
                }
            }
            audio.playRawResource(R.raw.audio_wordbook_evalute, listener)
        }
    }

    private fun requestRecordPermission() {
        // Denial shows the generic record-failure toast; a grant starts recording.
        RecordPermissionHelper.request(
            listOf(Manifest.permission.RECORD_AUDIO),
            { showRecordFailToast(it) },
            { onRecordPermissionGranted() },
        )
    }

    private fun showRecordFailToast(deniedPermissions: List<*>) {
        updateToastEffect(R.string.record_fail)
    }

    private fun onRecordPermissionGranted() {
        startRecording()
    }

    private fun startRecording() {
        // Playback is stopped before the recorder starts, so the player is not left running during
        // the recording.
        stopAudio()
        fetchJob.startRecord(
            AudioThresholds.maxRecordDuration(),
            AudioThresholds.minRecordDuration()
        )
    }

    private fun onStartEvaluating() {
        updateEvaluateState(status = 2)
    }

    private fun onEvaluateError(exception: IxrotorException) {
        updateEvaluateState(status = 4)
    }

    private fun canRetry(): Boolean {
        return true
    }

    private fun evaluateAudio(file: File, durationMs: Long) {
        viewModelScope.fetchApi(
            {
                // Missing ids are sent as empty strings rather than skipping the upload.
                val wordId = state.itemStudy?.wordId ?: ""
                val chapterId = state.itemStudy?.chapterId?.toString() ?: ""
                AppContainer.roadmapRepository.uploadAudioEvaluation(
                    chapterId,
                    durationMs,
                    wordId.toString(),
                    file
                )
            }
        ) { configureCallbacks(this) }
    }

    private fun configureCallbacks(callback: SingleParamCallbacks<ChannelEvaluateEntity>) {
        callback.onStart { onStartEvaluating() }
        // Runs with the returned entity. The status-3 update shows the score and may play the
        // chime; then the score is saved as lastResult for the too-short fallback, the
        // pronunciation URL is saved for NextPressed, and the per-word pinyin scores replace the
        // list.
        callback.onSingleFallback { e ->
            val scoreResult = e.toScoreResult()

            updateEvaluateState(
                status = 3,
                result = scoreResult,
            )

            state = 
                state.copy(
                    lastResult = scoreResult,
                    recordUrl = e.pronunciationUrl,
                    pinyinTextList = e.wordScoreList.toPinyinTexts(),
                    pinyinHandler = 0
                )
            
        }
        callback.onError { e -> onEvaluateError(e) }
        // Retry is always allowed.
        callback.canRetry { canRetry() }
    }

    // status：1 录音中，2 评测中，3 显示评测结果，4 失败
    fun updateEvaluateState(
        status: Int,
        countDown: Int = 60,
        volumeLevel: Double = 0.0,
        result: EvaluateHanziScoreResult? = null,
        isMockData: Boolean = false
    ) {
        // Every call replaces the countdown, status, result and recordMaxAmplitude together, so
        // omitted arguments fall back to their defaults (60, 0.0, null) rather than keeping the
        // old values.
        val e = state.evaluateHanziData
        state = 
            state.copy(
                evaluateHanziData = e.copy(
                    recordCountDown = countDown,
                    evaluateStatus = status,
                    result = result
                ),
                recordMaxAmplitude = volumeLevel
            )
        
        // Mock results from the too-short fallback skip the chime, and a null result never plays
        // it.
        if(result != null && !isMockData) playAudioEffect()
        // A status that HanziEvaluateLevel.levelChecks.isLevel1 rejects cancels the countdown
        // coroutine.
        if (!HanziEvaluateLevel.levelChecks.isLevel1(status)) {
            cancelCountdown()
        }
    }

    fun stopIfRecording() {
        if (fetchJob.isRecording()) {
            stopRecording()
        }
    }

    /**
     * Ends any running recording, then stops and releases the shared player when the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        stopIfRecording()
        AudioPlayerManager.stop()
        AudioPlayerManager.release()
    }

    override fun process(event: DiscoverViewEffect) {
        super.process(event)
        when(event){
            is DiscoverViewEffect.PlayPressed -> {
               // Play is ignored while the current status passes the isLevel1 or isLevel2 check;
               // otherwise recording is requested and the pinyin list is reset.
               if(HanziEvaluateLevel.levelChecks.isLevel1(state.evaluateHanziData.evaluateStatus)) return
               if(HanziEvaluateLevel.levelChecks.isLevel2(state.evaluateHanziData.evaluateStatus)) return
                requestRecordPermission()
                loadWordScores()
            }

            is DiscoverViewEffect.PausePressed -> {
                stopRecording()
            }

            is DiscoverViewEffect.NextPressed -> {
                // Plays the pronunciation URL saved from the last scoring; with none saved, the
                // event does nothing. The flag is set after playback starts, and the stop listener
                // clears both playing flags.
                val pronunciationUrl = state.recordUrl ?: return
                AudioPlayerManager.playUriString(pronunciationUrl, object : AudioPlayerListener {
                    override fun onStop() {
                        // 播放停止后，还原播放的UI状态
                        state = state.copy(isPlayingSound = false, isPlayingAudio = false)
                    }
                })
                state = state.copy(isPlayingSound = true)
            }

            is DiscoverViewEffect.LessonLoaded -> {
                stopAudio()
            }

            is DiscoverViewEffect.EpisodeSelected -> {
                // Selecting an episode stores it with its request id and rebuilds the pinyin list;
                // later uploads read the word and chapter ids from this stored item.
                val wordScores = event.episode.episodeToPinyinTexts()
                state = 
                    state.copy(
                        itemStudy = event.episode,
                        requestId = event.requestId,
                        pinyinTextList = wordScores,
                        pinyinHandler = 0
                    )
                
            }

            is DiscoverViewEffect.LoopRangeChanged -> {
                // Plays the selected word's own audio; a missing item, word or URL makes the event
                // a no-op.
                val word = state.itemStudy?.word ?: return
                val url = word.audioUrl ?: return
                AudioPlayerManager.playUriString(
                    url,
                    object : AudioPlayerListener {
                        override fun onStop() {
                            state = state.copy(isPlayingAudio = false, isPlayingSound = false)
                        }
                    }
                )
                state = state.copy(isPlayingAudio = true)
            }
        }
    }
}
