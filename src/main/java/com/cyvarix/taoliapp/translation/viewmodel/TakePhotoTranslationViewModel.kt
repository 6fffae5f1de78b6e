/*
 * Loads the photo-translation language configuration, a map from string keys to string lists, and
 * publishes it with loading, success, empty and error states through LiveData. getLangConfig reads
 * a cached JSON copy from the Room database only while no map has been published yet, then always
 * asks the network for fresh data. Responses with content are written back to the same database
 * row. configureLangRequest routes the request's start, result and error callbacks into
 * stateLiveData, langConfigLiveData and errorLiveData.
 */
package com.cyvarix.taoliapp.translation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network2.IxrotorApiRepository
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.basedatabase.IxroTorBaseRoomDatabase
import com.teldara.basedatabase.entry.IxroTorBaseEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.async.Logger2
import app.config.SingleParamCallbacks
import ui.model.StateFactory
import ui.model.StatefulAction

class TakePhotoTranslationViewModel : BaseViewModel() {

    /**
     * Built lazily from the application context; its first use is inside the IO-dispatched load or
     * save.
     */
    private val ixroTorBaseDatabase: IxroTorBaseRoomDatabase by lazy {
        IxroTorBaseRoomDatabase.getInstance(Utils.getApp())
    }

    val stateLiveData = MutableLiveData<StatefulAction>()

    val langConfigLiveData = MutableLiveData<Map<String, List<String>>>()

    val errorLiveData = MutableLiveData<Throwable>()

    companion object {
        const val TAG = "TakePhotoTranslationViewModel"
        // Primary key of the single cache row that both loadLocalLangConfig reads and
        // saveLangConfig writes.
        const val LANG_CONFIG_KEY = "TAKE_PHOTO_TRANSLATION_LANG"
    }

    fun getLangConfig() {
        viewModelScope.launch {
            // 首先尝试加载本地数据
            if (langConfigLiveData.value == null) {
                // Suspends until the IO read has finished, so the network request starts only
                // after any cached map has been posted.
                loadLocalLangConfig(LANG_CONFIG_KEY)
            }
            // 不管有没有本地都进行更新
            langConfig()
        }
    }

    /**
     * 主动请求刷新一次，
     */
    private fun langConfig() {
        requestApi({
            val ixroTorResp = IxrotorApiRepository.fetchCategories()
            // Only responses with non-null content overwrite the cache, so an empty response keeps
            // the last saved map.
            if (ixroTorResp.getContent() != null) {
                saveLangConfig(LANG_CONFIG_KEY, ixroTorResp.getData())
            }
            ixroTorResp
        }, {
            // Here `this` is the callbacks object that the second lambda receives.
            configureLangRequest(this)
        })
    }

    private fun configureLangRequest(requestApi: SingleParamCallbacks<Map<String, List<String>>>) {
        requestApi.onStart(::setLoadingState)
        requestApi.onSingleAction {
            // A null result sets only the empty state and leaves any earlier map in
            // langConfigLiveData.
            if (it != null) {
                langConfigLiveData.value = it
                stateLiveData.value = StateFactory.success()
            } else {
                stateLiveData.value = StateFactory.empty()
            }
        }
        requestApi.onError(::setErrorState)
    }

    private fun setLoadingState() {
        stateLiveData.value = StateFactory.loading()
    }

    private fun setErrorState(e: IxrotorException) {
        Logger2.error("TakePhotoTranslationViewModel langConfig: ", e)
        errorLiveData.value = e
        stateLiveData.value = StateFactory.error()
    }

    private suspend fun loadLocalLangConfig(key: String) {
        try {
            withContext(Dispatchers.IO) {
                val localJson = ixroTorBaseDatabase.baseEntryDao().getById(key)?.json
                if (!localJson.isNullOrEmpty()) {
                    // Gson parses into a raw map that is then cast. A parse failure is caught
                    // below and only logged, so the LiveData stays unchanged.
                    val map = GsonUtils.fromJson(
                        localJson,
                        MutableMap::class.java
                    ) as Map<String, List<String>>?
                    // 仅在尚无数据时发布本地数据
                    if (map != null && langConfigLiveData.value == null) {
                        // The value is checked again because a network result may have arrived
                        // during the read. postValue is used because this runs on an IO thread.
                        langConfigLiveData.postValue(map)
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.error("$TAG saveLangConfig Exception...", e)
        }
    }

    private suspend fun saveLangConfig(key: String, map: Map<String, List<String>>) {
        try {
            withContext(Dispatchers.IO) {
                val json = GsonUtils.toJson(map)
                val newRecord = IxroTorBaseEntry(key, json)
                // The row is written under the same key that loadLocalLangConfig looks up.
                ixroTorBaseDatabase.baseEntryDao().insert2(newRecord)
            }
        } catch (e: Exception) {
            // Save failures are logged and not rethrown, so they do not propagate out of the
            // request block.
            Logger2.error("$TAG saveLangConfig Exception...", e)
        }
    }
}
