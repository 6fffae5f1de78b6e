/*
 * Loads two course lists for a subject home screen, each from a Room cache and from the network,
 * and publishes them through LiveData and a page state. Each public getter reads the cached JSON
 * only while its LiveData is still null, and always starts a network refresh right after without
 * waiting for that read. A response with non-null content is written back to the cache under a
 * fixed key inside the request block. Loading, empty, error and no-network states are mostly shown
 * only while nothing is on screen, and a success state is not pushed when the current stateful
 * value is 2.
 */
package com.teldara.subject.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.basedatabase.IxroTorBaseRoomDatabase
import com.teldara.basedatabase.entry.IxroTorBaseEntry
import com.teldara.subject.bean.AllCourseBean
import com.teldara.subject.bean.StudyingCourseBean
import com.teldara.subject.model.CourseHomeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.async.Logger2
import org.greenrobot.eventbus.EventBus
import ui.model.StateFactory

class SubjectHomeViewModel : BaseViewModel() {

    val mStudyingCourseLiveData = MutableLiveData<List<StudyingCourseBean>>()
    val mAllCourseLiveData = MutableLiveData<AllCourseBean>()

    /**
     * Set the first time the studying list comes back null or empty, so the tab-switch event is
     * posted only once while it stays true; it is public and is not reset in this class.
     */
    var isHandleSwitchTab = false

    private val mRepository = CourseHomeRepository()
    private val ixroTorBaseDatabase by lazy {
        IxroTorBaseRoomDatabase.getInstance(Utils.getApp())
    }

    /**
     * Empty here means never assigned, not an empty list, so a list that was set stays counted as
     * shown even if it later holds nothing.
     */
    private fun isStudyingCourseEmpty() = mStudyingCourseLiveData.value == null
    private fun isAllCourseEmpty() = mAllCourseLiveData.value == null

    fun getStudyingCourseList(isFirst: Boolean = false) {
        //从数据库获取离线数据
        if (isStudyingCourseEmpty()) {
            // The cache read runs in a coroutine, so the refresh below starts at once and the two
            // results can arrive in either order.
            getLocalStudyingCourse()
        }
        refreshStudyingCourseList(isFirst)
    }

    private fun getLocalStudyingCourse() {
        viewModelScope.launch {
            Logger2.debug("SubjectHomeViewModel getLocalStudyingCourse called...")

            val entry = ixroTorBaseDatabase.baseEntryDao().getById("ID_STUDYING_COURSE_LIST")

            Logger2.debug("SubjectHomeViewModel getLocalStudyingCourse entry:$entry")
            entry?.apply {
                if (json.isNotEmpty()) {
                    val listType = object : TypeToken<ArrayList<StudyingCourseBean>>() {}.type
                    val bean = GsonUtils.fromJson<List<StudyingCourseBean>>(json, listType)

                    // Checked again after the database read because a network result may have
                    // landed meanwhile; cached data never overwrites fresh data, and an empty
                    // cached list is not applied.
                    if (isStudyingCourseEmpty()) {
                        if (bean != null && bean.isNotEmpty()) {
                            mStudyingCourseLiveData.value = bean.toMutableList()

                            if (statefulAction.value?.stateful != 2) {
                                changeStateful(StateFactory.success())
                            }
                        }
                    }
                }
            }
        }
    }

