/*
 * Drives a character-writing screen by routing each event in process to a state-code change, a
 * stroke-data load, a write report or a learned report. Stroke data is fetched once per character
 * and then served from svgCache. SubmitEvent plays a sound, emits ShowCompletionEffect and reports
 * using requestId, so ChangeRequestIdEvent must come first for that report to be sent. Lifecycle
 * hooks set isVisible, and clearing the model releases audio.
 */
package com.cyvarix.taoliapp.wordbook.hanzi.write

import android.util.ArrayMap
import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerListener
import app.config.SingleParamCallbacks
import container.AppContainer
import app.net.CoroutineLauncher
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.stroke.intro.bean.HanZiItemRequest
import com.cyvarix.taoliapp.course.stroke.intro.bean.HanZiLearnedRequest
import com.cyvarix.taoliapp.course.thailandspecial.extension.beanToMap
import com.cyvarix.taoliapp.feat.domain.entity.HanZiItem
import com.cyvarix.taoliapp.feat.domain.entity.HanziMattEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.teldara.practise.model.HSKRealQuestionRepository
import kotlinx.coroutines.launch
import java.util.UUID

class WriteHanziViewModel : MviViewModel<WriteHanziState, WriteHanziEffect, WriteHanziEvent>() {

    private val tag = "WriteHanziViewModel"

    private val hanZiRepository = HSKRealQuestionRepository()

    /**
     * Maps a character to the JSON text of its stroke data. Entries are never evicted; one is
     * removed only when a fetch for that character fails.
     */
    private val svgCache = ArrayMap<String, String>()

    init {
        state = WriteHanziState()
    }

    override fun process(event: WriteHanziEvent) {
        super.process(event)
        // Reset and Erase both set state code 2, and Undo sets 4. Each does this only when
        // hanziMatt is not empty.
        when(event) {
            is WriteHanziEvent.ResetEvent -> {
                if(!state.hanziMatt.isEmpty()) {
                    state = state.copy(state = 2)
                }
            }

            is WriteHanziEvent.UndoEvent -> {
                if(!state.hanziMatt.isEmpty()) {
                    state = state.copy(state = 4)
                }
            }

            is WriteHanziEvent.ChangeRequestIdEvent -> {
                state = state.copy(requestId = event.requestId)
            }

            is WriteHanziEvent.SelectWordEvent -> {
                switchWord(event.word)
            }

            is WriteHanziEvent.EraseEvent -> {
                if(!state.hanziMatt.isEmpty()) {
                    state = state.copy(state = 2)
                }
            }

            is WriteHanziEvent.SubmitEvent -> {
                completeWrite()
            }

            is WriteHanziEvent.SetLoadingEvent -> {
                // The flag is stored as isReady.
                state = state.copy(isReady = event.flag)
            }
        }
    }

    /**
     * Runs in a coroutine, so these state changes land after process returns. The checks go in
     * order: blank URI, then cache, then network.
     */
    private fun switchWord(entity: WordStrokeEntity) {
        viewModelScope.launch {
            val hanzi = entity.word
            val strokeUri = entity.strokeUri
            // 笔划地址为空时显示空数据

            if(strokeUri.isBlank()) {
                // hanziMatt is left unchanged, so the previous character stays in state next to
                // the empty-data flag.
                state = state.copy(isEmptyData = true)
                return@launch
            }

            val cached = svgCache.get(hanzi)
            // A cached blank string counts as a miss and leads to a new fetch.
            if(cached != null && !cached.isBlank()) {
                state = state.copy(hanziMatt =  HanziMattEntity(hanzi, cached), isEmptyData = false, state = 4)
                return@launch
            }

            try {
                val fileDownload = AppContainer.wordApi().fetchHanzi(strokeUri)
                // The response is serialised back to JSON text, and that text is what gets cached
                // and passed to HanziMattEntity.
                val svg = GsonUtils.toJson(fileDownload)
                svgCache[hanzi] = svg
                state = state.copy(hanziMatt =  HanziMattEntity(hanzi, svg ?: ""), isEmptyData = false, state = 4)
            } catch(e: Exception) {
                // On failure the character is blanked and its cache entry is dropped, so selecting
                // the same word again goes back to the network.
                state = state.copy(hanziMatt =  HanziMattEntity("", ""), isEmptyData = true, state = 0)
                svgCache.remove(hanzi)
            }
        }
    }

    private fun printError(e: IxrotorException) {
        e.printStackTrace()
    }

