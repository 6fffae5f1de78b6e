/*
 * Holds the explain-page state for one episode and drives word audio for it. When an episode is
 * shown, it submits a study record, then auto-plays the first word's URL through audioUrlLiveData.
 * Pronunciation files come from wordsSoundGenerate: a cached Base64 string for the word is used if
 * present, otherwise speech synthesis is fetched, saved and decoded into an mp3 under the app
 * cache folder. A per-word event map plus loadAudioEventLiveData report progress: 1 when
 * generation starts, 2 on success, -1 on failure. The finished file is posted through
 * wordsSoundLiveData.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.explain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelTracker
import com.cyvarix.taoliapp.wordbook.study.WordsSoundBean
import container.AppContainer
import soundcache.WordsSoundCache
import app.net.fetchApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.course2.decodeBase64ToFile
import java.io.File

class ChannelExplainViewModel :
    MviViewModel<ChannelExplainState, ChannelExplainBase, ChannelExplainIntent>() {

    private val logTag = TAG

    init {
        state = ChannelExplainState()
    }

    override fun active(first: Boolean?, second: Boolean?) {
        super.active(first, second)
        // Page views are tracked only after ShowEpisode has set an episode; before that this
        // returns early.
        val episode = state.episode ?: return
        StationChannelTracker.trackExplainPageView(episode.gradeId, episode.chapterId)
    }

    override fun inactive(first: Boolean?) {
        super.inactive(first)
    }

    override fun process(intent: ChannelExplainIntent) {
        super.process(intent)
        when (intent) {
            is ChannelExplainIntent.ShowEpisode -> {
                // postStudyState reads state.episode, so the copy must happen before it.
                state = state.copy(episode = intent.episode)
                postStudyState()
                // 首次进入时延迟自动播放第一个单词
                if (!autoPlayStarted) {
                    // autoPlayStarted lives in the companion object, so once it is true,
                    // ShowEpisode on any instance skips auto-play until the flag is cleared
                    // elsewhere.
                    viewModelScope.launch {
                        delay(200L)
                        playAudio(0)
                    }
                    // The flag is set right away rather than inside the coroutine, so a second
                    // ShowEpisode within the 200 ms delay does not start another play.
                    autoPlayStarted = true
                }
            }
            // 选择播放音频
            is ChannelExplainIntent.SelectIndex -> {
                playAudio(intent.index)
            }
        }
    }

    companion object {
        /**
         * Kept in the companion object, so it is shared by all instances: auto-play happens once
         * per word (the channel resets it for each word).
         */
        var autoPlayStarted = false
        const val TAG = "ChannelExplainViewModel"

        // 最大缓存文件数
        const val MAX_CACHED_AUDIO_FILES = 66
    }

    /**
     * 播放音频
     */
    private fun playAudio(position: Int) {
        // A null episode or word list, an out-of-range position or a blank URL all end in the
        // debug log, and nothing is posted.
        state.episode?.words?.getOrNull(position)?.audioUrl?.takeIf { it.isNotBlank() }
            ?.let {
            audioUrlLiveData.value = it
        } ?: logDebug("playAudio: audioUrl is blank", logTag)
    }

    /**
     * 开始学习后同步状态
     */
    private fun postStudyState() {
        val data = state.episode ?: return
        // The request is fire-and-forget, with no success or error handler attached.
        viewModelScope.fetchApi({
            AppContainer.roadmapRepository.submitWordStudy(
                data.chapterId,
                data.id,
                data.wordId
            )
        })
    }

    fun setStateFlag(flag: Boolean) {
        // Only isAudioPlaying changes; every other state field is carried over by copy.
        state = state.copy(isAudioPlaying = flag)
    }


    val wordsSoundLiveData = MutableLiveData<WordsSoundBean>();

    val audioUrlLiveData = MutableLiveData<String>();

    private val loadAudioEvents = HashMap<String, LoadAudioEvent>();

    /**
     * 加载发音事件
     */
    val loadAudioEventLiveData = MutableLiveData<LoadAudioEvent>()


    /**
     * 生成单词发音
     */
    fun wordsSoundGenerate(wordId: String, word: String, position: Int) {
        // A word in state 1 is mid-generation, so repeat calls for it return. A word left at 2 or
        // -1 may be generated again.
        val isGenerating = loadAudioEvents[wordId]
        if (isGenerating?.state == 1) return

        viewModelScope.fetchApi({

            val wordAudioEvent = LoadAudioEvent(1, position)

            loadAudioEvents[wordId] = wordAudioEvent

            loadAudioEventLiveData.setValue(wordAudioEvent)

            // The folder is pruned before the target path is used, so the new file is written
            // after any wipe.
            checkCacheFileSize();

            val file = getWordAudioFile(wordId, word);

            var isConverted = false;

            // A non-empty cached string skips the network call entirely.
            val dictAudioBase64 = loadWordsSoundGenerate(wordId);

            if (dictAudioBase64.isNotEmpty()) {
                isConverted = decodeBase64ToFile(dictAudioBase64, file);
                // Status "200" is paired with the file, or with null when decoding failed, so
                // onSingleAction treats that as a failure.
                IxrotorResp("200", _data = if (isConverted) file else null)
            } else {
                val res = AppContainer.wordbookRemoteDataSource.fetchVoiceSynthesis(word);

                val audioBase64 = res.getContent();

                // Only String content is saved and decoded. For anything else isConverted stays
                // false, the response carries null, and a -1 event follows.
                if (res.getContent() != null && audioBase64 is String) {
                    saveWordAudio(wordId, audioBase64)
                    isConverted = decodeBase64ToFile(audioBase64, file)
                }

                // The server's code, message and total pass through, with the decoded file as the
                // data.
                IxrotorResp(res.code, res.msg, res.total, if (isConverted) file else null)
            }
        }) {
            onSingleAction { file ->
                if (file != null) onWordAudioSuccess(position, wordId, file)
                else {
                    val failedEvent = LoadAudioEvent(-1, position)
                    loadAudioEvents[wordId] = failedEvent
                    loadAudioEventLiveData.setValue(failedEvent)
                }
            }
            onError { e ->
                onWordAudioError(position, wordId, e)
            }
        }

    }

    /*
    * 单词生成成功
    * */
    private fun onWordAudioSuccess(
        position: Int,
        wordId: String,
        file: File
    ) {
        val wordAudioEvent = LoadAudioEvent(2, position)

        loadAudioEvents[wordId] = wordAudioEvent

        loadAudioEventLiveData.setValue(wordAudioEvent)

        wordsSoundLiveData.setValue(
            WordsSoundBean(
                id = wordId,
                file = file,
                index = position,
                wordId = wordId
            )
        )
    }

    /*
    *  单词生成失败
    */
    private fun onWordAudioError(
        position: Int,
        wordId: String,
        e: IxrotorException
    ) {
        // The failure is recorded under the wordId, which clears the state-1 guard so the word can
        // be retried.
        e.printStackTrace();

        val wordAudioEvent = LoadAudioEvent(-1, position)

        loadAudioEvents[wordId] = wordAudioEvent

        loadAudioEventLiveData.setValue(wordAudioEvent)
    }


    /*
   * 检测缓存文件大小
   * */
    suspend fun checkCacheFileSize() = withContext(Dispatchers.IO) {

        val _cacheDir = IxrotorApplication.INSTANCE.cacheDir

        val cacheDir = File(_cacheDir, "hsk_word_audio")

        // listFiles returns null if the folder does not exist yet, which the null-or-empty check
        // covers.
        val wordAudioCacheFiles = cacheDir.listFiles();

        // With 67 files the whole folder is deleted, not just the oldest entries; with 66 nothing
        // happens.
        if (!wordAudioCacheFiles.isNullOrEmpty() &&
            wordAudioCacheFiles.size > MAX_CACHED_AUDIO_FILES
        ) {
            FileUtils.delete(cacheDir);
        }
    }

    /**
     * 加载发声base64
     */
    suspend fun loadWordsSoundGenerate(wordId: String): String = withContext(Dispatchers.IO) {
        // An empty string means nothing is cached, which is what the caller checks.
        return@withContext WordsSoundCache.get(wordId)
    }

    /**
     * 保存发声base64
     */
    suspend fun saveWordAudio(wordId: String, base64: String) = withContext(Dispatchers.IO) {

        // Store the generated audio Base64 data.
        WordsSoundCache.save(wordId, base64);
    }

    /**
     * 单词音频文件
     */
    fun getWordAudioFile(wordId: String, word: String): File {
        val cacheDir = IxrotorApplication.INSTANCE.cacheDir
        val wordAudioCacheDir = File(cacheDir, "hsk_word_audio")
        // The name is built from both wordId and word, so the same pair always maps to the same
        // path, inside the folder that checkCacheFileSize prunes.
        val fileName = "$wordId-$word".encodeBase64()
        return File(wordAudioCacheDir, "$fileName.mp3")
    }
}
