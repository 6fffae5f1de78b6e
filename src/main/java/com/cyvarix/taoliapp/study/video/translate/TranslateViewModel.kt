/*
 * Drives the word-translation popover for a video sentence. It holds the sentence's segments and a
 * selected index in TranslateState and reacts to the TranslateAction events routed through
 * process. Choosing a Chinese segment calls translateCurrent, which fetches that segment's
 * translation once and stores it in place. Collect, voice and copy act on the segment at the
 * current index. A favorite change is applied to the segment only after the request succeeds, and
 * playback state follows a listener on the shared audio player, which is released when the view
 * model is cleared.
 */
package com.cyvarix.taoliapp.study.video.translate

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ClipboardUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.isChinese
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.isLoading
import com.cyvarix.taoliapp.fx.mvi.lce.toLoadingState

import app.prefs.UserCenter
import app.audio.AudioPlayerListener
import container.AppContainer
import app.course2.toLceError
import app.net.fetchApi
import app.track.VideoDetailStat

class TranslateViewModel : MviViewModel<TranslateState, TranslateEffect, TranslateAction>() {
    private val tag: String = "TranslateViewModel"

    init {
        state = TranslateState()
    }

    /**
     * The base class handles the event first, then it is dispatched here.
     */
    override fun process(event: TranslateAction) {
        super.process(event)
        when (event) {
            is TranslateAction.UpdateSentence -> {
                val segment = event.sentence.segments.getOrNull(event.index)
                // Falls back to index 0 when the requested segment is missing or not Chinese. For
                // example, index 5 on a 3-segment sentence gives 0.
                val index = if (segment?.hanzi?.isChinese() == true) event.index else 0
                state = state.copy(
                    sentence = event.sentence,
                    segments = event.sentence.segments.toMutableList(),
                    index = index,
                )
                // Records the popover view with the chosen segment's text before the translation
                // request starts.
                VideoDetailStat.viewTransPopover(state.sentence.videoId.orEmpty(), state.currentHanzi)
                translateCurrent()
            }

            is TranslateAction.UpdateIndex -> if (state.translateFetchState.isLoading()) {
                "uploadIndex: loading and ignore".logDebug(tag)
            } else if (state.segments.getOrNull(event.index)?.hanzi?.isChinese() == true) {
                // Only moves when no translation is loading and the target segment is Chinese, so
                // a response can't land on a different index.
                state = state.copy(index = event.index)
                translateCurrent()
            } else {
                "index=${event.index} out of range[0, ${state.segments.size}] or text isn't zh".logDebug(tag)
            }

            // the collect, voice and copy buttons send Dismissed, Reset and Finished
            TranslateAction.Dismissed -> collectCurrent()
            TranslateAction.Reset -> toggleVoicePlayback()
            TranslateAction.Finished -> copyToClipboard()
        }
    }

    /**
     * Runs the block only for a logged-in user; otherwise it emits LoginRequired so the screen can
     * prompt for login.
     */
    private inline fun runIfLoggedIn(block: () -> Unit) {
        if (UserCenter.isLoggedIn()) {
            block.invoke()
        } else {
            effect = TranslateEffect.LoginRequired
        }
    }

    fun collectCurrent() {
        state.currentSegment?.let { target ->
            runIfLoggedIn {
                // Captures the original flag and the index now, so the callbacks update or restore
                // the tapped segment even if the user moves on meanwhile.
                val originalCollected = target.isCollected
                val newCollected = !originalCollected
                val targetIndex = state.index

                if (newCollected) {
                    VideoDetailStat.clickTransPopoverCollect(state.sentence.videoId.orEmpty(), target.hanzi)
                }

                viewModelScope.fetchApi(
                    {
                        AppContainer.behaviorRepository()
                            .recordWordFavorite(UserCenter.userIdOrEmpty, target.hanzi, newCollected)
                    },
                    {
                        // On success the new flag is written, and on error the original is
                        // restored. Either way, refreshCollectedAt flips only when the flag
                        // differs, so repeats are harmless.
                        onSingleAction { refreshCollectedAt(targetIndex, newCollected) }
                        onError { refreshCollectedAt(targetIndex, originalCollected) }
                    }
                )
            }
        }
    }

    private fun refreshCollected(collect: Boolean) {
        refreshCollectedAt(state.index, collect)
    }

    /**
     * Mutates the matching segment in place, then reassigns state so observers receive a new state
     * object. An out-of-range index changes nothing.
     */
    private fun refreshCollectedAt(index: Int, collect: Boolean) {
        val segments = state.segments
        segments.forEachIndexed { i, segment ->
            if (i == index && ((collect && !segment.isCollected) || (!collect && segment.isCollected))) {
                segment.reverseCollect()
            }
        }
        state = state.copy(segments = segments)
    }

    fun copyToClipboard() {
        val text = state.currentHanzi
        // An empty text is passed to the clipboard as null, and the toast is shown either way.
        ClipboardUtils.copyText(text.ifEmpty { null })
        updateToastEffect(R.string.copy_success.getStringResource())
    }

    fun translateCurrent() {
        // Does nothing when there is no current segment or it is already translated, so returning
        // to a segment doesn't refetch it.
        state.currentSegment?.takeUnless { it.isTranslated }?.let { target ->
            viewModelScope.fetchApi(
                {
                    AppContainer.behaviorRepository()
                        .getSegmentCap(target.hanzi, target.isHsk(), UserCenter.userIdOrEmpty)
                },
                {
                    onStart {
                        // Marks loading, which makes UpdateIndex ignore taps until the request
                        // ends.
                        state = state.copy(translateFetchState = toLoadingState(LceEvent.emptyLoad))
                    }

                    // 用翻译结果替换当前下标的分词
                    onSingleFallback {
                        val oldState = state
                        val newList = state.segments.toMutableList()
                        // Replaces the segment at the current index with the fetched one, which
                        // carries the translation and its isTranslated flag.
                        newList[state.index] = it

                        state = oldState.copy(
                            segments = newList,
                            translateFetchState = LceFetchState.Content(it, refresh = true)
                        )
                    }

                    onError { e ->
                        state = state.copy(translateFetchState = e.toLceError())
                    }
                }
            )
        }
    }

    /**
     * While playing, only the flag is cleared. Otherwise the current segment's voice URL is
     * played, and a segment without a URL does nothing.
     */
    private fun toggleVoicePlayback() {
        if (state.voicePlaying) {
            state = state.copy(voicePlaying = false)
        } else {
            val voiceUrl = state.currentSegment?.voiceUrl
            if (voiceUrl != null) {
                AudioPlayerManager.playUriString(voiceUrl, object : AudioPlayerListener {
                    override fun onStop() {
                        state = state.copy(voicePlaying = false)
                    }

                    override fun onComplete() {
                        state = state.copy(voicePlaying = false)
                        super.onComplete()
                    }
                })
                // Set after playback starts; the listener clears it when playback stops or
                // completes.
                state = state.copy(voicePlaying = true)
            }
        }
    }

    override fun onCleared() {
        // Releases the shared player so audio doesn't outlive this screen's view model.
        AudioPlayerManager.release()
        super.onCleared()
    }
}
