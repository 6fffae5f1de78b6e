/*
 * Runs the dubbing screen's state machine: each DubIntent that reaches process either changes the
 * immutable DubState or starts one of the flows that call the backend. Dubbing goes in a fixed
 * order. dub starts the recorder, the recorder listener records the outcome on the sentence,
 * upload sends the file and stores the returned score, and generate makes the work. Sentence
 * objects are changed in place, so the code then sets a fresh state or video copy to push the
 * change out. Two private fields connect these steps: the sentence being recorded and whether
 * anything was dubbed since the last generate.
 */
package com.cyvarix.taoliapp.study.video.dubber

import androidx.lifecycle.viewModelScope
import app.api2.BehaviorRepository
import app.audio.AudioRecorder
import app.audio.AudioRecorderListener
import app.net.fetchApi
import app.prefs.StudyVideoConfig
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.fx.common.EnvConfig
import com.cyvarix.taoliapp.fx.mvi.CommonEffect
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import java.io.File

private const val TAG = "DubViewModel"

private var simulateDubber = false

private var simulateRecord = false

private var simulateGenerate = EnvConfig.isDevelop()

/**
 * The dubbing screen (/app/study/video/dubber/dub): the video with its sentences from the backend, the
 * focused sentence that the player plays, dubbing a sentence (recorded, then scored by the backend),
 * making the work from the dubbed sentences and its result, and the panels (settings, translation
 * language, share, exit tips). The flags above let a develop build simulate the steps.
 */
class DubViewModel : MviViewModel<DubState, DubEvent, DubIntent>() {

    // The lazy delegate defers creating the recorder until first use, and by then
    // recorderListener, which is declared further down, has already been initialised.
    private val recorder by lazy { AudioRecorder(Utils.getApp(), recorderListener) }
    private val voicePlayer by lazy { AudioPlayerManagers() }

    // a sentence was dubbed since the work was last made
    private var dubbedSinceGenerate = false

    // the sentence being recorded
    private var dubbingSentence: SentenceCapEntity? = null

    init {
        state = DubState()
    }

    override fun process(event: DubIntent) {
        super.process(event)
        when (event) {
            is DubIntent.LoadVideo -> {
                // An intent that carries no usable video keeps the video already in state, so the
                // screen has something to show while loadVideo fetches the details.
                state = state.copy(from = event.from, initVideoId = event.videoId, video = event.toVideoEntity() ?: state.video)
                loadVideo()
            }
            // the player plays (odd) or waits (even) on the focused sentence
            DubIntent.PlayerClicked -> state = state.copy(playerMode = 0, loopMode = state.loopMode + 1)
            is DubIntent.PlayerPlaybackChanged -> if (!DubberTabs.isEven(state.loopMode)) state = state.copy(loopMode = state.loopMode + 1)
            is DubIntent.CaptionSeek -> state = state.copy(position = event.value)
            is DubIntent.CaptionScrolled -> if (event.position != state.position) state = state.copy(position = event.position)
            is DubIntent.SentenceClicked -> state = state.copy(position = event.value)
            // This toggles the speed of the focused sentence: anything above 1 becomes 1 and
            // anything else becomes 1.5. For example, 1.5 becomes 1, and 1 or 0.8 becomes 1.5.
            DubIntent.TurtleSpeedClicked -> state.currentSentence?.let { sentence ->
                sentence.dubSpeed = if (sentence.dubSpeed > 1f) 1f else 1.5f
                // The sentence was changed in place, so the video is copied to give the state a
                // new value that observers will see.
                state = state.copy(video = state.video.copy())
            }
            is DubIntent.DubClicked -> dub(event.value)
            is DubIntent.VoiceClicked -> state.video.captions?.getOrNull(event.value)?.let { sentence ->
                voicePlayer.playUrl(sentence.dubLocalFilePath?.takeIf(FileUtils::isFileExists) ?: sentence.dubVoiceUrlCompat, autoPlay = true)
                effect = DubEvent.PlayingChanged(true)
            }
            DubIntent.GenerateClicked -> generate()
            // Tapping the rule entry is handled here on purpose and does not change any state.
            DubIntent.RuleClicked -> Unit
            // the panels
            DubIntent.MoreClicked -> state = state.copy(isSettingsOpening = true, isTranslateLanguageSetting = false)
            DubIntent.SettingsCloseClicked -> state = state.copy(isSettingsOpening = false, isTranslateLanguageSetting = false)
            DubIntent.ShowPinyinClicked -> {
                // The new value is the inverse of the current state, and it is saved to the
                // preferences so it persists.
                StudyVideoConfig.isShowPinyin = !state.isShowPinyin
                state = state.copy(isShowPinyin = !state.isShowPinyin)
            }
            DubIntent.TranslateLanguageClicked -> state = state.copy(isTranslateLanguageSetting = true)
            is DubIntent.TranslateLanguageSelected -> {
                StudyVideoConfig.translateLanguageCode = event.language.code
                StudyVideoConfig.translateLanguageName = event.language.name
                state = state.copy(translateLanguage = event.language, isTranslateLanguageSetting = false)
                // The video is loaded again so the captions come back in the newly chosen
                // language.
                loadVideo()
            }
            DubIntent.ShareClicked, DubIntent.ResultShareClicked -> state = state.copy(isSharing = true)
            DubIntent.ShareDismissed, is DubIntent.SharePlatformSelected, is DubIntent.PlatformClicked ->
                state = state.copy(isSharing = false)
            DubIntent.CollectClicked -> collect()
            // leaving: the settings close first; dubbed sentences not yet made into a work ask first
            DubIntent.BackPressed -> when {
                state.isSettingsOpening -> state = state.copy(isSettingsOpening = false, isTranslateLanguageSetting = false)
                // The exit tips appear only once. If back is pressed again while they show, the
                // else branch emits the empty effect.
                dubbedSinceGenerate && !state.isResultShowing && !state.isTipsExit -> state = state.copy(isTipsExit = true)
                else -> effect = DubEvent.Empty
            }
            DubIntent.ExitStayClicked -> state = state.copy(isTipsExit = false)
            // Saving from the exit tips emits the same empty effect as a plain back press.
            DubIntent.ExitSaveClicked -> effect = DubEvent.Empty
        }
    }

