/*
 * Backs a word-detail screen. It looks up one word through a batch lookup endpoint and rewrites
 * each example sentence's explanation with its pinyin and sentence text before the result is
 * published. It also adds or removes the word from favorites and produces pronunciation audio
 * files. Lookups drive wordData and the page state, and favorite changes drive
 * operationStateLiveData and post a WordFavoriteEvent. Audio requests are tracked per id in
 * loadAudioEvents, reuse Base64 audio from WordAudioCache when present, and otherwise call voice
 * synthesis and write the decoded file into a cache folder.
 */
package com.cyvarix.taoliapp.translation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.course2.decodeBase64ToFile
import app.net.fetchApi
import app.galmelor.WordFavoriteEvent
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.FileUtils
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.wordbook.study.WordsSoundBean
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import container.AppContainer
import java.io.File
import app.network2.IxrotorApiRepository
import ui.model.StateFactory
import ui.model.StatefulAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import rc.ExplainMerger
import app.async.Logger2
import cache.WordAudioCache

/**
 * @description: 课程学习单词学习 view ViewModel
 */
class ViewVocabularyDetailsChildViewModel : BaseViewModel() {
    /**
     * Receives the looked-up entry for the requested word, which is null when the response has no
     * entry for it.
     */
    val wordData = MutableLiveData<WordDataBean>()
    /**
     * Set to true only after a successful collect and to false only after a successful removal;
     * failures leave it unchanged.
     */
    val collectedLiveData = MutableLiveData<Boolean>()

    // 添加、删除单词状态
    val operationStateLiveData = MutableLiveData<StatefulAction>()
    /**
     * Receives the generated audio result, carrying the file or null when decoding failed.
     */
    val wordsSoundLiveData = MutableLiveData<WordsSoundBean>()

    // 加载音频时间，加载时，loading下
    private val loadAudioEvents = HashMap<String, LoadAudioEvent>()

    // 加载音频时间，加载时，loading下
    val loadAudioEventLiveData = MutableLiveData<LoadAudioEvent>()

    /**
     * Mirrors the normal, empty, error and offline states passed to changeStateful; loading is
     * sent only to changeStateful.
     */
    val stateLiveData =MutableLiveData<StatefulAction>()

    /**
     * {
     *   "requestId":"<string>",
     *   "lang":"<string>",
     *   "words":[
     *     "<string>"
     *   ]
     * }
     */

    fun getVocabularyDetails(requestId: String, lang: String, word: String) {
        // The first lambda performs the request and returns the response, and the second registers
        // the callbacks that receive it.
        requestApi({
            val params = mapOf(
                "requestId" to requestId,
                "lang" to lang,
                "words" to listOf(word)
            )
            // The endpoint takes a list of words, so the single word is wrapped in a one-element
            // list and its entry is read back by the same key.
            val ixrotorResp = IxrotorApiRepository.lookupWordsBatch(params)
            if (ixrotorResp.getContent() != null) {
                // The entry is rewritten in place by handleWordDataBean before the response is
                // returned to the callbacks.
                val resultWord = ixrotorResp.getData()[word]
                handleWordDataBean(resultWord)
            }
            ixrotorResp
        }, {
            onStart {
                changeStateful(StateFactory.loading())
            }
            // Normal is applied only when the base state is not 2, and a missing word then
            // overrides it. For example, with state 0 and no entry, the state goes to normal and
            // then to empty.
            onSingleAction {
                val resultWord = it?.get(word)
                wordData.value = resultWord
                val currentState = statefulAction.value
                if (currentState?.stateful != 2) {
                    stateLiveData.value = StateFactory.normal()
                    changeStateful(StateFactory.normal())
                }
                if (resultWord == null) {
                    stateLiveData.value = StateFactory.empty()
                    changeStateful(StateFactory.empty())
                }
            }
            // Connectivity is checked at the moment of failure, so the same error shows as offline
            // when the device has no network.
            onError { t ->
                if (NetworkUtils.isConnected()){
                    stateLiveData.value =StateFactory.error()
                    changeStateful(StateFactory.error())
                }else{
                    stateLiveData.value =StateFactory.offline()
                    changeStateful(StateFactory.offline())
                }
                Logger2.error("ViewVocabularyDetailsChildViewModel getVocabularyDetails: ", t)
            }
        })
    }

