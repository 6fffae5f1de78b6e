/*
 * Drives a mixed pinyin exercise by reusing the ChannelShuffle state, effect and event types.
 * process dispatches the events. EpisodeLoaded fills the state from the episode's word and its
 * current assemble step. AnswerInput checks a tapped option against the next expected answer and
 * records it. It then hands the text to calculateMergeWord, which gathers pieces in flowChars
 * until they spell the current letter entry, moves that entry into stemLetters, plays its audio
 * and emits Complete after the last one. Audio playback flags live on the stemLetters entities and
 * are reset by the player callback. hanZiLearned separately submits a learned record.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerListener
import app.net.fetchApi
import com.blankj.utilcode.util.LogUtils
import com.cyvarix.taoliapp.course.stroke.intro.bean.HanZiItemRequest
import com.cyvarix.taoliapp.course.stroke.intro.bean.HanZiLearnedRequest
import com.cyvarix.taoliapp.course.thailandspecial.extension.beanToMap
import com.cyvarix.taoliapp.feat.domain.entity.HanZiItem
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelLetterEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.logMessage
import com.cyvarix.taoliapp.fx.common.util.removePunctuation
import com.cyvarix.taoliapp.fx.common.util.removeWhitespace
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.roadmap.station.channel.shuffle.ChannelShuffleState
import com.cyvarix.taoliapp.roadmap.station.channel.shuffle.ShuffleEffect
import com.cyvarix.taoliapp.roadmap.station.channel.shuffle.ShuffleEvent
import com.teldara.practise.model.HSKRealQuestionRepository
import java.util.UUID

/**
 * 泰国专项-汉语拼音 混练模式 ViewModel
 *
 * 管理混练模式的状态和业务逻辑，
 * 复用连线混合模式（ChannelShuffle）的状态、效果和事件
 */
class ChinesePinYinMixViewModel : MviViewModel<ChannelShuffleState, ShuffleEffect, ShuffleEvent>() {
    /**
     * The init block runs before the repository initializer below, so state exists before any
     * event can reach process.
     */
    init {
        // 初始化状态
        setState(ChannelShuffleState())
    }

    private val repository = HSKRealQuestionRepository()


    /** 音频播放是否激活 */
    private var isAudioPlayActive: Boolean = true

    /** 音频播放回调 */
    private val audioPlayCallback by lazy {
        // Passing -1 matches no index, so every isAudioPlaying flag is cleared when playback
        // stops.
        object : AudioPlayerListener {
            override fun onStop() {
                updateStemAudioState(-1)
            }
        }
    }

    /**
     * 计算合并单词
     */
    private fun calculateMergeWord(text: String) {
        // Once stemIndex has passed the last letter, the text is dropped, although AnswerInput has
        // already counted it as correct.
        val currentSplitWord = state.letters.getOrNull(state.stemIndex) ?: return
        val flowCharList = state.flowChars.toCollection(ArrayList())
        val stemLetterList = state.stemLetters.toCollection(ArrayList())
        val preStr = flowCharList.joinToString(" ") { it }.removeWhitespace()

        // mergeType 0 compares against the entry's pinyin; any other value compares against its
        // text.
        val splitWordComposeText = getComposeText(currentSplitWord)
        val splitWordText = splitWordComposeText.removeWhitespace().removePunctuation()
        val newText = text.removeWhitespace().removePunctuation()

        // 判断是否匹配
        val isEndsWith = changeLetter(splitWordText).endsWith(changeLetter(newText.trim()), true)
        val isTextEquals = (changeLetter(preStr) + changeLetter(newText)).removePunctuation() == changeLetter(splitWordText)
        LogUtils.i("ChinesePinYinMixViewModel calculateMergeWord text:$text, isEndsWith:$isEndsWith, isTextEquals:$isTextEquals, preStr:$preStr, splitWordComposeText:$splitWordComposeText, splitWordText:$splitWordText, newText:$newText, splitWord:$currentSplitWord")
        if (isEndsWith && isTextEquals) {
            // stemLetters grows by one each time stemIndex does, so the old index is where the
            // finished entry lands in stemLetters.
            val nextStemIndex = state.stemIndex
            flowCharList.clear()
            stemLetterList.add(currentSplitWord)
            setState(
                state.copy(
                    stemIndex = nextStemIndex + 1,
                    stemLetters = stemLetterList,
                    flowChars = flowCharList
                )
            )
            // This runs after setState, so playStemAudio finds the newly appended entry.
            playStemAudio(nextStemIndex)
            if (state.stemIndex >= state.letters.size) {
                // 关卡全部完成
                setEffect(ShuffleEffect.Complete)
            }
        } else {
            // A piece that does not complete the word is kept so later inputs can be combined with
            // it.
            flowCharList.add(text)
            setState(state.copy(flowChars = flowCharList))
        }
    }

    /**
     * 替换字母
     */
    private fun changeLetter(value: String): String {
        // Folds ü and its tone-marked forms into the matching u forms, so the two spellings
        // compare equal on both sides.
        return value.replace("\u00fc", "u").replace("\u01d6", "\u016b").replace("\u01d8", "\u00fa").replace("\u01da", "\u01d4").replace("\u01dc", "\u00f9")
    }

    /**
     * 获取合并单词的文本
     */
    private fun getComposeText(entity: RxChannelLetterEntity): String {
        return if (state.mergeType == 0) entity.pinyin else entity.text
    }

