/*
 * Drives a word-study screen: it loads a wordbook's words from the server store into immutable
 * state copies and turns each StudyIntent into state changes, one-off effects, server reports or
 * audio playback. Most intents pass through process to a helper that calls fetchApi on the store
 * and then copies state with the result. Shared maps link intents over time: Play stamps a word's
 * start time, Swipe turns it into study time that adds up per word, and per-sentence load events
 * stop the same audio from being fetched twice at once. SelectWordbook must come first, since it
 * sets the wordbookId and the timestamp that later requests and the finish-time math read.
 */
package com.cyvarix.taoliapp.wordbook.study

import android.os.SystemClock
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cache.WordAudioCache
import app.course2.decodeBase64ToFile
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.wordbook.hanzi.WordCache
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapper.toStudyWordItems
import app.audio.AudioPlayerListener
import app.net.CoroutineLauncher.fetchApi
import container.AppContainer
import stat.PipelineStat
import app.prefs.StudyPrefs
import app.prefs.UserCenter

class WordStudyViewModel: MviViewModel<StudyWordBatch, StudyUiState, StudyIntent>() {

    init {
        // Start from an empty batch so reads of state before the first load see default values.
        state = StudyWordBatch()
    }

    /**
     * Holds the elapsedRealtime when Play was last handled for each wordId; processSwipe reads it
     * but never removes it.
     */
    private val appearTimes = ArrayMap<String, Long>()
    /**
     * Running study time per wordId over every swipe of that word; the report always sends the
     * total, not the last interval.
     */
    private val durations = ArrayMap<String, Long>()
    val wordsSoundLiveData =
        MutableLiveData<WordsSoundBean?>()
    val topWordsSoundLiveData =
        MutableLiveData<TopWordsSoundBean?>()
    /**
     * Latest load event per sentenceId: 1 while loading, 2 when done, -1 on error. Only state 1
     * blocks a new request for the same sentence.
     */
    private val loadAudioEvents = HashMap<String, LoadAudioEvent>()
    val loadAudioEventLiveData =
        MutableLiveData<LoadAudioEvent?>()

    override fun process(event: StudyIntent) {
        super.process(event)
        when (event) {
            is StudyIntent.SelectWordbook -> {
                val current = state
                // Stamping the timestamp here is what Retry and completion later subtract to get
                // the session cost.
                state = current.copy(
                        wordbookId = event.wordbookId,
                        position = event.position,
                        showHint = false,
                        timestamp = System.currentTimeMillis()
                    )
                // 加载词书内容
                loadWords(event.wordbookId, event.position)
                WordCache.clearCache()
            }

            is StudyIntent.SeekTo -> {
                // The position is used as an index into words, and the word's collected flag is
                // toggled.
                processClickCollect(event.position)
            }

            is StudyIntent.Skip -> {
                // Submits the word as learned (flag 1) without taking it out of the list.
                processClickPass(event.wordIndex)
            }

            is StudyIntent.SetMuted -> {
                StudyPrefs.isShowPinyinAtStudyWord = event.muted
                val current = state
                val wordList = state.words
                for (word in wordList) {
                    word.isShowPinyin = event.muted
                }
                // The words were changed in place and the list instance is the same, so a new
                // state copy is assigned to publish the change.
                state = current.copy(
                        words = wordList,
                        pages = state.pageNumber,
                        showHint = false,
                    )
            }

            is StudyIntent.SetAutoPlay -> {
                StudyPrefs.isAutoPlayAtStudyWord = event.enabled
            }

            is StudyIntent.Mark -> {
                processWordShown(event.wordId)
            }

            is StudyIntent.Jump -> {
                // Version 1 makes processPlayAudio prefer realSoundUrl; the choice is also saved
                // to prefs.
                state = state.copy(version = event.index)
                StudyPrefs.voiceTypeAtStudyWord = event.index
            }

            is StudyIntent.Swipe -> {
                processSwipe(event)
            }

            is StudyIntent.Play -> {
                val nowTime = SystemClock.elapsedRealtime() // 记录开始时间
                LogHelper.logInfo("wordId=${event.wordId}->appearTime=${nowTime}")
                // A later Swipe for this word measures its duration from this stamp.
                appearTimes[event.wordId] = nowTime
            }

            is StudyIntent.Delay -> {
                processPlayAudio(event.index, event.delayMillis, event.wordId)
            }

            is StudyIntent.Retry -> {
                // Example: with timestamp set at SelectWordbook and Retry 90000 ms later, cost is
                // 90000.
                val cost = System.currentTimeMillis() - state.timestamp
                LogHelper.logInfo("enter->${TimeUtils.millis2String(state.timestamp)},duration->${cost}")
                effect = StudyUiState.Loaded(state.offset, state.requestId, cost)
            }

            is StudyIntent.Answer -> {
                // Passing false stops the player only if some word is flagged as playing, and does
                // not release it.
                stopAudio(false)
                effect = StudyUiState.Failed(event.choice, state.requestId)
            }

            is StudyIntent.Exit -> {
                // 播放翻页音
                playTurnPageSound()
            }

            is StudyIntent.Dismiss -> {
                // Remaining words = limit - offset, clamped at 0; with limit 20 and offset 5 this
                // is 15.
                effect = StudyUiState.Indexed((state.limit - state.offset).coerceAtLeast(0))
            }
        }
    }