    /**
     * 对单词数据做处理
     */
    suspend fun handleWordDataBean(wordDataBean: WordDataBean?) {
        // Exceptions are caught and logged so that a merge failure does not fail the lookup.
        // Sentences merged before the failure keep their new text.
        try {
            withContext(Dispatchers.IO) {
                // Walks sounds, then explanations, then sentences, skipping null lists. A null
                // sentence or pinyin is passed to the merge as an empty string.
                wordDataBean?.soundList?.forEach {
                    it?.explanationList?.forEach {
                        it.sentenceList?.forEach {
                            val sentence = it.sentence ?: ""
                            val pinyinStr = it.pinyin.orEmpty()
                            it.wordExplain =
                                ExplainMerger.merge(it.wordExplain, pinyinStr, sentence)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.error("ViewVocabularyDetailsChildViewModel handleWordDataBean", e)
        }
    }

    /**
     * 移除收藏
     * @wordId String 单词id
     * @wordStr String 单词串
     */
    fun unCollectWord(wordId: String, wordStr: String) {
        // Uses operationType "2" for removal, while collectWord sends "1".
        requestApi({
            val params = mapOf(
                "wordId" to wordId,
                "wordStr" to wordStr,
                "operationType" to "2"
            )
            IxrotorApiRepository.submitParams(params)
        }, {
            onStart {
                operationStateLiveData.value = StateFactory.loading()
            }
            onSingleAction {
                collectedLiveData.value = false
                operationStateLiveData.value = StateFactory.normal()
                // Posts the change on the default EventBus so its subscribers can update their
                // favorite state for this word.
                EventBus.getDefault().post(WordFavoriteEvent(wordId, wordStr, false))
            }
            onError {
                Logger2.error("ViewVocabularyDetailsChildViewModel unCollectWord: ", it)
                operationStateLiveData.value = StateFactory.error()
            }
        })
    }

    /**
     * 收藏单词
     * @wordId String 单词id
     * @wordStr String 单词串
     */
    fun collectWord(wordId: String, wordStr: String) {
        requestApi({
            val params = mapOf(
                "wordId" to wordId,
                "wordStr" to wordStr,
                "operationType" to "1"
            )
            IxrotorApiRepository.submitParams(params)
        }, {
            onStart {
                operationStateLiveData.value = StateFactory.loading()
            }
            onSingleAction {
                collectedLiveData.value = true
                operationStateLiveData.value = StateFactory.normal()
                EventBus.getDefault().post(WordFavoriteEvent(wordId, wordStr, true))
            }
            onError {
                Logger2.error("ViewVocabularyDetailsChildViewModel collectWord: ", it)
                operationStateLiveData.value = StateFactory.error()
            }
        })
    }

    /**
     * 生成音频
     * @param id String
     * @param content String
     * @param fromType Int
     * @param wordId String
     */
    fun wordsSoundGenerate(id: String, content: String, fromType: Int, wordId: String) {
        // 判断之前是否正在生成
        val beforeEvent = loadAudioEvents[id]
        // State 1 marks generation in progress, so a repeat call is dropped. States 2 and -1 allow
        // another attempt.
        if (beforeEvent != null) {
            if (beforeEvent.state == 1) return
        }
        // The in-progress event is recorded inside the request block, so it is set only once the
        // request starts running.
        viewModelScope.fetchApi({
            val loadAudioEvent = LoadAudioEvent(1, fromType)
            loadAudioEvents[id] = loadAudioEvent
            loadAudioEventLiveData.value = loadAudioEvent

            // 音频缓存文件夹
            // 先检查文件夹内文件数量，超过一定数量就清空
            checkCacheFileSize()
            // The name is the Base64 of "id-content", so the same id with different content maps
            // to a different file.
            val audioFile = getWordAudioFile(id, content)

            // Cached audio is tried first. A non-empty string skips synthesis and returns a "200"
            // response carrying the file, or null when decoding fails.
            val audioSourceBase64 = loadWordsSoundGenerate(id)
            if (audioSourceBase64.isNotEmpty()) {
                val result = decodeBase64ToFile(audioSourceBase64, audioFile)
                return@fetchApi IxrotorResp("200", _data = if (result) audioFile else null)
            }

            val ixrotorResp =
                AppContainer.wordbookRemoteDataSource().fetchVoiceSynthesis(content)
            val audioBase64 = ixrotorResp.getContent()

            var decodeResult = false
            // Only String content is used. It is saved to the cache before decoding, so the string
            // stays cached even if decoding fails.
            if (ixrotorResp.getContent() != null && audioBase64 is String) {
                saveWordAudio(id, audioBase64)
                decodeResult = decodeBase64ToFile(audioBase64, audioFile)
            }
            // Keeps the server's code, msg and total, and attaches the file only when decoding
            // succeeded.
            return@fetchApi IxrotorResp(ixrotorResp.code, ixrotorResp.msg, ixrotorResp.total, if (decodeResult) audioFile else null)
        }, {
            // Marks the id as done with state 2 and then publishes the result tagged with fromType
            // as index and the wordId.
            onSingleFallback {
                val loadAudioEvent = LoadAudioEvent(2, fromType)
                loadAudioEvents[id] = loadAudioEvent
                loadAudioEventLiveData.value = loadAudioEvent

                wordsSoundLiveData.value =
                    WordsSoundBean(id, it, index = fromType, wordId = wordId)
            }
            // Marks the id as failed with state -1, so a later call for the same id can try again.
            onError {
                it.printStackTrace()
                val loadAudioEvent = LoadAudioEvent(-1, fromType)
                loadAudioEvents[id] = loadAudioEvent
                loadAudioEventLiveData.value = loadAudioEvent
            }
        })
    }

    /**
     * 检查缓存文件数量
     */
    private suspend fun checkCacheFileSize() {
        withContext(Dispatchers.IO) {
            val audioFileDir =
                File(IxrotorApplication.application.cacheDir, "course_word_audio")
            // listFiles returns null when the folder does not exist, which skips the cleanup.
            val fileArray = audioFileDir.listFiles()
            if (fileArray != null && fileArray.isNotEmpty()) {
                // The whole folder is deleted once it holds more than 66 files, for
                // example at 67 files.
                if (fileArray.size > MAX_CACHE_FILE_COUNT) {
                    // This runs before the target file path is built, so the new audio is written
                    // after any cleanup.
                    FileUtils.delete(audioFileDir)
                }
            }
        }
    }

    private fun getWordAudioFile(id: String, content: String): File {
        val audioFileDir =
            File(IxrotorApplication.application.cacheDir, "course_word_audio")

        val audioFileName = "$id-$content".encodeBase64()
        return File(audioFileDir, "$audioFileName.mp3")
    }

    /**
     * 加载已经生成过的音频
     */
    private suspend fun loadWordsSoundGenerate(id: String): String {
        // An empty result is treated by the caller as no cached audio for this id.
        return withContext(Dispatchers.IO) {
            WordAudioCache.generate(id)
        }
    }

    /**
     * 保存音频
     */
    private suspend fun saveWordAudio(id: String, data: String) {
        withContext(Dispatchers.IO) {
            WordAudioCache.save(id, data)
        }
    }

    companion object {
        const val TAG = "ViewVocabularyDetailsChildViewModel"
        /**
         * The folder is cleared only when its file count is above this value.
         */
        const val MAX_CACHE_FILE_COUNT = 66
    }
}
