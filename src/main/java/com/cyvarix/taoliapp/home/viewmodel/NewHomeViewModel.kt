/*
 * Loads the home course data, the home banners and the "my page" data for the screen, keeping the
 * last home and my-page results in a per-user MMKV cache. The refresh methods first show any
 * cached bean. Each then starts a request through requestApi, saves a result with content to the
 * cache inside the request block, and publishes it in onSingleFallback. The page state (loading,
 * content, error, no network) only changes while no home bean is shown, so cached data stays
 * visible when a refresh fails. The my-page LiveData sits in the companion object, so every
 * instance shares one value.
 */
package com.cyvarix.taoliapp.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.BannerListWrapperEntity
import com.cyvarix.taoliapp.feat.domain.entity.HomeBean4140
import com.cyvarix.taoliapp.feat.domain.entity.MyPage4140
import com.cyvarix.taoliapp.feat.domain.entity.StartHomeBannerBean
import com.blankj.utilcode.util.EncryptUtils
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common2.UserManager
import app.prefs.BannerConfig
import container.AppContainer
import ui.model.StateFactory
import repository.HomeRepository
import language.LanguageManager
import app.async.Logger2

class NewHomeViewModel : BaseViewModel() {
    val homeBeanLiveData = MutableLiveData<HomeBean4140>()
    val bannerListLiveData = MutableLiveData<List<StartHomeBannerBean>>()

    val homeFootBannerListLiveData = MutableLiveData<List<BannerListWrapperEntity>>()

    /**
     * 加载首页底部Banner
     */
    fun getEverydayBanner() {
        // When the runtime banner is to be shown, no request is made and the footer list keeps its
        // current value.
        if (BannerConfig.shouldShowRuntimeBanner()) {
            return
        }
        requestApi({
            AppContainer.operationRepository().getBannerListByTypes(336)
        }) {
            onSingleFallback {
                homeFootBannerListLiveData.value = it
            }
        }
    }

    /**
     * 判断首页课程还是空的
     */
    fun isHomeBeanNull(): Boolean = homeBeanLiveData.value == null

    /**
     * 刷新课程数据
     */
    fun refreshHomeBean(sync: Boolean = false) {
        requestApi({
            val ixroTorResp = HomeRepository.homeBean4140()
            if (ixroTorResp.getContent() != null) {
                val data = ixroTorResp.getData()
                val courseModules = data.courseModules
                if (!courseModules.isNullOrEmpty()) {
                    // 为每个课程模块生成本地key，再由所有key汇总成整体key
                    val keys = ArrayList<String>()
                    courseModules.forEach { module ->
                        val key = listOf(module.courseId ?: "", module.title ?: "").joinToString("-")
                        module.localKey = key
                        keys.add(key)
                    }
                    // keys.toString() gives the list form, e.g. "[12-Math, 7-Art]", so the MD5
                    // changes whenever any module's id, title or order changes.
                    data.localCourseModulesKey = EncryptUtils.encryptMD5ToString(keys.toString())
                }
                // The bean is cached only after the local keys are set, so a later cache read
                // carries them too.
                saveHomeBean(data)
            }
            ixroTorResp
        }) {
            onStart {
                // Shows loading only for the first load of a screen with nothing on it;
                // refreshHomeData passes its needLoading flag here, and true suppresses the
                // loading state.
                if (!sync && isHomeBeanNull()) {
                    changeStateful(StateFactory.loading())
                }
            }
            onSingleFallback {
                homeBeanLiveData.value = it
                LanguageManager.setLanguages(it.campusVO?.languages)
                val value = statefulAction.value
                // Switches to content when no state is set yet or the current stateful value is
                // anything but 2.
                if (value == null || value.stateful != 2) {
                    changeStateful(StateFactory.content())
                }
            }
            onError {
                // Errors are shown only when there is nothing to display; otherwise the existing
                // bean stays on screen.
                if (isHomeBeanNull()) {
                    if (NetworkUtils.isConnected()) {
                        changeStateful(StateFactory.error())
                    } else {
                        changeStateful(StateFactory.noNetwork())
                    }
                }
            }
        }
    }

    /**
     * 加载首页课程
     */
    fun refreshHomeData(needLoading: Boolean = false) {
        // The cache read runs in its own coroutine while the network request starts at once; the
        // null check in getLocalHomeBean keeps a stale cache from replacing a network result that
        // arrived first.
        if (isHomeBeanNull()) {
            getLocalHomeBean()
        }
        refreshHomeBean(needLoading)
    }