    /** The video with its sentences (and their last dubbing) in the chosen translation language. */
    private fun loadVideo() {
        val id = state.videoId
        // A blank id sends no request, so state stays unchanged.
        if (id.isBlank()) return
        viewModelScope.fetchApi({
            AppContainer.videoRepository.getVideoDetail(id, StudyVideoConfig.translateLanguageCode, state.from)
        }) {
            onSingleFallback { video ->
                if (video != null) {
                    // The focused position is clamped to the new caption range. With 5 captions,
                    // position 7 becomes 4. With null or empty captions, the upper bound falls to
                    // -1 or 0 and is then raised to 0.
                    val focus = state.position.coerceIn(0, ((video.captions?.size ?: 1) - 1).coerceAtLeast(0))
                    // videoHandler only goes up, so each load yields a state that differs from the
                    // last one even when the video compares equal.
                    state = state.copy(video = video, position = focus, videoHandler = state.videoHandler + 1)
                }
            }
        }
    }

    private fun collect() {
        // The collected flag is flipped on a copy and shown at once. The request then sends the
        // new value, and its response is not used here.
        val video = state.video.copy()
        video.reverseCollect()
        state = state.copy(video = video)
        viewModelScope.fetchApi({ BehaviorRepository.collectVideo(video.getIdCompat(), video.isCollected()) })
    }

    /** Dubs sentence [index]: the video plays it muted while the user speaks; a second tap stops early. */
    private fun dub(index: Int) {
        // A tap while a recording is running stops the recorder and does not start another one.
        if (state.dubbing) return recorder.stopRecord()
        val sentence = state.video.captions?.getOrNull(index) ?: return
        sentence.dubbing = true
        sentence.dubProgress = 0
        dubbingSentence = sentence
        // loopMode is made odd so the player runs the focused sentence during recording. For
        // example, 2 becomes 3, and 3 stays 3.
        state = state.copy(position = index, dubbing = true, playerMode = 1, loopMode = if (DubberTabs.isEven(state.loopMode)) state.loopMode + 1 else state.loopMode)
        // The recording length comes from the sentence's own duration.
        recorder.startRecord(sentence.dubDuration)
    }

