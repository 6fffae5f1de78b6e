/*
 * Runs a record-and-score screen for a single word. A Start event loads the word and its last
 * score and recording URL into the MVI state, taking them from WordCache unless the item comes
 * from "ViewVocabularyDetailsChildFragment". A Complete event asks for microphone permission and
 * starts the lazily created AudioRecorder, whose callbacks push a per-second countdown, amplitude
 * and silence-triggered stops into the state. A finished recording is uploaded to either the
 * sentence-evaluation or the word-pronunciation endpoint, and each reply becomes a score result
 * plus a per-character pinyin list. Every status change goes through setRecordStatus, while
 * isPlayingAudio and isPlayingSound track reference and recorded playback on the shared
 * AudioPlayerManager.
 */
package com.cyvarix.taoliapp.wordbook.hanzi.evaluate

import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerListener
import app.audio.AudioRecordEvaluator
import app.audio.AudioRecorder
import app.audio.AudioThresholds
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.SentenceEvaluationBean
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEvaluateResultEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.getApplicationContext2
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.media.RECORD_ERROR_NOT_ENOUGH_TIME
import com.cyvarix.taoliapp.wordbook.hanzi.WordCache
import container.AppContainer
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mapper.ScoreMapper
import android.Manifest
import app.net.CoroutineLauncher
import permission.RecordPermissionHelper
import app.config.SingleParamCallbacks

class EvaluateHanziViewModel : MviViewModel<EvaluateHanziState, EvaluateHanziAction, EvaluateHanziEvent>() {

    private val logTag = "EvaluateHanziViewModel"

    /**
     * Built on first access, which can be a stopRecorder call from inactive or Retry before any
     * recording has started.
     */
    private val recorder: AudioRecorder by lazy { createRecorder() }
    /**
     * Only ever cancelled, never reset to null, so cancelling an already finished job does
     * nothing.
     */
    private var countdownJob: Job? = null

    init {
        state = EvaluateHanziState()
    }

    /**
     * Besides Start and Complete, Retry stops the recorder, Cancel and Exit start playback, and
     * Fail marks the word as hanzi backed.
     */
    override fun process(event: EvaluateHanziEvent) {
        super.process(event)

        when (event) {
            is EvaluateHanziEvent.Start -> {
                logInfo(
                    message = "wordbookId=${event.wordbookId}, item = ${event.word}, rid=${event.requestId}",
                )
                val item = event.word
                val id = item.wordId
                // For these items WordCache is skipped: the cached URL is forced to "" and the
                // score to 0, so the fallbacks below always pick the item's own values.
                val backedByHanzi = item.from == "ViewVocabularyDetailsChildFragment"
                val soundRecordingUrl = if (backedByHanzi) "" else WordCache.getAudioUrl(id)
                val lastScore = if (backedByHanzi) 0 else WordCache.getLastScore(id)
                logInfo(
                    message = "init: wordId=$id, lastScore=$lastScore",
                )

                // Use cached values if available, otherwise use item defaults.
                val defaultUrl = if (soundRecordingUrl.isNullOrBlank()) item.soundRecordingUrl else soundRecordingUrl
                // The score fallback depends on the cached URL, not the cached score. Example: the
                // cache holds score 80 but no URL and item.lastScore is 55, so 55 is used.
                val defaultScore = if (soundRecordingUrl.isNullOrBlank()) item.lastScore else lastScore
                // recordUrl starts equal to lastSoundUrl, so Exit can replay the earlier attempt
                // before a new one exists.
                state = state.copy(
                    wordbookId = event.wordbookId,
                    itemStudy = event.word,
                    requestId = event.requestId,
                    lastSoundUrl = defaultUrl,
                    lastScore = defaultScore,
                    recordUrl = defaultUrl,
                    pinyinTextList = item.wordStrokes.strokesToPinyinTexts(),
                    pinyinHandler = 0,
                    from = item.from,
                )

                // For these items the reference audio plays at once, reusing the Cancel branch.
                if (backedByHanzi) {
                    process(EvaluateHanziEvent.Cancel)
                }
            }

            is EvaluateHanziEvent.Complete -> {
                // Complete is ignored while the current evaluateStatus passes isLevel1 or isLevel2
                // of HanziEvaluateLevel.levelChecks. Otherwise it requests recording permission
                // and resets the stroke-based pinyin list.
                if (HanziEvaluateLevel.levelChecks.isLevel1(state.evaluateHanziData.evaluateStatus)) return
                if (HanziEvaluateLevel.levelChecks.isLevel2(state.evaluateHanziData.evaluateStatus)) return
                startRecording()
                refreshWordStrokes()
            }

            is EvaluateHanziEvent.Retry -> stopRecorder()
            is EvaluateHanziEvent.Cancel -> {
                // Does nothing when no word is loaded or the word has no audio URL. The stop
                // listener clears both playing flags, whichever one was set.
                val playUrl = state.itemStudy?.getActualAudioUrl() ?: return
                AudioPlayerManager.playUriString(playUrl, object : AudioPlayerListener {
                    override fun onStop() {
                        state = state.copy(isPlayingAudio = false, isPlayingSound = false)
                    }
                })

                state = state.copy(isPlayingAudio = true)
            }

            is EvaluateHanziEvent.Exit -> {
                // recordUrl holds either the starting URL from Start or the upload URL from the
                // latest score.
                val playUrl = state.recordUrl ?: return
                AudioPlayerManager.playUriString(playUrl, object : AudioPlayerListener {
                    override fun onStop() {
                        state = state.copy(isPlayingAudio = false, isPlayingSound = false)
                    }
                })
                state = state.copy(isPlayingSound = true)
            }

            // Once set, evaluateAudio skips uploads, setRecordStatus emits no score effect and
            // scores are no longer written to WordCache.
            EvaluateHanziEvent.Fail -> state = state.copy(isWordbookHanziBacked = true)
        }
    }

