/*
 * Drives a screen for writing one character at a time. View events become copies of WriteState.
 * Stroke data for each word is fetched once and cached by word. Finishing a character plays a
 * sound, emits a finish effect and reports the character to the wordbook data source. Playback
 * keeps isAudioPlaying up to date, and stopAudio reads that flag.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity.write

import android.util.ArrayMap
import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerListener
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.HanziMattEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.common.util.logMessage
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import kotlinx.coroutines.launch
import app.net.CoroutineLauncher.fetchApi

class WriteViewModel : MviViewModel<WriteState, WriteEffect, WriteEvent>() {

    private val tag: String = WriteViewModel::class.java.simpleName
    /**
     * Maps each word to its stroke data as a JSON string. An entry is added only after a
     * successful fetch and removed when a fetch fails, so returning to a word already loaded makes
     * no new request.
     */
    private val hanziMap = ArrayMap<String, String>()

    init {
        setState(WriteState())
    }

    override fun active(it: Boolean?, any: Boolean?) {
        super.active(it, any)
        setState { copy(isVisible = true) }
    }

    override fun inactive(it: Boolean?) {
        super.inactive(it)
        setState { copy(isVisible = false) }
    }

    override fun onCleared() {
        super.onCleared()
        stopAudio(true)
    }

    /**
     * Calls stop only while isAudioPlaying is set. Calls release only when isDestroy is true,
     * which onCleared passes, so the player is still usable after ordinary stops.
     */
    fun stopAudio(isDestroy: Boolean = false) {
        if (state.isAudioPlaying) {
            AudioPlayerManager.stop()
        }
        if (isDestroy) {
            AudioPlayerManager.release()
        }
    }

    override fun process(event: WriteEvent) {
        super.process(event)
        when (event) {
            is WriteEvent.Initialized -> {
                setState { copy(requestId = event.requestId) }
            }

            is WriteEvent.WordSwitched -> switchWord(event.word)

            // Play, write and clear clicks are ignored until hanziMatt holds data. WriteClicked
            // and ClearClicked both set state to 2.
            WriteEvent.PlayClicked -> {
                if (!state.hanziMatt.isEmpty()) {
                    setState { copy(state = 4) }
                }
            }

            is WriteEvent.HanziReadyUpdated -> {
                setState { copy(isReady = event.isReady) }
            }

            WriteEvent.WriteClicked -> {
                if (!state.hanziMatt.isEmpty()) {
                    setState { copy(state = 2) }

                }
            }

            WriteEvent.ClearClicked -> {
                if (!state.hanziMatt.isEmpty()) {
                    setState { copy(state = 2) }
                }
            }

            WriteEvent.WriteCompleted -> completeWrite()
        }
    }

    /**
     * Returns early without stroke data. Otherwise the sound and finish effect happen first, then
     * the report is launched in viewModelScope. Its outcome is only logged, and the catch only
     * logs an exception thrown while setting up the report.
     */
    private fun completeWrite() {
        if (state.hanziMatt.isEmpty()) {
            return
        }
        setState { copy(state = 5) }
        playAudioEffect()
        setEffect(WriteEffect.ShowFinishEffect)
        val hanzi = state.hanziMatt.hanzi
        try {
            val requestId = state.requestId.toLong()
            fetchApi(viewModelScope, { AppContainer.wordbookDataSource.updateWord(requestId, hanzi) }) {
                onSingleAction {
                    "finishWriter: report success, hanzi=$hanzi, requestId=$requestId".logInfo(tag)
                }
                onError {
                    "finishWriter: report failed, hanzi=$hanzi, requestId=$requestId".logInfo(tag)
                }
            }
        } catch (error: Exception) {
            error.message.logMessage()
        }
    }

    /**
     * A blank strokeUri sets isEmptyData but leaves hanziMatt as it was. The cache check runs
     * before any fetch.
     */
    private fun switchWord(wordEntity: WordStrokeEntity) {
        viewModelScope.launch {
            val word = wordEntity.word
            val strokeUri = wordEntity.strokeUri
            if (strokeUri.isBlank()) {
                setState { copy(isEmptyData = true) }
                return@launch
            }

            // Reuse the stroke data already loaded for this word
            if (!hanziMap[word].isNullOrBlank()) {
                setState { copy(hanziMatt = HanziMattEntity(word, hanziMap[word].orEmpty()), state = 4, isEmptyData = false) }
                return@launch
            }

            try {
                // The fetched value is serialized with Gson, and this string is what gets cached
                // and put in hanziMatt.
                val result = GsonUtils.toJson(AppContainer.wordbookDataSource.fetchHanzi(strokeUri))
                hanziMap[word] = result
                setState { copy(hanziMatt = HanziMattEntity(word, result.orEmpty()), state = 4, isEmptyData = false) }
            } catch (error: Exception) {
                // Resets hanziMatt to empty strings, which makes the click handlers and
                // completeWrite do nothing until another word loads.
                setState { copy(hanziMatt = HanziMattEntity("", ""), state = 0, isEmptyData = true) }
                hanziMap.remove(word)
            }
        }
    }

    /**
     * isAudioPlaying is set before playback starts and cleared in onStop. The optional block runs
     * after that.
     */
    private fun playAudioEffect(block: (() -> Unit)? = null) {
        setState { copy(isAudioPlaying = true) }
        AudioPlayerManager.playRawResource(
            R.raw.audio_wordbook_hanzi_finish, object : AudioPlayerListener {
                override fun onStop() {
                    setState { copy(isAudioPlaying = false) }
                    block?.invoke()
                }
            })
    }

}
