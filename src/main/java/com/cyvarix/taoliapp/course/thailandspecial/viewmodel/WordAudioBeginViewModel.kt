/*
 * Fetches a unit's word-audio info from the repository, then fills in its unit name, sort and word
 * list from a JSON file at the returned fileUrl. It reads that JSON from the disk cache, keyed by
 * the URL, and downloads it only when the cache gives nothing usable. A download stores the raw
 * JSON under the same key, so later calls for that URL skip the network. Each result or state
 * change is pushed both to stateLiveData and through changeStateful, and wordAudiosData receives
 * the final info object.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.cyvarix.taoliapp.course.thailandspecial.bean.WordAudiosInfo
import com.cyvarix.taoliapp.course.thailandspecial.bean.WordAudiosJsonModel
import com.cyvarix.taoliapp.course.thailandspecial.repository.SpecialExerciseRepository
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.RetrofitBox
import okhttp3.OkHttpClient
import okhttp3.Request
import app.async.Logger2
import ui.model.StateFactory
import ui.model.StatefulAction

class WordAudioBeginViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "WordAudioBeginViewModel"
        private const val ID_Word_Audios = "ID_Word_Audios"
    }

    private val mRepository = SpecialExerciseRepository()


    val wordAudiosData = MutableLiveData<WordAudiosInfo>()
    val stateLiveData = MutableLiveData<StatefulAction>()

    /**
     * Runs on the IO dispatcher. It returns null for a non-success status, an empty body or any
     * exception, and logs the exception instead of throwing it, so the caller treats every failure
     * as "no data".
     */
    private suspend fun downloadToWordAudiosEntity(url: String): WordAudiosJsonModel? {
        var wordsInfoJsonEntity: WordAudiosJsonModel? = null
        Logger2.info("WordAudioBeginViewModel downloadToWordAudiosEntity called... url:$url")
        try {
            withContext(Dispatchers.IO) {
                val client: OkHttpClient = RetrofitBox.buildClient()
                val request = Request.Builder().url(url).build()
                val call = client.newCall(request)

                // The use block closes the response once the body has been read.
                FirebasePerfOkHttpClient.execute(call).use { response ->
                if (response.isSuccessful) {
                    val responseJsonString = response.body?.string()
                    if (!responseJsonString.isNullOrEmpty()) {
                        // If parsing throws, the catch below skips the cache write, so only JSON
                        // that Gson accepted is cached.
                        wordsInfoJsonEntity = GsonUtils.fromJson(responseJsonString, WordAudiosJsonModel::class.java)
                        // 保存到缓存中
                        saveLocalCache(url, responseJsonString)
                    }

                }
                }

            }
        } catch (e: Exception) {
            Logger2.error("WordAudioBeginViewModel downloadJsonFile Exception...", e)
        }
        return wordsInfoJsonEntity
    }

    /**
     * Looks up the cached string by the full URL. It yields null when the entry is missing, empty
     * or unparsable.
     */
    private suspend fun getLocalWordAudiosEntity(url: String): WordAudiosJsonModel? {
        var wordsInfoJsonEntity: WordAudiosJsonModel? = null
        Logger2.info("WordAudioBeginViewModel getLocalWordAudiosEntity called... url:$url")
        try {
            withContext(Dispatchers.IO) {
                val responseJsonString = CacheDiskUtils.getInstance().getString(url)
                if (!responseJsonString.isNullOrEmpty()) {
                    wordsInfoJsonEntity = GsonUtils.fromJson(responseJsonString, WordAudiosJsonModel::class.java)
                }
            }
        } catch (e: Exception) {
            Logger2.error("WordAudioBeginViewModel getLocalWordAudiosEntity Exception...", e)
        }
        return wordsInfoJsonEntity
    }

    private fun saveLocalCache(key: String, json: String) {
        CacheDiskUtils.getInstance().put(key, json)
    }

    fun getAudiosInfo(unitId: String, pdfId: String) {
        requestApi({
            val apiResponse = mRepository.getWordAudiosInfo(unitId, pdfId)
            // When the content is null, apiResponse is returned untouched and the file step is
            // skipped.
            if (apiResponse?.getContent() != null) {
                val wordAudiosInfo = apiResponse.getData()
                val url = wordAudiosInfo.fileUrl
                // An empty fileUrl skips both the cache and the download, leaving the API values
                // as they are.
                if (url.length > 0) {
                    var wordsInfoJsonEntity: WordAudiosJsonModel? = getLocalWordAudiosEntity(url)
                    // The cache is checked first, so once a URL has been stored its cached copy is
                    // reused and the file is not downloaded again.
                    if (null == wordsInfoJsonEntity) {
                        wordsInfoJsonEntity = downloadToWordAudiosEntity(url)
                    }

                    // If both sources give null, wordAudiosInfo keeps the fields from the API.
                    // Otherwise the three fields are overwritten in the object from getData(),
                    // which is the object held inside the returned apiResponse.
                    wordsInfoJsonEntity?.let {
                        wordAudiosInfo.unitName = it.unitName
                        wordAudiosInfo.unitSort = it.unitSort
                        wordAudiosInfo.wordInfoList = it.wordInfoList
                    }
                }
            }
            apiResponse
        }, {
            onStart {
                changeStateful(StateFactory.loading())
                // The loading state is sent on both channels, as are all the later states.
                stateLiveData.value = StateFactory.loading()
            }
            // An empty wordInfoList leads to the empty state, and any other list leads to normal.
            onSingleFallback = { wordAudios ->
                wordAudiosData.value = wordAudios
                val isEmptyData = wordAudios.wordInfoList.isEmpty()
                // 加载回来后，如果当前状态不是 2，那么先回到正常态
                if (statefulAction.value?.stateful != 2) {
                    stateLiveData.value = StateFactory.normal()
                    changeStateful(StateFactory.normal())
                }
                stateLiveData.value = if (isEmptyData) StateFactory.empty() else StateFactory.normal()
                changeStateful(if (isEmptyData) StateFactory.empty() else StateFactory.normal())
            }
            // When connected and the message is null or empty, the error state is shown. When
            // connected with a message, the state returns to normal and the message is toasted.
            // When disconnected, noNetwork is shown whatever the message.
            onError = { exception ->
                val tip = exception.message
                if (NetworkUtils.isConnected()) {
                    if (tip.isNullOrEmpty()) {
                        stateLiveData.value = StateFactory.error()
                        changeStateful(StateFactory.error())
                    } else {
                        stateLiveData.value = StateFactory.normal()
                        changeStateful(StateFactory.normal())
                        tip.showToastMessageLong()
                    }
                } else {
                    stateLiveData.value = StateFactory.noNetwork()
                    changeStateful(StateFactory.noNetwork())
                }
            }
        })
    }


}