    private fun refreshStudyingCourseList(isFirst: Boolean = false) {
        requestApi({
            // The whole response is saved only when getContent() is non-null; getData() may still
            // be null and is then serialized as such.
            mRepository.getStudyingCourseList().apply {
                if (getContent() != null) {
                    saveStudyingCourse(getData())
                }
            }
        }) {
            onStart {
                // With isFirst true no loading state is shown, even when nothing is displayed yet.
                if (!isFirst) {
                    if (isStudyingCourseEmpty()) {
                        changeStateful(StateFactory.loading())
                    }
                }
            }
            onSingleFallback {
                // A null or empty list posts the tab switch with arguments 1 and 0 once, then
                // shows the empty state unconditionally, even over a cached list already on
                // screen, which stays in the LiveData.
                if (it.isNullOrEmpty()) {
                    //切换Tab页
                    if (!isHandleSwitchTab) {
                        isHandleSwitchTab = true

                        EventBus.getDefault().post(EventCenter.SUBJECT_HOME_TAB_SWITCH(
                            1,
                            0
                        ))
                    }

                    changeStateful(StateFactory.empty())
                } else {
                    // A non-empty network list replaces whatever the cache put there.
                    mStudyingCourseLiveData.value = it

                    if (statefulAction.value?.stateful != 2) {
                        changeStateful(StateFactory.success())
                    }
                }
            }
            onError {
                // Errors are surfaced only when nothing is shown; otherwise the cached list stays
                // visible with its current state.
                if (isStudyingCourseEmpty()) {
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
     * Stores the list as JSON under the studying-list key; any exception is logged and swallowed
     * so a cache failure does not fail the request.
     */
    private suspend fun saveStudyingCourse(list: List<StudyingCourseBean>?) {
        try {
            withContext(Dispatchers.IO) {
                val entry = IxroTorBaseEntry(
                    "ID_STUDYING_COURSE_LIST",
                    GsonUtils.toJson(list)
                )
                ixroTorBaseDatabase.baseEntryDao().insert2(entry)
            }
        } catch (e: java.lang.Exception) {
            Logger2.error("SubjectHomeViewModel saveStudyingCourse Exception...", e)
        }
    }

    fun getAllCourseList(isFirst: Boolean = false) {
        //从数据库获取离线数据
        if (isAllCourseEmpty()) {
            getLocalAllCourse()
        }
        refreshAllCourseList(isFirst)
    }

    /**
     * Unlike the studying list, an all-course entry is applied even if its modules are empty; an
     * entry that parses to null is skipped, leaving the view model still counted as empty.
     */
    fun getLocalAllCourse() {
        viewModelScope.launch {
            Logger2.debug("SubjectHomeViewModel getLocalAllCourse called...")

            val entry = ixroTorBaseDatabase.baseEntryDao().getById("ID_ALL_COURSE")

            Logger2.debug("SubjectHomeViewModel getLocalAllCourse entry:$entry")
            entry?.apply {
                if (json.isNotEmpty()) {
                    // A JSON string that parses to null leaves the LiveData unset, so the network
                    // path still treats the screen as empty.
                    val bean = GsonUtils.fromJson(json, AllCourseBean::class.java)

                    if (bean != null && isAllCourseEmpty()) {
                        mAllCourseLiveData.value = bean
                        if (statefulAction.value?.stateful != 2) {
                            //成功回调
                            changeStateful(StateFactory.success())
                        }
                    }
                }
            }
        }
    }

    private fun refreshAllCourseList(isFirst: Boolean = false) {
        requestApi({
            mRepository.getAllCourseList().apply {
                if (getContent() != null) {
                    saveAllCourse(getData())
                }
            }
        }) {
            onStart {
                if (!isFirst) {
                    if (isAllCourseEmpty()) {
                        //加载中回调
                        changeStateful(StateFactory.loading())
                    }
                }
            }
            onSingleAction {
                if (it != null) {
                    // 模块为空且没有已展示的数据时，显示空页面
                    if (it?.modules.isNullOrEmpty() && isAllCourseEmpty()) {
                        changeStateful(StateFactory.empty())
                        return@onSingleAction
                    }

                    mAllCourseLiveData.value = it

                    if (statefulAction.value?.stateful != 2) {
                        //成功回调
                        changeStateful(StateFactory.success())
                    }
                } else {
                    // A null response keeps any existing bean and only shows the empty state when
                    // nothing has been displayed.
                    if (isAllCourseEmpty()) {
                        //空回调
                        changeStateful(StateFactory.empty())
                    }
                }
            }
            onError {
                // As with the studying list, an error only replaces the page state when no
                // all-course data is shown, choosing between error and no-network by current
                // connectivity.
                if (isAllCourseEmpty()) {
                    if (NetworkUtils.isConnected()) {
                        //失败回调
                        changeStateful(StateFactory.error())
                    } else {
                        //失败回调
                        changeStateful(StateFactory.noNetwork())
                    }
                }
            }
        }
    }

    /**
     * Stores the bean as JSON under the all-course key; exceptions are logged and swallowed so the
     * request result is still delivered.
     */
    private suspend fun saveAllCourse(bean: AllCourseBean?) {
        try {
            withContext(Dispatchers.IO) {
                val entry = IxroTorBaseEntry(
                    "ID_ALL_COURSE",
                    GsonUtils.toJson(bean)
                )
                ixroTorBaseDatabase.baseEntryDao().insert2(entry)
            }
        } catch (e: java.lang.Exception) {
            Logger2.error("SubjectHomeViewModel saveAllCourse Exception...", e)
        }
    }

    companion object {

        private const val TAG = "SubjectHomeViewModel"

        private const val ID_STUDYING_COURSE_LIST = "ID_STUDYING_COURSE_LIST"
        private const val ID_ALL_COURSE = "ID_ALL_COURSE"
    }
}