    /**
     * Sends the opposite of the word's current collected flag; an out-of-range index does nothing.
     */
    fun processClickCollect(index: Int) {
        val word = state.words.getOrNull(index) ?: return
        fetchApi(viewModelScope, {
            LogHelper.logInfo("collect word:${word.cnWord},wordId=${word.wordId}")
            requestCollectWords(!word.isCollected, listOf(word.wordId))
        }) {
            onSuccess {
                // The word is found again by id because swipes may have moved it while the request
                // ran.
                val idx = state.words.indexOfFirst { it.wordId == word.wordId }
                val item = state.words.getOrNull(idx)
                if (item != null) {
                    // The item's flag is flipped from its current value rather than set to the
                    // value sent.
                    val isCollected = !item.isCollected
                    updateWordItem(idx) { it.isCollected = isCollected }
                }
            }
            canRetry { true }
        }
    }

    fun processClickPass(index: Int) {
        val current = state
        val word = current.words.getOrNull(index) ?: return
        fetchApi(viewModelScope, {
            fetchWordsPage(true, listOf(word.wordId))
        }) {
            onSuccess {
                effect = StudyUiState.Idle
            }
            canRetry { true }
        }
    }

    /**
     * After the delay, state is read again and the word is found by wordId, so moves or removals
     * during the wait are handled. viewModelScope runs on the main thread, so LiveData.value can
     * be set directly.
     */
    fun processPlayAudio(index: Int, delayMillis: Long, wordId: String) {
        viewModelScope.launch {
            delay(delayMillis)
            val current = state
            val idx = current.words.indexOfFirst { it.wordId == wordId }
            val word = current.words.getOrNull(idx) ?: return@launch
            // Version 1 uses realSoundUrl when it is not blank and falls back to audioPath; any
            // other version uses audioPath. If both are blank or null, nothing is posted.
            val audio = if (current.version == 1){
                word.realSoundUrl.takeUnless { it.isBlank() } ?: word.audioPath
            }else {
                word.audioPath
            }
            val audioUrl = audio.takeUnless { it.isNullOrBlank() }
            audioUrl?.let {
                topWordsSoundLiveData.value = TopWordsSoundBean(wordId, audioUrl, idx)
            }
        }
    }

    fun processWordShown(wordId: String) {
        val current = state
        val idx = current.words.indexOfFirst { it.wordId == wordId }
        if (idx > -1) {
            val word = current.words[idx]
            // Does nothing if the translation is already shown or the id is not in the list.
            if (word.showTranslate) return
            updateWordItem(idx) {
                it.showTranslate = true
                it.isShowPinyin = true
            }
        }
    }