    /**
     * 获取 汉字学习实体
     */
    private fun getHanZiLearnedRequest(item: HanZiItem?): HanZiLearnedRequest {
        // A null item still yields a request, with null ids and one HanZiItemRequest; requestId is
        // a fresh UUID without hyphens.
        return HanZiLearnedRequest(
            bookId = item?.bookId,
            groupNum = item?.groupNum,
            requestId = UUID.randomUUID().toString().replace("-", ""),
            hanziList = listOf(
                HanZiItemRequest(wordId = item?.wordId, sort = item?.sort)
            )
        )
    }

    /**
     * 播放音频
     */
    private fun playStemAudio(audioIndex: Int) {
        // An out-of-range index or a blank URL plays nothing and leaves the flags unchanged.
        val audioUrl = state.stemLetters.getOrNull(audioIndex)?.audioUrl
        if (audioUrl.isNullOrBlank()) {
            logDebug("playStemAudio: audioUrl is blank")
            return
        }
        // The flags are set right after playback starts; audioPlayCallback clears them on stop.
        AudioPlayerManager.playUriString(audioUrl, audioPlayCallback)
        // 更新音频状态
        updateStemAudioState(audioIndex)
    }

    /**
     * 停止音频
     * @param justRelease 是否只释放资源
     */
    private fun stopAudio(justRelease: Boolean = false) {
        logDebug("stopAudio: justRelease=$justRelease")
        // Release detaches the callback and disables later stops, but does not stop the current
        // playback.
        if (justRelease) {
            AudioPlayerManager.removeCallback(audioPlayCallback)
            isAudioPlayActive = false
        } else {
            if (isAudioPlayActive) {
                AudioPlayerManager.stop()
            }
        }
    }

    /**
     * 更新音频状态
     * @param playingIndex 正在播放的音频索引
     */
    private fun updateStemAudioState(playingIndex: Int) {
        val currentState = state
        val stemLetterList = state.stemLetters
        // The entities are changed in place in the same list object; the copy only swaps in a
        // handler value from getNextStemLettersHandler.
        stemLetterList.forEachIndexed { index, entity ->
            entity.isAudioPlaying = index == playingIndex
        }
        setState(
            currentState.copy(
                stemLetters = stemLetterList,
                stemLettersHandler = state.getNextStemLettersHandler()
            )
        )
    }

    /**
     * 汉字学习提交
     */
    fun hanZiLearned(item: HanZiItem?) {
        val req = getHanZiLearnedRequest(item)
        // Success is ignored and errors are only printed, so the submission never changes state.
        viewModelScope.fetchApi({ repository.hanZiLearned(req.beanToMap()) }) {
            onSingleFallback {
            }
            onError { exception ->
                // 处理错误的回调
                exception.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // On release, only the callback is detached; playback is not stopped here.
        stopAudio(true)
    }

    override fun process(event: ShuffleEvent) {
        super.process(event)
        when (event) {
            is ShuffleEvent.EpisodeLoaded -> {
                try {
                    val episode = event.episode
                    val progress = event.index
                    // A missing step at event.index leaves both option lists empty instead of
                    // failing.
                    val stamp = episode.word?.assemble?.getOrNull(progress)
                    val answerChars = stamp?.answers.orEmpty()
                    val sortChars = stamp?.splices.orEmpty()
                    // Mode 0 shows the answers themselves as options; other modes show the
                    // splices.
                    val isSortMode = episode.mode == 0
                    val cellWidth =
                        if (isSortMode) answerChars else sortChars
                    val letters = episode.word?.letters.orEmpty()
                    // mergeType comes from event.progress, while the assemble step comes from
                    // event.index.
                    setState(
                        state.copy(
                            episode = episode,
                            letters = letters,
                            optionChars = cellWidth,
                            optionAnswerChars = answerChars,
                            mergeType = event.progress,
                            isSortMode = isSortMode
                        )
                    )
                } catch (e: Exception) {
                    // Any failure while reading the episode is only logged, and the state stays as
                    // it was.
                    logMessage(e.message)
                }
            }

            is ShuffleEvent.AnswerInput -> {
                val text = event.text
                val index = event.index
                val nextRightIndex = state.rightIndex
                val rightChar =
                    (state.optionAnswerChars.getOrNull(nextRightIndex)) ?: return
                val selectedRightChars = state.selectedRightChars

                // Joining text and tile position, e.g. "hǎo"+2 to "hǎo2", marks a specific tile as
                // used, so tapping it twice does nothing.
                val valueKey = "$text$index"
                if (selectedRightChars.contains(valueKey)) {
                    return
                }
                if (text != rightChar) {
                    // Finds the first unused option slot holding the expected text, or -1 if none
                    // is left, so the view can point to it.
                    val rightCharIndex =
                        state.optionChars.withIndex().indexOfFirst { (charIndex, char) -> char == rightChar && !selectedRightChars.contains("$rightChar$charIndex") }
                    setEffect(ShuffleEffect.ShowWrongAnswer(rightChar, rightCharIndex))
                    return
                }

                // A new list is built rather than mutating the one held in the current state.
                val newSelectedRightChars = selectedRightChars.toMutableList().apply {
                    add(valueKey)
                }.toList()
                setState(
                    state.copy(
                        rightIndex = nextRightIndex + 1,
                        selectedRightChars = newSelectedRightChars
                    )
                )

                // Runs after rightIndex is advanced, so merging sees the updated selection.
                calculateMergeWord(text)
            }

            is ShuffleEvent.PlayStem -> {
                playStemAudio(event.index)
            }

            is ShuffleEvent.StopAudio -> {
                // Stops the shared player only while release has not yet happened.
                stopAudio()
            }
        }
    }
}