    val myPage: MyPage4140?
        get() = myPageLiveData.value

    val isMyPageNull: Boolean
        get() = myPageLiveData.value == null

    fun getLocalMyPage() {
        viewModelScope.launch {
            val myPage = loadMyPage()
            // Same guard as the home bean: cache fills the LiveData only if the network has not
            // filled it yet.
            if (myPage != null && isMyPageNull) {
                myPageLiveData.value = myPage
            }
        }
    }

    fun loadMyPageData() {
        if (isMyPageNull) {
            getLocalMyPage()
        }
        refreshMyPage4140()
    }

    fun refreshMyPage4140() {
        requestApi({
            val ixroTorResp = HomeRepository.myPage4140()
            if (ixroTorResp.getContent() != null) {
                saveMyPage(ixroTorResp.getData())
            }
            ixroTorResp
        }) {
            onSingleFallback {
                myPageLiveData.value = it
            }
        }
    }

    /**
     * 获取轮播列表的方法
     */
    fun getBannerList(scene: Int) {
        requestApi({
            HomeRepository.bannerList(scene)
        }) {
            onSingleFallback {
                bannerListLiveData.value = it
            }
        }
    }

    /**
     * 首页课程使用SharedPref保存
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(fileName) }

    /**
     * MMKV文件名
     */
    private val fileName: String
        get() = "$CACHE_FILE_NAME-${UserManager.userId()}"

    fun getLocalHomeBean() {
        viewModelScope.launch {
            val homeBean = loadHomeBean()
            if (homeBean != null && isHomeBeanNull()) {
                homeBeanLiveData.value = homeBean
                val value = statefulAction.value
                if (value == null || value.stateful != 2) {
                    changeStateful(StateFactory.content())
                }
            }
        }
    }

    suspend fun loadHomeBean(): HomeBean4140? {
        var bean: HomeBean4140? = null
        return try {
            withContext(Dispatchers.IO) {
                // The key tracks the current user id, while the MMKV file is picked from the user
                // id on first access and then kept by the lazy delegate.
                val key = "$HOME_CACHE_KEY-${UserManager.userId()}"
                val value = mmkv.getString(key, null)
                // A missing or empty entry leaves bean null, so callers see null and keep waiting
                // for the network.
                if (!value.isNullOrEmpty()) {
                    bean = GsonUtils.fromJson(value, HomeBean4140::class.java)
                }
                bean
            }
        } catch (e: Exception) {
            // On a read or parse failure the exception is logged and null is returned.
            Logger2.error("$TAG loadHomeBean Exception... %s", e)
            bean
        }
    }

    suspend fun saveHomeBean(bean: HomeBean4140): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val key = "$HOME_CACHE_KEY-${UserManager.userId()}"
                // Returns commit()'s success flag; callers in this class ignore it.
                mmkv.putString(key, GsonUtils.toJson(bean)).commit()
            }
        } catch (e: Exception) {
            Logger2.error("$TAG saveHomeBean Exception... %s", e)
            false
        }
    }

    suspend fun loadMyPage(): MyPage4140? {
        var bean: MyPage4140? = null
        return try {
            withContext(Dispatchers.IO) {
                val key = "$MY_PAGE_CACHE_KEY-${UserManager.userId()}"
                val value = mmkv.getString(key, null)
                if (!value.isNullOrEmpty()) {
                    bean = GsonUtils.fromJson(value, MyPage4140::class.java)
                }
                bean
            }
        } catch (e: Exception) {
            Logger2.error("$TAG loadMyPage Exception... %s", e)
            bean
        }
    }

    suspend fun saveMyPage(myPage: MyPage4140): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val key = "$MY_PAGE_CACHE_KEY-${UserManager.userId()}"
                mmkv.putString(key, GsonUtils.toJson(myPage)).commit()
            }
        } catch (e: Exception) {
            Logger2.error("$TAG saveMyPage Exception... %s", e)
            false
        }
    }

    companion object {
        /**
         * Held in the companion, so all NewHomeViewModel instances read and write the same my-page
         * value.
         */
        val myPageLiveData = MutableLiveData<MyPage4140>()

        const val TAG = "NewHomeViewModel"

        const val CACHE_FILE_NAME = "NewHomeViewModelCache"

        const val HOME_CACHE_KEY = "NEW_HOME_CACHE_KEY_4140"

        const val MY_PAGE_CACHE_KEY = "MINE_MY_PAGE_CACHE_KEY_4140"
    }
}