    fun processWordSound(
        sentenceId: String,
        sentences: String,
        levelFlag: Int,
        version: Int,
        position: Int,
        wordId: String
    ) {
        // 状态 1：该句音频正在加载中
        val loadAudioEvent = loadAudioEvents[sentenceId]
        // A sentence that is still loading is skipped; once it has succeeded or failed it may be
        // requested again.
        if (loadAudioEvent != null && loadAudioEvent.state == 1) {
            return
        }
        fetchApi(viewModelScope, {
            val event = LoadAudioEvent(1, version)
            loadAudioEvents[sentenceId] = event
            loadAudioEventLiveData.value = event
            // Trims the cache folder before a new file is written.
            checkCacheFileSize()
            val file = getWordAudioFile(sentenceId, sentences)
            var isToFileSuccess = false
            // Base64 audio cached under sentenceId is decoded to the file, and no network call is
            // made. A failed decode still returns code 200, but with null data.
            val sound = loadWordsSoundGenerate(sentenceId)
            if (sound.isNotEmpty()) {
                return@fetchApi IxrotorResp("200", _data = if (decodeBase64ToFile(sound, file)) file else null)
            }
            // On a cache miss the server synthesizes the sentence; a String payload is cached
            // under sentenceId before being decoded to the file.
            val appResp = AppContainer.getServerResourceStore().fetchVoiceSynthesis(sentences)
            if (appResp.getContent() != null) {
                val data = appResp.getData()
                if (data is String) {
                    saveWordAudio(sentenceId, data)
                    isToFileSuccess = decodeBase64ToFile(data, file)
                }
            }
            // The server's code and message are passed on, and the file only if decoding worked.
            IxrotorResp(appResp.code, appResp.msg, appResp.total, if (isToFileSuccess) file else null)
        }) {
            onSingleAction { data ->
                val event = LoadAudioEvent(2, version)
                loadAudioEvents[sentenceId] = event
                loadAudioEventLiveData.value = event
                wordsSoundLiveData.value = WordsSoundBean(sentenceId, data, levelFlag, version, position,
                    wordId = wordId)
            }
            // Storing -1 clears the loading guard, so the next call for this sentence tries again.
            onError {
                it.printStackTrace()
                val event = LoadAudioEvent(-1, version)
                loadAudioEvents[sentenceId] = event
                loadAudioEventLiveData.value = event
            }
        }
    }

    /**
     * The file name is the base64 of "$wordId-$version" plus .mp3; callers pass sentenceId and the
     * sentence text, so each text gets its own file.
     */
    private fun getWordAudioFile(wordId: String, version: String): File {
        val base = File(IxrotorApplication.INSTANCE.cacheDir, "word_audio")
        val sign = "$wordId-$version".encodeBase64()
        return File(base, "$sign.mp3")
    }

    private suspend fun loadWordsSoundGenerate(sign: String): String {
        return withContext(Dispatchers.IO) {
            WordAudioCache.generate(sign)
        }
    }

    /**
     * At the call site, version is the cache key (sentenceId) and sign is the base64 audio.
     */
    private suspend fun saveWordAudio(version: String, sign: String) {
        withContext(Dispatchers.IO) {
            WordAudioCache.save(version, sign)
        }
    }

    private suspend fun checkCacheFileSize() {
        withContext(Dispatchers.IO) {
            val base = File(IxrotorApplication.INSTANCE.cacheDir, "word_audio")
            val files = base.listFiles()
            // When the count passes maxCacheFiles, the whole folder is deleted, not just the
            // oldest files: 67 files removes all of them, 66 keeps all of them.
            if (!files.isNullOrEmpty() && files.size > maxCacheFiles) {
                FileUtils.delete(base)
            }
        }
    }

    override fun active(created: Boolean?, createORclear: Boolean?) {
        super.active(created, createORclear)
        // Reports whichever wordbookId is in state when the screen becomes active.
        PipelineStat.trackStartCourseStudy("词书", "词书", state.wordbookId, true)
    }

