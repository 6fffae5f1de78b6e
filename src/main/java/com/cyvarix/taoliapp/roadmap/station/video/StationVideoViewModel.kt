/*
 * Drives a station video screen as an MVI view model: process receives StationVideoEffect inputs,
 * rebuilds the immutable StationVideoState with copy, emits StationVideoEvent values through
 * effect, and reports most actions to VideoAnalytics. An OpenVideo input has to arrive first,
 * because it stores the ids that fetchVideoDetail and every analytics call read back from state.
 * The active and inactive lifecycle calls bracket a page stay-time measurement. StudyVideoConfig
 * holds the shared preferences read and written here: the translate language, whether the caption
 * guide was already shown, and the pinyin toggle.
 */
package com.cyvarix.taoliapp.roadmap.station.video

import androidx.lifecycle.viewModelScope
import container.AppContainer
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.fx.common.util.isChinese
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.fetchApi
import app.prefs.StudyVideoConfig

class StationVideoViewModel : MviViewModel<StationVideoState, StationVideoEvent, StationVideoEffect>() {

    /**
     * State must be assigned before showCaptionGuide runs, because its coroutine later reads
     * getState() to copy it.
     */
    init {
        state = StationVideoState()
        showCaptionGuide()
    }

    /**
     * Reads videoId from the current state, so it is only meaningful after OpenVideo has stored
     * the ids; captions are requested in the language saved in StudyVideoConfig.
     */
    private fun fetchVideoDetail() {
        viewModelScope.fetchApi({
            AppContainer.videoRepository().getVideoDetail(
                getState().videoId,
                StudyVideoConfig.translateLanguageCode,
            )
        }) {
            canRetry { true }
            // On success the stream URL and captions replace the old ones in one copy; a null
            // caption list becomes empty so later indexing by ProgressChanged works on a non-null
            // list.
            onSingleFallback { data ->
                state = 
                        getState().copy(
                                videoUrl = data.getStreamUrlCompat(),
                                captionList = data.captions ?: emptyList(),
                        )
                
            }
        }
    }

    /**
     * Shows the caption guide at most once across sessions: the flag is saved only when the guide
     * actually appears, so if viewModelScope is cancelled within the first 5 seconds the guide
     * will be tried again next time.
     */
    private fun showCaptionGuide() {
        if (StudyVideoConfig.isGuidedTranslate) {
            return
        }

        viewModelScope.launch {
            // Timeline: guide appears 5 s after creation and hides 3 s later, at 8 s.
            delay(5000)
            state = getState().copy(showCaptionGuide = true)
            StudyVideoConfig.isGuidedTranslate = true
            delay(3000)
            state = getState().copy(showCaptionGuide = false)
        }
    }

    override fun active(firstActive: Boolean?, byJump: Boolean?) {
        super.active(firstActive, byJump)

        // Starts the shared stopwatch in VideoAnalytics; inactive stops it, so the two must stay
        // paired.
        VideoAnalytics.trackPageView(
                getState().gradeId, getState().stationId, getState().chapterId, getState().videoId
        )
    }

    override fun inactive(byJump: Boolean?) {
        super.inactive(byJump)

        VideoAnalytics.trackPageStay(
                getState().gradeId, getState().stationId, getState().chapterId, getState().videoId
        )
    }