    /**
     * Going inactive stops any recording, stops playback and releases the player.
     */
    override fun inactive(isIntercept: Boolean?) {
        super.inactive(isIntercept)
        stopRecorder()
        stopAudio(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the player but does not call stopRecorder.
        stopAudio(true)
    }

    private fun createRecorder(): AudioRecorder {
        val recorder = AudioRecorder(
            getApplicationContext2(),
            object : AudioRecordEvaluator() {
                override fun onRecordStarted(file: File) {
                    // Status 1 is written with the default countdown of 60 before the countdown
                    // job replaces it with the real remaining seconds.
                    setRecordStatus(1)
                    startRecordCountdown()
                }

                override fun onRecording(
                    maxAmplitude: Double,
                    micStateDb: Double,
                    micStateRaw: Int
                ) {
                    super.onRecording(maxAmplitude, micStateDb, micStateRaw)
                    // Only the latest peak amplitude is kept in state for the UI.
                    state = state.copy(recordMaxAmplitude = maxAmplitude)
                }

                override fun onSilenceChecked(
                    maxAmplitude: Int,
                    micStateRaw: Int,
                    micStateDb: Double,
                    silenceAccumulatedMs: Int
                ) {
                    super.onSilenceChecked(
                        maxAmplitude,
                        micStateRaw,
                        micStateDb,
                        silenceAccumulatedMs
                    )

                    // Each silence check stops the recorder if it is still recording.
                    handleSilence()
                }

                override fun onRecordComplete(
                    file: File,
                    durationMs: Long
                ) {
                    evaluateAudio(file, durationMs)
                }

                override fun onRecordError(code: Int, msg: String) {
                    // A too-short take gets its own message; every other error code shares the
                    // generic record_fail text.
                    updateToastEffect(if (code == RECORD_ERROR_NOT_ENOUGH_TIME) R.string.record_fail_case_short else R.string.record_fail)
                    // A too-short take with an earlier score restores status 3 with lastResult,
                    // and fromCacheBool keeps the score sound from replaying. Any other error, or
                    // a short take with no prior score, moves to status 4.
                    if (code == RECORD_ERROR_NOT_ENOUGH_TIME && state.lastResult != null) {
                        setRecordStatus(3, result = state.lastResult, fromCacheBool = true)
                    } else {
                        setRecordStatus(4)
                    }
                }
            }
        )

        return recorder
    }

    private fun stopAudio(isRelease: Boolean = false) {
        // stop2 is called while reference audio or the user's recording is flagged as playing;
        // release always runs when requested, including the user-recording playback.
        if (state.isPlayingAudio || state.isPlayingSound) AudioPlayerManager.stop()
        if (isRelease) AudioPlayerManager.release()
    }

    /**
     * Start the recording flow with permission checks.
     */
    private fun startRecording() {
        // A denial only shows a toast. A grant goes through restartRecording, which also stops
        // playback.
        RecordPermissionHelper.request(
            listOf(Manifest.permission.RECORD_AUDIO),
            { showRecordFailToast(it) },
            { onRecordPermissionGranted() },
        )
    }

    /**
     * Stop the recorder.
     */
    private fun stopRecorder() {
        recorder.stopRecord()
    }

    /**
     * Count down the recording time, updating the state every second.
     */
    private fun startRecordCountdown() {
        // Any previous countdown is cancelled first, so two loops never write competing values.
        cancelCountdown()
        countdownJob = viewModelScope.launch {
            // Integer division drops partial seconds. Example: 60000 ms gives 60 ticks, from 60
            // down to 1, and 59500 ms gives 59.
            val countdownSeconds = (AudioThresholds.recordDurationMillis() / 1000).toInt()
            for (value in countdownSeconds downTo 1) {
                // setRecordStatus cancels this job whenever the status it receives is not level 1.
                // The loop therefore survives only while status 1 counts as level 1, and any later
                // non-level-1 status ends it.
                setRecordStatus(1, value)
                delay(1000L)
            }
        }
    }

    private fun cancelCountdown() {
        countdownJob?.cancel()
    }

    fun handleSilence() {
        // Public so it can be called from outside as well as from the silence callback; a stopped
        // recorder is left alone.
        if (recorder.isRecording()) stopRecorder()
    }

    private fun onRecordPermissionGranted() {
        restartRecording()
    }

    private fun restartRecording() {
        // Playback is stopped, but the player is not released, before the recorder starts with the
        // configured maximum and minimum durations.
        stopAudio()
        recorder.startRecord(
            AudioThresholds.recordDurationMillis(),
            AudioThresholds.minRecordDuration(),
        )
    }

    private fun showRecordFailToast(permissionDenied: List<String>) {
        updateToastEffect(R.string.record_fail)
    }

    /**
     * Upload recorded audio and fetch scoring results.
     */
    private fun evaluateAudio(
        file: File,
        durationMs: Long,
    ) {

        // Fail may have been processed before the recording finished; in that case the take is
        // dropped without any network call.
        if (state.isWordbookHanziBacked) {
            logInfo("evaluateAudio: hanzi backed and ignore fetch", logTag)
            return
        }
        // These items use the sentence-evaluation endpoint with the word's Chinese text and
        // pinyin. A missing word yields empty strings instead of returning early.
        if (state.from == "ViewVocabularyDetailsChildFragment") {
            val wordId = state.itemStudy?.wordId ?: ""
            val itemFromWord = state.itemStudy?.pinyin ?: ""
            val cnWord = state.itemStudy?.cnWord ?: ""
            aacToMp3AndSentenceEvaluation(wordId, itemFromWord, cnWord, file)
            return
        }

        // state is read inside the request lambda, so requestId, wordbookId and wordId are taken
        // when the request runs. wordId!! requires that Start has set itemStudy.
        CoroutineLauncher.fetchApi(
            scope = viewModelScope,
            request = {
                val wordId = state.itemStudy?.wordId
                AppContainer.wordbookRemoteDataSource()
                    .uploadWordPronunciation(
                        requestId = state.requestId,
                        durationMs = durationMs,
                        wordId = wordId!!,
                        courseId = state.wordbookId,
                        file = file,
                    )
            }
        ) { evaluateAudioFetch() }
    }

    fun aacToMp3AndSentenceEvaluation(
        wordId: String,
        pinyin: String,
        cnWord: String,
        file: File
    ) {
        CoroutineLauncher.fetchApi(
            scope = viewModelScope,
            request = {
                AppContainer.wordbookRemoteDataSource()
                    .uploadSentenceEvaluation(
                        content = cnWord,
                        state = true,
                        pinyin = true,
                        sound = file,
                    )
            }
        ) { fetchEvaluation(cnWord, pinyin, wordId) }
    }

    /**
     * Wires the sentence-evaluation reply into state: loading moves to status 2, success to status
     * 3 with a result, failure to status 4, and retry is always allowed.
     */
    private fun SingleParamCallbacks<SentenceEvaluationBean>.fetchEvaluation(
        cnWord: String,
        pinyin: String,
        wordId: String,
    ) {
        onStart { showFetchLoading() }
        onSingleAction { bean ->
            val soe = bean.soeJsonFormatBO
            val pinyinTextList: MutableList<PinyinText> = mutableListOf()
            // A missing evaluation block or suggestedScore counts as 0, which still produces a
            // result rather than an error.
            val score = soe?.suggestedScore ?: 0
            val wordScores = soe?.jsonWordScoreBOList
            // With no per-word scores, one entry covers the whole word with the overall score.
            // Otherwise each scored word with a non-empty hanzi gets an entry. Example: three
            // scores, one with null hanzi, give two entries.
            if (wordScores.isNullOrEmpty()) {
                pinyinTextList.add(PinyinText(cnWord, pinyin, score))
            } else {
                wordScores.forEach {
                    val wordText = it.hanzi
                    if (wordText.isNullOrEmpty()) {
                        return@forEach
                    }
                    val pinyinText = it.pinyin ?: ""
                    val scoreText = it.score ?: 0
                    pinyinTextList.add(PinyinText(wordText, pinyinText, scoreText))
                }
            }

            val levelText = ScoreMapper.levelText(score)
            // The percent sign is appended here, not by ScoreMapper.
            val scoreText = ScoreMapper.scoreText(score) + "%"
            val scoreResult = EvaluateHanziScoreResult(
                levelText,
                score,
                scoreText,
                soe?.pronFluency ?: 0,
                soe?.pronAccuracy ?: 0,
                soe?.pronCompletion ?: 0,
            )

            // Passing a result with fromCacheBool false plays the score sound unless the word is
            // hanzi backed.
            setRecordStatus(3, result = scoreResult)
            // lastResult is what onRecordError restores after a too-short take.
            state = state.copy(
                    recordUrl = bean.fileUrl,
                    pinyinTextList = pinyinTextList,
                    pinyinHandler = 0,
                    lastResult = scoreResult,
                )

            // Fail can arrive while the upload is in flight, so the flag is checked again before
            // writing to the cache. A missing fileUrl is stored as "".
            if (state.isWordbookHanziBacked) {
                logInfo("evaluateAudio: hanzi backed and ignore cache", logTag)
            } else {
                WordCache.setLastScore(wordId, score)
                WordCache.setAudioUrl(wordId, bean.fileUrl ?: "")
            }
            logInfo(
                message = "evaluateAudio: result is wordId=$wordId, lastScore=$score",
                tag = logTag,
            )
        }
        onError { showFetchError(it) }
        canRetry { isFetchRetryable() }
    }

    private fun showFetchLoading() {
        setRecordStatus(2)
    }

    private fun showFetchError(e: IxrotorException) {
        setRecordStatus(4)
    }

    private fun isFetchRetryable(): Boolean {
        return true
    }

    /**
     * Update UI state after scoring completes.
     */
    private fun SingleParamCallbacks<WordbookEvaluateResultEntity>.evaluateAudioFetch() {
        // Same status flow as fetchEvaluation, but for the word-pronunciation reply, whose entity
        // already carries per-character scores and the uploaded audio URL.
        onStart { showEvaluateLoading() }
        onSingleAction { entity ->
            val scoreResult = entity.toEvaluateResult()
            setRecordStatus(3, result = scoreResult)
            val pinyinTextList = entity.jsonWordScoreBOList.charScoresToPinyinTexts()
            state = state.copy(
                recordUrl = entity.audioUrl,
                pinyinTextList = pinyinTextList,
                pinyinHandler = 0,
                lastResult = scoreResult,
            )

            // Cache writes are keyed by the wordId in the reply, not by the one in state.
            if (state.isWordbookHanziBacked) {
                logInfo("evaluateAudio: hanzi backed and ignore cache", logTag)
            } else {
                WordCache.setLastScore(entity.wordId, entity.score)
                WordCache.setAudioUrl(entity.wordId, entity.audioUrl)
            }

            logInfo(
                message = "evaluateAudio: result is wordId=${entity.wordId}, lastScore=${entity.score}",
                tag = logTag,
            )
        }
        onError { showEvaluateError(it) }
        canRetry { isRetryAllowed() }
    }

    private fun showEvaluateLoading() {
        setRecordStatus(2)
    }

    private fun showEvaluateError(e: IxrotorException) {
        setRecordStatus(4)
    }

    private fun isRetryAllowed(): Boolean {
        return true
    }

    /**
     * In this file status 1 is set while recording, 2 while a fetch runs, 3 with a score and 4 on
     * failure. st defaults to 60, and result defaults to null, so any call without a result clears
     * the stored one.
     */
    fun setRecordStatus(
        status: Int, st: Int = 60,
        result: EvaluateHanziScoreResult? = null,
        fromCacheBool: Boolean = false
    ) {
        val data = state.evaluateHanziData
        state = state.copy(
                evaluateHanziData = data.copy(
                    recordCountDown = st,
                    evaluateStatus = status,
                    result = result,
                )
            )
        // The score sound is emitted only for a fresh result: not one restored from lastResult,
        // and not for a hanzi-backed word.
        if (result != null && !fromCacheBool && !state.isWordbookHanziBacked) effect = EvaluateHanziAction.ScoreAction(R.raw.audio_wordbook_evalute)
        // This is the only place the countdown is stopped apart from a restart; every status
        // outside level 1 ends it.
        if (!HanziEvaluateLevel.levelChecks.isLevel1(status)) {
            cancelCountdown()
        }
    }

    /**
     * Rebuilds the pinyin list from the word's strokes with pinyinHandler -1, whereas Start and
     * both score paths set 0.
     */
    private fun refreshWordStrokes() {
        val item = state.itemStudy ?: return
        state = state.copy(
                pinyinTextList = item.wordStrokes.strokesToPinyinTexts(),
                pinyinHandler = -1,
            )
    }
}