    fun loadWords(wordbookId: String, position: Int) {
        fetchApi(viewModelScope, {
            // Position 0 asks for page 1 of the paged list; any other position uses the
            // position-based fetch.
            if (position == 0) {
                AppContainer.getServerResourceStore().fetchStudyWordsPaged(wordbookId, 1, position)
            } else {
                AppContainer.getServerResourceStore().fetchStudyWords(wordbookId, position)
            }
        }) {
            onSingleAction { data ->
                val wordList = data.toStudyWordItems()
                // limit is the raw response size and becomes the base for offset and for the
                // completion check; offset is not reset here.
                state = state.copy(
                        words = wordList,
                        showHint = false,
                        limit = data.size
                    )
                // Tells the UI whether the loaded list is empty.
                effect = StudyUiState.Toggled(wordList.isEmpty())
            }
            onStart {
                showLoadingDialog()
            }
            canRetry { true }
            onFinish {
                hideLoadingDialog()
            }
        }
    }

    /**
     * Sends the collect or uncollect for the current wordbook and user; userIdOrEmpty is sent as
     * is.
     */
    private suspend fun requestCollectWords(isCollect: Boolean, wordIds: List<String>): IxrotorResp<Any> {
        val store = AppContainer.getServerResourceStore()
        return store.updateWordStatus(
            state.wordbookId,
            UserCenter.userIdOrEmpty,
            isCollect,
            wordIds
        )
    }

    /**
     * allLearned is sent as 1 or 0 together with the wordbook and the requestId.
     */
    private suspend fun fetchWordsPage(allLearned: Boolean, wordIds: List<String>): IxrotorResp<Any> {
        val store = AppContainer.getServerResourceStore()
        return store.submitWordResults(
            state.wordbookId,
            state.requestId,
            if (allLearned) 1 else 0,
            wordIds
        )
    }

    /**
     * When the screen is going away, stop and release always run; otherwise the player is stopped
     * only if a word is flagged as playing.
     */
    private fun stopAudio(isFragmentDestroy: Boolean) {
        val wordList = state.words
        val isPlay = wordList.count { it.isPlayingAudio } > 0
        if (isPlay || isFragmentDestroy) {
            AudioPlayerManager.stop()
        }
        if (isFragmentDestroy) {
            AudioPlayerManager.release()
        }
    }

    override fun inactive(isReInvisible: Boolean?) {
        super.inactive(isReInvisible)
        // Every inactive callback releases the player, so playback after that needs it set up
        // again.
        stopAudio(true)
    }

    /**
     * onStopped runs from the listener's onStop, so callers can wait for the page-turn sound to
     * end.
     */
    fun playTurnPageSound(onStopped: (() -> Unit)? = null) {
        AudioPlayerManager.playRawResource(
            R.raw.audio_play_turn_book,
            object : AudioPlayerListener {
                override fun onStop() {
                    onStopped?.invoke()
                }
            })
    }

    /**
     * Time is only tracked if Play stamped the word. Example: a first swipe 4000 ms after Play
     * stores 4000; after the word is requeued and played again, a swipe at 3000 ms reports 7000.
     */
    fun processSwipe(swipe: StudyIntent.Swipe) {
        val wordId = swipe.wordId
        var nowTime = appearTimes[wordId]
        if (nowTime != null) {
            nowTime = SystemClock.elapsedRealtime() - nowTime
            val action = swipe.wordStudyAction
            LogHelper.logInfo("wordId=$wordId,action=$action,duration=$nowTime", tag)
            val lastDuration = durations[wordId] ?: 0L
            val thisDuration = (nowTime + lastDuration)
            durations[wordId] = thisDuration
            LogHelper.logInfo("$wordId->lastDuration=$lastDuration,thisDuration=$thisDuration", tag)
            val item = state.words.firstOrNull { it.wordId == wordId }
            // Progress is posted for KNOW, or for BLUR on a word that was already requeued, and it
            // is always reported with KNOW's type.
            val post = action == WordStudyAction.KNOW || (action == WordStudyAction.BLUR && item != null && item.isReleart)
            if (post) {
                fetchApi(viewModelScope, {
                    val store = AppContainer.getServerResourceStore()
                    store.reportLearnProgress(
                        state.wordbookId,
                        thisDuration,
                        WordStudyAction.KNOW.type,
                        wordId,
                        state.requestId,
                        state.positionType)
                }) {
                    onSuccess { }
                    canRetry { true }
                }
            }
        }
        // The list is rearranged on the UI thread even when no start time was recorded.
        MainThreadUtils.runOnUiThread { applySwipeResult(swipe) }
    }