    private val recorderListener = object : AudioRecorderListener {
        override fun onRecording(maxAmplitude: Double, db: Double, progress: Int) {
            // The progress is written onto the sentence object, and copy() with no arguments
            // issues a new state so the progress shows.
            dubbingSentence?.dubProgress = progress
            state = state.copy()
        }

        override fun onRecordComplete(file: File, duration: Long) {
            val sentence = dubbingSentence ?: return
            sentence.dubbing = false
            sentence.dubProgress = 100
            sentence.dubLocalFilePath = file.path
            sentence.dubVoiceUploading = true
            // loopMode goes back to even once recording ends. For example, 3 becomes 4, and 4
            // stays 4.
            state = state.copy(dubbing = false, loopMode = if (DubberTabs.isEven(state.loopMode)) state.loopMode else state.loopMode + 1)
            upload(sentence, file, duration)
        }

        override fun onRecordError(errorCode: Int, message: String) {
            // A failed recording resets that sentence's progress and leaves its earlier local file
            // and score as they were.
            dubbingSentence?.apply { dubbing = false; dubProgress = 0 }
            state = state.copy(dubbing = false, loopMode = if (DubberTabs.isEven(state.loopMode)) state.loopMode else state.loopMode + 1)
            commonEffect = CommonEffect.Toast(message)
        }
    }

    /** The recording goes to the backend, which scores it; the score shows on the sentence. */
    private fun upload(sentence: SentenceCapEntity, file: File, duration: Long) {
        viewModelScope.fetchApi({
            // The speed type falls back to 1 when the sentence has none, and the duration in
            // milliseconds is narrowed to Int.
            BehaviorRepository.uploadSentenceAudio(state.requestId, sentence.id.orEmpty(), file, duration.toInt(), sentence._dubSpeedType ?: 1)
        }) {
            onSingleFallback { evaluation ->
                sentence._dubVoiceUrl = evaluation?.fileUrl
                evaluation?.soeJsonFormatBO?.let {
                    sentence._evaluateScore = it.suggestedScore
                    sentence.pronAccuracy = it.pronAccuracy?.toString()
                    sentence.pronFluency = it.pronFluency?.toString()
                    sentence.pronCompletion = it.pronCompletion?.toString()
                }
                // Setting this flag makes the next back press show the exit tips. Clearing
                // publishedButNotUpdate makes the next generate build a new work.
                dubbedSinceGenerate = true
                state = state.copy(publishedButNotUpdate = false)
            }
            // The uploading flag is cleared here, and a fresh video copy is issued so the sentence
            // redraws.
            onFinish = {
                sentence.dubVoiceUploading = false
                state = state.copy(video = state.video.copy())
            }
        }
    }

    /** Makes the work from the dubbed sentences and shows its result; a published work opens its page. */
    private fun generate() {
        // A request that is still running blocks a second generate.
        if (state.isGenerating) return
        // If the work is unchanged since it was made and it has an id, the effect opens that work
        // and no new one is made.
        if (state.publishedButNotUpdate && state.dubResult.id.isNotBlank()) {
            effect = DubEvent.DubberSelected(state.dubResult.id)
            return
        }
        state = state.copy(isGenerating = true)
        // The second argument is the time in milliseconds since the screen's requestTime.
        viewModelScope.fetchApi({ BehaviorRepository.getDubber(state.videoId, TimeUtils.getNowMills() - state.requestTime) }) {
            onSingleFallback { work ->
                dubbedSinceGenerate = false
                // If no work comes back, the result panel stays hidden and the earlier dubResult
                // is kept. Missing score and rank default to 0.
                state = state.copy(
                    isResultShowing = work != null, publishedButNotUpdate = work != null,
                    dubResult = work?.let { DubResult(id = it.id, score = it.score ?: 0, rank = it.scoreRank ?: 0.0) } ?: state.dubResult,
                )
            }
            onError = { commonEffect = CommonEffect.Toast(it.message.orEmpty()) }
            onFinish = { state = state.copy(isGenerating = false) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // A recording still running when the screen is cleared is cancelled, so no listener
        // callback changes a dead state.
        if (recorder.isRecording()) recorder.cancel()
        voicePlayer.release()
    }
}
