/*
 * Loads the practice home data for a level and a footer banner list, publishing both through
 * LiveData and switching the page state. When nothing is shown yet, the JSON cached in the Room
 * table under a per-level id is parsed and shown first; the network request then runs anyway.
 * Fresh content is written back to the same id, so the next start can show it before the request
 * completes.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.basedatabase.IxroTorBaseRoomDatabase
import com.teldara.basedatabase.entry.IxroTorBaseEntry
import com.teldara.practise.bean.PracticeHomeTab480
import com.teldara.practise.bean.PractiseHomeBannerBean
import com.teldara.practise.model.PractiseHomeRepository
import ui.model.StateFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.async.Logger2

/**
 *    desc   : 刷题系统
 */
class NewPractiseViewModel : BaseViewModel() {
    private val mRepository = PractiseHomeRepository()
    private val ixroTorBaseDatabase by lazy { IxroTorBaseRoomDatabase.getInstance(Utils.getApp()) }

    val practiceHomeLiveData = MutableLiveData<PracticeHomeTab480>()
    val homeFootBannerListLiveData = MutableLiveData<List<PractiseHomeBannerBean>>()

    /**
     * Runs alongside the network request and writes only while the LiveData is still null, so a
     * network result that arrives first is never replaced by older cached data.
     */
    private fun getLocalPracticeHomeTab480(level: Int) {
        viewModelScope.launch {
            Logger2.log("$TAG getLocalPracticeHomeTab480 called...")
            val entry = ixroTorBaseDatabase.baseEntryDao().getById(getPracticeHomeId(level))
            Logger2.log("$TAG getLocalPracticeHomeTab480 entry:${entry}")
            entry?.let {
                if (it.json.isNotEmpty()) {
                    val homeTab480 = GsonUtils.fromJson(it.json, PracticeHomeTab480::class.java)
                    if (isPracticeHomeEmpty()) {
                        practiceHomeLiveData.value = homeTab480
                        // The state is left as it is when its stateful value is 2; otherwise it is
                        // switched to content.
                        if (statefulAction.value?.stateful != 2) {
                            changeStateful(StateFactory.content())
                        }
                    }
                }
            }
        }
    }

    /**
     * 保存刷题首页数据 [homeTab480]
     */
    private suspend fun savePracticeHomeTab480(homeTab480: PracticeHomeTab480, level: Int) {
        // Failures of serialising or inserting are caught and logged here, so a failed cache write
        // does not throw out of the request block.
        try {
            withContext(Dispatchers.IO) {
                val json = GsonUtils.toJson(homeTab480)
                val entry = IxroTorBaseEntry(getPracticeHomeId(level), json)
                ixroTorBaseDatabase.baseEntryDao().insert2(entry)
            }
        } catch (e: Exception) {
            Logger2.error("$TAG savePracticeHomeTab480 Exception...", e)
        }
    }

    /**
     * For example, level 3 gives "ID_PRACTICE_HOME_TAB_480_3", so each level has its own cache
     * row.
     */
    internal fun getPracticeHomeId(level: Int): String {
        return "${ID_PRACTICE_HOME_TAB_480}_$level"
    }

    /**
     * 刷题首页数据
     */
    fun getPracticeHome(level: Int, isSkin: Boolean = false) {
        // The cache is read only on the first load; the network refresh always runs.
        if (isPracticeHomeEmpty()) {
            getLocalPracticeHomeTab480(level)
        }
        refreshPracticeHome(level, isSkin)
    }

    private fun isPracticeHomeEmpty(): Boolean {
        return practiceHomeLiveData.value == null
    }

    private fun refreshPracticeHome(level: Int, isSkin: Boolean = false) {
        requestApi({
            mRepository.getPracticeHomeTab480(level).apply {
                getContent()?.let {
                    // Only non-null content is cached, and this happens before the success
                    // callback publishes it.
                    savePracticeHomeTab480(it, level)
                }
            }
        }) {
            onStart {
                // A skin refresh keeps the current page instead of showing the loading state.
                if (!isSkin) {
                    changeStateful(StateFactory.loading())
                }
            }

            onSingleFallback {
                practiceHomeLiveData.value = it
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StateFactory.content())
                }
            }

            onError {
                // The error page is shown only when there is nothing to display; its kind depends
                // on whether the device is connected. With data already shown, the page stays on
                // content.
                if (isPracticeHomeEmpty()) {
                    if (NetworkUtils.isConnected()) {
                        changeStateful(StateFactory.error())
                    } else {
                        changeStateful(StateFactory.networkError())
                    }
                } else {
                    changeStateful(StateFactory.content())
                }
            }
        }
    }

    /**
     * 首页底部banner列表
     */
    fun getBannerList(type: Int) {
        // Neither a loading state nor an error is handled here.
        requestApi({ mRepository.getBannerList(type) }) {
            onSingleFallback {
                homeFootBannerListLiveData.value = it
            }
        }
    }

    companion object {
        private const val TAG = "NewPractiseViewModel"
        private const val ID_PRACTICE_HOME_TAB_480 = "ID_PRACTICE_HOME_TAB_480"
    }
}