    override fun active(before: Boolean?, now: Boolean?) {
        super.active(before, now)
        state = state.copy(isVisible = true)
    }

    override fun inactive(now: Boolean?) {
        super.inactive(now)
        state = state.copy(isVisible = false)
    }

    private fun logReportFailure(hanzi: String, requestId: Long, error: IxrotorException) {
        LogHelper.logInfo("finishWriter: report failed, hanzi=$hanzi, requestId=$requestId", tag)
    }

    // 组装已学习上报的请求参数
    private fun getHanZiLearnedRequest(hanZiItem: HanZiItem?): HanZiLearnedRequest {
        // Each call gets a new 32-character id, made from a random UUID with its four hyphens
        // removed.
        val requestId = UUID.randomUUID().toString().replace("-", "")
        // With a null item every field is null, but the item list still holds one entry.
        val bookId = hanZiItem?.bookId
        val set = hanZiItem?.groupNum
        val hanZiItemRequest = HanZiItemRequest(hanZiItem?.wordId, hanZiItem?.sort)
        val hanZiItems: List<HanZiItemRequest> = listOf(hanZiItemRequest)
        return HanZiLearnedRequest(set, hanZiItems, bookId, requestId)
    }

    // 标记单词已学习
    fun hanZiLearned(hanZiItem: HanZiItem?) {
        val request = getHanZiLearnedRequest(hanZiItem)
        // A successful result is ignored; only errors are printed, through reportLearnedResult.
        CoroutineLauncher.fetchApi(
            scope = viewModelScope,
            request = {
                val requestMap = beanToMap(request) as Map<String, Any>
                hanZiRepository.hanZiLearned(requestMap)
            },
            callbacks = {
                reportLearnedResult(this)
            }
        )
    }

    private fun reportLearnedResult(callbacks: SingleParamCallbacks<Any>) {
        callbacks.onSingleAction {
        }
        callbacks.onError {
            printError(it)
        }
    }

    /**
     * Only logs the outcome of the write report. Neither success nor failure changes state.
     */
    private fun reportWriteResult(hanzi: String, requestId: Long, callbacks: SingleParamCallbacks<Any>) {
        callbacks.onSingleAction {
            LogHelper.logInfo("finishWriter: report success, hanzi=$hanzi, requestId=$requestId", tag)
        }
        callbacks.onError { error ->
            logReportFailure(hanzi, requestId, error)
        }
    }

    /**
     * isAudioPlaying stays true until the player calls onStop, and stopAudio checks this flag
     * before it stops playback.
     */
    private fun playAudioEffect(onComplete: (()->Unit)? = null) {
        // 标记音效正在播放
        state = state.copy(isAudioPlaying = true)
        // 播放音频，并监听结束
        AudioPlayerManager.playRawResource(R.raw.audio_wordbook_hanzi_finish, object: AudioPlayerListener {
            override fun onStop() {
                // 播放结束，恢复状态并回调
                state = state.copy(isAudioPlaying = false)
                onComplete?.invoke()
            }
        })
    }

    fun completeWrite() {
        // With no character loaded, submitting does nothing: no state change, no sound and no
        // effect.
        if(state.hanziMatt.isEmpty()) {
            return
        }

        // State code 5, the sound and the effect are applied before the report, so they still
        // happen even if the report is never sent.
        state = state.copy(state = 5)
        playAudioEffect()

        // 显示庆祝动画
        effect = WriteHanziEffect.ShowCompletionEffect

        // 发送练习结果
        val hanzi = state.hanziMatt.hanzi
        try {
            // A requestId that is not a whole decimal number, such as "a1", throws here. The
            // exception is only logged, and no report is sent.
            val requestId = state.requestId.toLong()
            CoroutineLauncher.fetchApi(
                scope = viewModelScope,
                request = {
                    AppContainer.wordApi().updateWord(requestId, hanzi)
                },
                callbacks = {
                    reportWriteResult(hanzi, requestId, this)
                })
        } catch(e: Exception) {
            LogHelper.logMessage(e.message)
        }
    }

    /**
     * 停止音频
     */
    fun stopAudio(release: Boolean = false) {
        // Stopping is skipped unless a sound is flagged as playing. Release, when requested, runs
        // either way.
        if (state.isAudioPlaying) {
            AudioPlayerManager.stop()
        }
        if(release) {
            AudioPlayerManager.release()
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopAudio(true)
    }
}
