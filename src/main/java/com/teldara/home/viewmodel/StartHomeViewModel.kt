/*
 * Drives the start home screen by loading the 485 home data from the repository and caching its
 * JSON in a Room table under one fixed id. While the LiveData is still empty, it replays that
 * cache so the screen can show content before the network answers. Requests go through requestApi,
 * whose onStart, onSingleFallback and onError blocks move the page state between loading, content,
 * network failure and error. Two banner loaders fill separate LiveData with footer banners.
 */
package com.teldara.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.OperService
import app.net.RetrofitBox
import app.prefs.BannerConfig
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.feat.domain.entity.BannerListWrapperEntity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.basedatabase.IxroTorBaseRoomDatabase
import com.teldara.basedatabase.entry.IxroTorBaseEntry
import com.teldara.home.bean.StartHomeBannerBean
import com.teldara.home.bean.StartHomeV485Bean
import com.teldara.home.model.StartHomeRepository
import container.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.async.Logger2
import ui.model.StateFactory

class StartHomeViewModel : BaseViewModel() {
    private val mRepository = StartHomeRepository()

    val mHome485DataLiveData = MutableLiveData<StartHomeV485Bean?>()

    // 底部Banner数据
    val mHomeFootBannerListLiveData = MutableLiveData<List<StartHomeBannerBean>?>()
    val mHomeFootBannerListLiveData2 = MutableLiveData<List<BannerListWrapperEntity>>()

    /**
     * Publishes the repository's banner list for the given type to mHomeFootBannerListLiveData
     * from the success block.
     */
    fun getBannerList(type: Int) {
        requestApi({
            mRepository.getBannerList(type)
        }, {
            onSingleFallback {
                mHomeFootBannerListLiveData.value = it
            }
        })
    }

    fun getEverydayBanner() {
        // When BannerConfig says the runtime banner should show, no request is made, so
        // mHomeFootBannerListLiveData2 keeps its previous value.
        if (BannerConfig.shouldShowRuntimeBanner()) return
        requestApi({
            AppContainer.operationRepository().getBannerListByTypes(336)
        }, {
            onSingleFallback {
                mHomeFootBannerListLiveData2.value = it
            }
        })
    }

    companion object {
        private const val TAG = "StartHomeViewModel"
        private const val ID_START_HOME_485 = "ID_START_HOME_485"
    }

    /**
     * Created from the application context on first use and shared by the cache read and the cache
     * write.
     */
    private val ixroTorBaseDatabase: IxroTorBaseRoomDatabase by lazy { IxroTorBaseRoomDatabase.getInstance(Utils.getApp()) }

    /**
     * The cache is read only when nothing is published yet, and the network refresh always starts.
     * The two run concurrently, so either may publish first.
     */
    fun getHomeTab485Data(needLoadingDialog: Boolean = false) {
        if (isHome485Empty()) {
            getLocalStartHomeV485Bean()
        }
        refreshHomeTab485Data(needLoadingDialog)
    }

    // Shows the cached home data while nothing has been loaded yet
    private fun getLocalStartHomeV485Bean() {
        viewModelScope.launch {
            Logger2.debug("StartHomeViewModel getLocalStartHomeV485Bean called...")
            val localEntry = ixroTorBaseDatabase.baseEntryDao().getById(ID_START_HOME_485)
            Logger2.debug("StartHomeViewModel getLocalStartHomeV485Bean entry:%s", localEntry)
            // A missing entry or an empty JSON string leaves the LiveData and page state
            // untouched.
            if (localEntry != null && localEntry.json.isNotEmpty()) {
                val v48Bean = GsonUtils.fromJson(localEntry.json, StartHomeV485Bean::class.java)
                // Checked again after the database read because the refresh may already have
                // published newer data, which the stale cache would otherwise overwrite.
                if (isHome485Empty()) {
                    mHome485DataLiveData.value = v48Bean
                    val value = statefulAction.value
                    // Uses the same state rule as the network success path: a current state whose
                    // stateful code is 2 is left as it is.
                    if (value == null || value.stateful != 2) {
                        changeStateful(StateFactory.content())
                    }
                }
            }
        }
    }

    private fun getOperationServer() = RetrofitBox.createApi(
        OperService::class.java
    )

    private fun isHome485Empty(): Boolean {
        return mHome485DataLiveData.value == null
    }

    private fun refreshHomeTab485Data(needLoadingDialog: Boolean = false) {
        requestApi({
            val ixroTorResp = mRepository.getHomeTab485Data()
            // Only a response with non-null content is cached, but the response is returned either
            // way for the callbacks to handle.
            if (ixroTorResp?.getContent() != null) {
                saveStartHomeV485Bean(ixroTorResp.getData())
            }
            ixroTorResp
        }) {
            onStart {
                // The loading state is shown only when the caller did not ask for a loading dialog
                // and nothing is displayed yet, so a refresh over cached data keeps it visible.
                if (!needLoadingDialog && isHome485Empty()) {
                    changeStateful(StateFactory.loading())
                }
            }
            onSingleFallback {
                mHome485DataLiveData.value = it
                val value = statefulAction.value
                if (value == null || value.stateful != 2) {
                    changeStateful(StateFactory.content())
                }
            }
            onError {
                // Failures replace the page only when no cached or fresh data is shown, and no
                // connection is reported separately from other errors.
                if (isHome485Empty()) {
                    if (!NetworkUtils.isConnected()) {
                        changeStateful(StateFactory.netWorkFailed())
                    } else {
                        changeStateful(StateFactory.error())
                    }
                }
            }
        }
    }

    /**
     * Serializes the bean with Gson and writes it on the IO dispatcher. Any exception is logged
     * and swallowed, so a failed write does not fail the refresh that calls it.
     */
    private suspend fun saveStartHomeV485Bean(bean: StartHomeV485Bean?) {
        try {
            withContext(Dispatchers.IO) {
                val start485BeanStr = GsonUtils.toJson(bean)
                val entry = IxroTorBaseEntry(ID_START_HOME_485, start485BeanStr)
                ixroTorBaseDatabase.baseEntryDao().insert2(entry)
            }
        } catch (e: Exception) {
            Logger2.error("StartHomeViewModel saveStartHomeV485Bean Exception... %s", e)
        }
    }
}