    /**
     * Removes the swiped word and may put it back in the list. PASS and KNOW only remove it. A
     * first BLUR sends it to the end; a BLUR on a requeued word only removes it. Any other action
     * puts a first-time word in the middle and a requeued word at the end.
     */
    fun applySwipeResult(swipe: StudyIntent.Swipe) {
        val action = swipe.wordStudyAction
        val current = state
        val list = current.words
        val item = list.firstOrNull { it.wordId == swipe.wordId }
        val idx = list.indexOfFirst { it.wordId == swipe.wordId }
        if (idx < 0) return
        var toAtLast = false
        var toAtMiddle = false
        when {
            action == WordStudyAction.PASS || action == WordStudyAction.KNOW -> {}
            action == WordStudyAction.BLUR -> {
                if (item != null && !item.isReleart) {
                    toAtLast = true
                }
            }
            item != null && !item.isReleart -> {
                toAtMiddle = true
            }
            else -> {
                toAtLast = true
            }
        }
        if (toAtLast || toAtMiddle) {
            // The original item is flagged before copying, so the copy put back into the list
            // carries isReleart.
            item?.isReleart = true
        }
        val newData = mutableListOf<StudyWordItem>()
        newData.addAll(list)
        newData.removeAt(idx)
        if (toAtLast) {
            item?.let {
                newData.add(item.copy(showTranslate = false, isShowPinyin = StudyPrefs.isShowPinyinAtStudyWord))
            }
        } else if (toAtMiddle) {
            if (item != null) {
                // Inserted at index 2 so it comes back soon: with 4 words left it becomes the
                // third; with 1 left it goes to index 1, the end.
                newData.add(
                    if (newData.size >= 2) 2 else newData.size,
                    item.copy(showTranslate = false, isShowPinyin = StudyPrefs.isShowPinyinAtStudyWord)
                )
            }
        }
        // Example: limit 20 with 20 words; a KNOW leaves 19, so offset is 1; a requeue keeps 20,
        // so offset stays 0.
        state = current.copy(
                words = newData,  // 更新列表（触发中间或尾部添加 状态）
                showHint = toAtMiddle || toAtLast,  // 更新UI展示（中间或尾部添加 状态）
                offset = current.limit - newData.size  // 更新索引
            )
        // Finished once the list is empty and something was loaded; the cost counts from the
        // wordbook-selection timestamp.
        if (newData.size == 0 && current.limit > 0) {  // 更新UI展示（全部完成 状态）
            val cost = System.currentTimeMillis() - current.timestamp
            LogHelper.logInfo("enter->${TimeUtils.millis2String(current.timestamp)},duration->${cost}")
            effect = StudyUiState.Loaded(current.limit - newData.size, current.requestId, cost)
        }
    }

    /**
     * Changes the item in place; index must be valid because the list is read without a bounds
     * check. With requestLayout false, no new state is assigned.
     */
    fun updateWordItem(index: Int, requestLayout: Boolean = true, updates: (StudyWordItem) -> Unit) {
        updates(state.words[index])
        if (requestLayout) {
            val current = state
            state = current.copy(pages = current.pageNumber, showHint = false)
        }
    }

    @Suppress("SpellCheckingInspection")
    companion object {
        /**
         * Tag used by the swipe timing logs.
         */
        const val tag = "WordStudyViewModel"
        /**
         * File-count limit above which checkCacheFileSize clears the audio cache folder.
         */
        const val maxCacheFiles = 66
    }

}
