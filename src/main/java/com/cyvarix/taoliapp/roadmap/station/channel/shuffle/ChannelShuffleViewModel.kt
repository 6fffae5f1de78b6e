/*
 * Runs a drill in which the learner taps option characters in a fixed order to rebuild each target
 * letter of an episode, one letter at a time. Loading an episode fills the options and the
 * expected answers. Each tap is checked against the next expected answer, and correct taps are
 * collected as fragments until they spell the current letter's pinyin or text. A finished letter
 * moves into the stem list and its audio plays, and a Complete effect follows once every letter is
 * built. The playing flag lives on the stem letters and is cleared when the shared player reports
 * a stop.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.shuffle

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.cyvarix.taoliapp.course.stroke.intro.bean.HanZiItemRequest
import com.cyvarix.taoliapp.course.stroke.intro.bean.HanZiLearnedRequest
import com.cyvarix.taoliapp.course.thailandspecial.extension.beanToMap
import com.cyvarix.taoliapp.feat.domain.entity.HanZiItem
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelLetterEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.removePunctuation
import com.cyvarix.taoliapp.fx.common.util.removeWhitespace
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import app.audio.AudioPlayerListener
import app.net.CoroutineLauncher.fetchApi
import com.teldara.practise.model.HSKRealQuestionRepository
import java.util.UUID

class ChannelShuffleViewModel : MviViewModel<ChannelShuffleState, ShuffleEffect, ShuffleEvent>() {
    init {
        state = ChannelShuffleState()
    }

    private val repository = HSKRealQuestionRepository()

    /**
     * Set to false only when the view model is released; after that, StopAudio no longer stops the
     * shared player.
     */
    private var stemAudioActive = true
    /**
     * One lazily created listener is reused, so the instance passed to each playback is the same
     * one removed in onCleared.
     */
    private val audioListener: AudioListener by lazy { AudioListener(this) }

    override fun process(event: ShuffleEvent) {
        super.process(event)
        when (event) {
            is ShuffleEvent.EpisodeLoaded -> {
                try {
                    val episode = event.episode
                    val sort = event.index
                    val mode = event.progress

                    // The event index picks one assemble scheme; an index past the end yields
                    // empty splices and answers rather than an error.
                    val scheme = episode.word?.assemble?.getOrNull(sort)
                    val splices = scheme?.splices ?: emptyList()
                    val answers = scheme?.answers ?: emptyList()
                    val letters = episode.word?.letters ?: emptyList()
                    // In sort mode (episode mode 0) the options are the answers themselves,
                    // otherwise the splices. The answers always remain the expected sequence, and
                    // progress becomes the merge type that later chooses pinyin or text.
                    state = 
                        state.copy(
                            episode = episode,
                            letters = letters,
                            optionChars = if (episode.mode == 0) answers else splices,
                            optionAnswerChars = answers,
                            mergeType = mode,
                            isSortMode = episode.mode == 0
                        )
                    
                } catch (e: Exception) {
                    LogHelper.logMessage(e.message)
                }
            }

            is ShuffleEvent.AnswerInput -> {
                val text = event.text
                val index = event.index
                val oldCharIndex = state.rightIndex
                // rightIndex walks through the answers in order; once it passes the last answer,
                // every further input is ignored.
                val rightChar = state.optionAnswerChars.getOrNull(state.rightIndex) ?: return
                val rightIndexChars = state.selectedRightChars
                // Each used slot is keyed by its text followed by its option index, so tapping the
                // same slot twice is ignored, while another slot holding the same character stays
                // usable.
                if (rightIndexChars.contains("$text$index")) return
                if (text != rightChar) {
                    // Point at the first option slot that holds the expected character and is still unused
                    val result =
                        state.optionChars.withIndex()
                            .firstOrNull { it.value == rightChar && !rightIndexChars.contains("$rightChar${it.index}") }?.index
                            ?: -1
                    // The index is -1 when no unused slot holds the expected character.
                    effect = ShuffleEffect.ShowWrongAnswer(rightChar, result)
                    return
                }
                // Correct input: record the slot, advance to the next expected answer and feed the
                // character into the letter being built.
                val newRightIndexChars = mutableListOf<String>()
                newRightIndexChars.addAll(rightIndexChars)
                newRightIndexChars.add("$text$index")

                state = 
                    state.copy(
                        selectedRightChars = newRightIndexChars,
                        rightIndex = oldCharIndex + 1,
                    )
                
                calculateMergeWord(text)
            }

            is ShuffleEvent.PlayStem -> playStemAudio(event.index)
            ShuffleEvent.StopAudio -> stopAudio()
        }
    }

    /**
     * Maps ü with each tone mark to u with the same tone, so ü and u spellings compare equal; for
     * example lǜ becomes lù.
     */
    fun changeLetter(text: String): String {
        return text.replace("ü", "u")
            .replace("ǖ", "ū")
            .replace("ǘ", "ú")
            .replace("ǚ", "ǔ")
            .replace("ǜ", "ù")
    }

    /**
     * Merge type 0 compares against pinyin; any other value compares against the letter's text.
     */
    fun getComposeText(splitWord: RxChannelLetterEntity) =
        if (state.mergeType == 0) splitWord.pinyin else splitWord.text

    /**
     * The request id is a random UUID with its dashes removed, new on each call. A null item still
     * yields a request with one item whose fields are all null.
     */
    fun getHanZiLearnedRequest(hanZi: HanZiItem?): HanZiLearnedRequest {
        val requestId = UUID.randomUUID().toString().replace("-", "")
        val bookId: String? = hanZi?.bookId
        val groupNum: Int? = hanZi?.groupNum
        val list: List<HanZiItemRequest> = listOf(
            HanZiItemRequest(wordId = hanZi?.wordId, sort = hanZi?.sort)
        )
        return HanZiLearnedRequest(groupNum, list, bookId, requestId)
    }

    fun hanZiLearned(hanZi: HanZiItem?) {
        val c = getHanZiLearnedRequest(hanZi)
        // Runs in viewModelScope, so the call is cancelled if the view model is cleared; success
        // is ignored and failures are only printed.
        fetchApi(viewModelScope, {
            @Suppress("UNCHECKED_CAST")
            repository.hanZiLearned(beanToMap(c) as Map<String, Any>)
        }) {
            onSuccess { }
            onError {
                it.printStackTrace()
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        // This only detaches the listener and disables later stops; playback that is already
        // running is not stopped here.
        stopAudio(true)
    }

    private fun playStemAudio(index: Int) {
        // Plays nothing and leaves the flags unchanged when the index is out of range or the stem
        // has no non-blank audio URL.
        val audioUrl = state.stemLetters.getOrNull(index)?.audioUrl?.takeIf { it.isNotBlank() }
        if (audioUrl == null) {
            LogHelper.logDebug("playStemAudio: audioUrl is blank")
            return
        }
        AudioPlayerManager.playUriString(audioUrl, audioListener)
        updateStemAudioState(index)
    }

    private fun stopAudio(justRelease: Boolean = false) {
        LogHelper.logDebug("stopAudio: justRelease=$justRelease")
        if (justRelease) {
            AudioPlayerManager.removeCallback(audioListener)
            stemAudioActive = false
        } else {
            if (stemAudioActive) {
                AudioPlayerManager.stop()
            }
        }
    }

    /**
     * Collects correct fragments in flowChars until, joined together, they spell the current
     * letter. A fragment completes the letter only when the target ends with it (ignoring case)
     * and the earlier fragments plus this one equal the target after the ü mapping. Example: with
     * target hǎo and taps h then ǎo, h alone is only a prefix, so it is stored; ǎo ends hǎo and
     * h+ǎo equals hǎo, so the letter is completed.
     */
    fun calculateMergeWord(text: String) {
        // Returns without any change once stemIndex has passed the last letter.
        val splitWord = state.letters.getOrNull(state.stemIndex) ?: return
        val newFlowChar = mutableListOf<String>()
        newFlowChar.addAll(state.flowChars)

        val newStem = mutableListOf<RxChannelLetterEntity>()
        newStem.addAll(state.stemLetters)
        val oldFlowCharString = newFlowChar.joinToString(" ") { it }
            .removeWhitespace()
        val composeText = getComposeText(splitWord)
        val splitWordText = composeText.removeWhitespace().removePunctuation()
        val newText = text.removeWhitespace().removePunctuation()
        val isEndsWith = changeLetter(splitWordText).endsWith(changeLetter(newText.trim()), true)
        val isTextEquals = (changeLetter(oldFlowCharString) + changeLetter(newText))
            .removePunctuation().equals(changeLetter(splitWordText))
        LogUtils.i("ChannelShuffleViewModel calculateMergeWord text:$text, isEndsWith:$isEndsWith, isTextEquals:$isTextEquals, preStr:$oldFlowCharString, splitWordComposeText:$composeText, splitWordText:$splitWordText, newText:$newText, splitWord:$splitWord")
        if (isEndsWith && isTextEquals) {
            // The index from before the advance is kept, so the audio played is that of
            // stemLetters at the old stemIndex, which is the letter just appended when both have
            // grown together.
            val index = state.stemIndex
            newFlowChar.clear()
            newStem.add(splitWord)
            state = 
                state.copy(
                    stemIndex = state.stemIndex + 1,
                    stemLetters = newStem,
                    flowChars = newFlowChar
                )
            
            playStemAudio(index)
            // Completion is checked after the advance, so the effect fires on the tap that builds
            // the last letter.
            if (state.stemIndex >= state.letters.size) {
                effect = ShuffleEffect.Complete
            }
        } else {
            // Not a completion: the fragment is kept and compared again on the next correct tap.
            newFlowChar.add(text)
            state = state.copy(flowChars = newFlowChar)
        }
    }

    /**
     * Only the stem at activeIndex is flagged as playing; -1 clears every flag.
     */
    private fun updateStemAudioState(activeIndex: Int) {
        val currentState = state
        val stemLetters = state.stemLetters
        stemLetters.forEachIndexed { index, entity ->
            entity.isAudioPlaying = index == activeIndex
        }

        // The letters are changed in place, so the handler value is bumped to publish the change
        state = currentState.copy(
            stemLetters = stemLetters,
            stemLettersHandler = state.getNextStemLettersHandler()
        )
    }


    class AudioListener(private val model: ChannelShuffleViewModel) : AudioPlayerListener {

        /**
         * A stop from the shared player clears the playing flag on all stem letters.
         */
        override fun onStop() {
            model.updateStemAudioState(-1)
        }
    }
}