    override fun process(event: StationVideoEffect) {
        super.process(event)

        // Inputs arrive as StationVideoEffect and outputs leave through the effect property as
        // StationVideoEvent values.
        when (event) {
            is StationVideoEffect.OpenVideo -> {
                state = 
                        getState().copy(
                                stationId = event.stationId,
                                stationPosition = event.stationPosition,
                                chapterId = event.chapterId,
                                gradeCode = event.gradeCode,
                                gradeId = event.gradeId,
                                videoId = event.videoId
                        )
                

                // Must follow the state update above, since the fetch reads the new videoId from
                // state.
                fetchVideoDetail()
            }

            is StationVideoEffect.PlayerStateChanged -> {
                // Ignoring a repeated player state avoids resetting showPlayCompleted and
                // showTranslating for a no-op change.
                if (event.playerState == getState().playerState) {
                    return
                }
                // When the player reports completion, the completed overlay is shown and any open
                // translation panel is closed; otherwise the translation flag is kept as it was.
                val isPlaying = PlayerState.isCompleted(event.playerState)
                state = 
                        getState().copy(
                                playerState = event.playerState,
                                showPlayCompleted = isPlaying,
                                showTranslating = if (isPlaying) false else getState().showTranslating
                        )
                
            }

            StationVideoEffect.Exit -> {
                state = getState().copy(playerState = PlayerState.STATE_STARTED, showPlayCompleted = false)


                // Exit and Back log the same event, told apart by button number 1 for Exit and 2
                // for Back.
                VideoAnalytics.trackBottomOpenInApp(getState().gradeId,
                        getState().stationId,
                        getState().chapterId,
                        getState().videoId,
                        1
                )
            }

            StationVideoEffect.Back -> {
                // Returns to chapter selection with the ids of the current station, taken from
                // state before anything changes.
                val effect = StationVideoEvent.ChapterSelected(
                        getState().stationId,
                        getState().stationPosition,
                        getState().chapterId,
                        getState().gradeCode,
                        getState().gradeId
                )
                this.effect = effect

                VideoAnalytics.trackBottomOpenInApp(getState().gradeId,
                        getState().stationId,
                        getState().chapterId,
                        getState().videoId,
                        2
                )
            }

            is StationVideoEffect.SpeedChanged -> {
                state = getState().copy(speed = event.speed)

                // Runs after the state update, so the logged speed is the new one.
                VideoAnalytics.trackSpeedChange(
                        getState().gradeId, getState().stationId, getState().chapterId, getState().videoId, getState().speed
                )
            }

            is StationVideoEffect.LoopChanged -> {
                // The caption objects are mutated in place, so the list held by earlier state
                // copies sees the change too.
                getState().captionList.forEach {
                    it.captionType = event.loopNum
                }

                // captionHandler is replaced with nextCaptionHandler so the caption view picks up
                // the new setting.
                state = 
                        getState().copy(
                                captionType = event.loopNum,
                                captionHandler = getState().nextCaptionHandler,
                        )
                

                VideoAnalytics.trackShareLandingClose(
                        getState().gradeId, getState().stationId, getState().chapterId, getState().videoId, getState().captionType
                )
            }

            is StationVideoEffect.CaptionGuideToggled -> {
                // The pinyin choice is persisted before state changes, so it survives beyond this
                // screen.
                StudyVideoConfig.isShowPinyin = event.showCaptionGuide
                state = 
                        getState().copy(
                                pinyinShow = event.showCaptionGuide, captionHandler = getState().nextCaptionHandler
                        )
                
                VideoAnalytics.trackOpenAppStatus(
                        getState().gradeId,
                        getState().stationId,
                        getState().chapterId,
                        getState().videoId,
                        getState().pinyinShow
                )
            }

            is StationVideoEffect.CaptionTypeChanged -> {
                // The caption type value is stored as loopNum, which the analytics call below then
                // reports.
                state = 
                        getState().copy(
                                loopNum = event.captionType
                        )
                

                // loop count: 3 times, unlimited, or normal play
                val toastRes = when (event.captionType) {
                    3 -> R.string.video_detail_loop_model_repeat_3
                    Int.MAX_VALUE -> R.string.video_detail_loop_model_repeat_1
                    else -> R.string.video_detail_loop_model_normal
                }

                updateToastEffect(toastRes)

                VideoAnalytics.trackMiddleDedubbingClick(
                        getState().gradeId, getState().stationId, getState().chapterId, getState().videoId, getState().loopNum
                )
            }

            is StationVideoEffect.PinyinToggled -> return

            is StationVideoEffect.ProgressChanged -> {
                // event.position picks the caption sentence and event.duration picks the segment
                // inside it; position must be a valid index into captionList, while a missing
                // segment gives null.
                val sentence = getState().captionList[event.position]
                val query = sentence.segments.getOrNull(event.duration)
                // Only a Chinese segment pauses playback and opens the translation panel for that
                // sentence; anything else is only logged.
                if (query?.hanzi.orEmpty().isChinese()) {
                    state = 
                            getState().copy(
                                    playerState = PlayerState.STATE_PAUSED,
                                    showPlayCompleted = false,
                                    showTranslating = true,
                                    translatingIndex = event.duration,
                                    translatingSentence = sentence
                            )
                    
                } else {
                    logDebug("renderTranslate: not zh of ${query?.hanzi.orEmpty()}", "Translate")
                }
            }

            StationVideoEffect.Finish -> {
                state = 
                        getState().copy(
                                showTranslating = false
                        )
                
            }

            StationVideoEffect.Idle -> {
                // Handles a back or dismiss in priority order: with both overlays showing, the
                // first Idle closes the completed overlay, the second closes translation, and a
                // third pauses and asks for back confirmation.
                state = 
                        when {
                            getState().showPlayCompleted -> {
                                getState().copy(showPlayCompleted = false)
                            }

                            getState().showTranslating -> {
                                getState().copy(showTranslating = false)
                            }

                            else -> {
                                getState().copy(
                                        playerState = PlayerState.STATE_PAUSED,
                                        isShowBackConfirm = true,
                                )
                            }
                        }
                
            }

            StationVideoEffect.Replay -> {
                // Replay only emits Dismiss and logs the click; player state is left unchanged.
                effect = StationVideoEvent.Dismiss

                VideoAnalytics.trackHotVideoClick(
                        getState().gradeId, getState().stationId, getState().chapterId, getState().videoId
                )
            }

            StationVideoEffect.Pause -> {
                // Hides the back confirmation and sets the player state back to started.
                state = 
                        getState().copy(
                                playerState = PlayerState.STATE_STARTED,
                                isShowBackConfirm = false,
                        )
                
            }
        }
    }

}
