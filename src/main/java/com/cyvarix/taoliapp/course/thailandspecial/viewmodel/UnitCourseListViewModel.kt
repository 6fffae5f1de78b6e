/*
 * Loads course data for a unit course screen from SpecialExerciseRepository and publishes each
 * result through its own LiveData: the unit list, the HSK home page info (by course or by class),
 * exam properties and product gifts. Home page info is cache-first. The public getters first read
 * a JSON copy from a per-user MMKV store, if nothing is shown yet, and then always refresh from
 * the network, saving any non-null response back to the store. Loading, content, error and
 * no-network view states are changed through the base class's changeStateful. Error states are
 * shown only when courseLiveData has no value.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductGiftBean
import com.cyvarix.taoliapp.course.thailandspecial.repository.SpecialExerciseRepository
import com.cyvarix.taoliapp.feat.domain.entity.CourseData
import com.cyvarix.taoliapp.feat.domain.entity.ExamProperties
import com.cyvarix.taoliapp.feat.domain.entity.HskHomePageInfo
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.async.Logger2

import stateful.StatefulStates

import app.common2.UserManager

class UnitCourseListViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "UnitCourseListViewModel"

        /**
         * Middle segment of every home page cache key, between the id part and the user id.
         */
        private const val HSK_HOME_PAGE_INFO = "HskHomePageInfo"
        /**
         * Prefix of the MMKV instance ID; fileName appends the current user id to it.
         */
        private const val CACHE_NAME = "UnitCourseListViewModelCache"
    }

    val courseLiveData = MutableLiveData<CourseData>()

    val hskHomePageInfoLiveData = MutableLiveData<HskHomePageInfo>()

    /**
     * Only ever assigned false here, inside error handlers and only while courseLiveData has no
     * value.
     */
    val unitInfoFail = MutableLiveData<Boolean>()

    /**
     * Opened on first access, so fileName and therefore the user id are read once. For user "42"
     * the instance is "UnitCourseListViewModelCache-42", and it is kept for this ViewModel's
     * lifetime.
     */
    private val mmkv = lazy { MMKV.mmkvWithID(fileName) }

    /**
     * 练习属性
     */
    val examPropertiesLiveData = MutableLiveData<ExamProperties>()

    /**
     * 课程礼物信息
     */
    val courseProductGiftBeanLiveData = MutableLiveData<CourseProductGiftBean>()

    /**
     * Recomputed on each read, but only read by the lazy mmkv initializer.
     */
    private val fileName: String
        get() = CACHE_NAME + "-" + UserManager.getUserId()

    private val specialExerciseRepository = SpecialExerciseRepository()

    /**
     * A null or empty productId returns without a request, leaving courseProductGiftBeanLiveData
     * unchanged.
     */
    fun getGifList(productId: String?) {
        if (productId.isNullOrEmpty()) return
        requestApi({
            specialExerciseRepository.getGifList(productId)
        }) {
            onSingleAction {
                courseProductGiftBeanLiveData.value = it
            }
        }
    }

    /**
     * Concatenates the raw values, and a null productId is rendered by the string template as
     * "null". For example, courseId "c1" with no productId gives
     * "c1null-HskHomePageInfo-<userId>".
     */
    private fun getHskHomePageInfoId(courseId: String, productId: String? = null) =
        "$courseId$productId-$HSK_HOME_PAGE_INFO-${UserManager.getUserId()}"

    /**
     * Same layout as the course key, using classId and credentials in place of courseId and
     * productId.
     */
    private fun getHskClassPageId(classId: String, credentials: String? = null) =
        "$classId$credentials-$HSK_HOME_PAGE_INFO-${UserManager.getUserId()}"

    /**
     * 课程单元信息数据是否为空
     *
     * @return true 课程单元信息没有数据，false 课程单元信息有数据
     */
    private val isCourseDataEmpty: Boolean
        get() = (courseLiveData.value == null)

    /**
     * HSK课程首页信息数据是否为空
     *
     * @return true HSK课程首页信息没有数据，false HSK课程首页信息有数据
     */
    private val isHskHomePageInfoEmpty: Boolean
        get() = (hskHomePageInfoLiveData.value == null)

    /**
     * Serializes on Dispatchers.IO and writes under the class key. withContext rethrows failures
     * from the block, so the catch logs them and the network result still reaches the handlers.
     */
    private suspend fun saveHskClassHomePageInfo(
        classId: String,
        credentials: String? = null,
        info: HskHomePageInfo?
    ) {
        try {
            withContext(Dispatchers.IO) {
                val hskHomePageInfoJson = GsonUtils.toJson(info)
                // commit is the SharedPreferences-style call that MMKV's editor supports.
                mmkv.value.putString(getHskClassPageId(classId, credentials), hskHomePageInfoJson)
                    .commit()
            }
        } catch (e: Exception) {
            Logger2.error(
                "UnitCourseListViewModel saveHskClassHomePageInfo Exception...",
                e
            )
        }
    }

    /**
     * Course-key counterpart of saveHskClassHomePageInfo, with the same IO dispatch and logged
     * exceptions.
     */
    private suspend fun saveHskHomePageInfo(
        courseId: String,
        productId: String? = null,
        info: HskHomePageInfo?
    ) {
        try {
            withContext(Dispatchers.IO) {
                val hskHomePageInfoJson = GsonUtils.toJson(info)
                mmkv.value.putString(getHskHomePageInfoId(courseId, productId), hskHomePageInfoJson)
                    .commit()
            }
        } catch (e: Exception) {
            Logger2.error("UnitCourseListViewModel saveHskHomePageInfo Exception...", e)
        }
    }

    /**
     * Loading is shown only when isEnableStateful is set and no course data is displayed yet, so
     * refreshing over existing data keeps the current view.
     */
    fun getHskCourseUnitList2(
        courseId: String,
        productId: String? = null,
        credentials: String? = null,
        isPreview: Boolean? = null,
        week: Int? = null,
        isEnableStateful: Boolean = false
    ) {
        requestApi({
            specialExerciseRepository.getHskCourseUnitList2(
                courseId,
                productId,
                credentials,
                isPreview,
                week
            )
        }) {
            onStart {
                if(isEnableStateful && isCourseDataEmpty){
                    changeStateful(StatefulStates.loading())
                }
            }
            onSingleAction {
                courseLiveData.value = it
                // The switch to content is skipped while the current stateful value is 2. All
                // three success handlers here follow this rule.
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StatefulStates.content())
                }
            }
            onError {
                // Failures are ignored while earlier course data is still shown. Otherwise
                // NetworkUtils.isConnected decides between the error state and the no-network
                // state.
                if (isCourseDataEmpty) {
                    unitInfoFail.value = false
                    if (NetworkUtils.isConnected()) {
                        changeStateful(StatefulStates.error())
                    } else {
                        changeStateful(StatefulStates.noNetwork())
                    }
                }
            }
            // Marks this request as retryable; the same holds for the other requests below.
            canRetry {
                true
            }
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, so the MMKV read and the Gson parse happen on
     * the main thread. A missing key or an empty string ends the coroutine with no state change.
     */
    fun getLocalHskClassHomePageInfo(classId: String, credentials: String? = null) {
        viewModelScope.launch {
            val json =
                mmkv.value.getString(getHskClassPageId(classId, credentials), null) ?: return@launch
            if (json.isEmpty()) return@launch
            val hskHomePageInfo = GsonUtils.fromJson(json, HskHomePageInfo::class.java)
            // Cached data is applied only while the LiveData is still empty, so a network result
            // that has already arrived is not replaced by older cached data.
            if (isHskHomePageInfoEmpty) {
                hskHomePageInfoLiveData.value = hskHomePageInfo
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StatefulStates.content())
                }
            }
        }
    }

    /**
     * Course-key version of the class cache read, with the same empty checks and the same rule of
     * applying only when empty.
     */
    fun getLocalHskHomePageInfo(courseId: String, productId: String? = null) {
        viewModelScope.launch {
            val json =
                mmkv.value.getString(getHskHomePageInfoId(courseId, productId), null) ?: return@launch
            if (json.isEmpty()) return@launch
            val hskHomePageInfo = GsonUtils.fromJson(json, HskHomePageInfo::class.java)
            if (isHskHomePageInfoEmpty) {
                hskHomePageInfoLiveData.value = hskHomePageInfo
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StatefulStates.content())
                }
            }
        }
    }

    /**
     * The repository call and the cache write both run inside the request block, so the response
     * is stored before onSingleAction publishes it.
     */
    fun refreshHskClassHomePageInfo(
        classId: String,
        credentials: String? = null,
        isPreview: Boolean = false,
        isEnableStateful: Boolean = false
    ) {
        requestApi({
            specialExerciseRepository.getHskClassHomePageInfo(
                classId,
                credentials,
                isPreview
            ).apply {
                // A null getContent() skips the write. That leaves any earlier cached copy in
                // place for the next cache-first read.
                if (getContent() != null) {
                    saveHskClassHomePageInfo(classId, credentials, getData())
                }
            }
        }) {
            onStart {
                // The loading gate checks course data, not home page info. A screen holding unit
                // data therefore gets no loading state from this request.
                if(isEnableStateful && isCourseDataEmpty){
                    changeStateful(StatefulStates.loading())
                }
            }
            onSingleAction {
                hskHomePageInfoLiveData.value = it
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StatefulStates.content())
                }
            }
            onError {
                if (isCourseDataEmpty) {
                    unitInfoFail.value = false
                    if (NetworkUtils.isConnected()) {
                        changeStateful(StatefulStates.error())
                    } else {
                        changeStateful(StatefulStates.noNetwork())
                    }
                }
            }
            canRetry {
                true
            }
        }
    }

    /**
     * The cache key uses only courseId and productId. Calls that differ in credentials or
     * isPreview read and overwrite the same entry.
     */
    fun refreshHskHomePageInfo(
        courseId: String,
        isPreview: Boolean = false,
        productId: String? = null,
        credentials: String? = null,
        isEnableStateful: Boolean = false
    ) {
        requestApi({
            specialExerciseRepository.getHskHomePageInfo(
                courseId,
                isPreview,
                productId,
                credentials
            ).apply {
                if (getContent() != null) {
                    saveHskHomePageInfo(courseId, productId, getData())
                }
            }
        }) {
            onStart {
                if(isEnableStateful && isCourseDataEmpty){
                    changeStateful(StatefulStates.loading())
                }
            }
            onSingleAction {
                hskHomePageInfoLiveData.value = it
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StatefulStates.content())
                }
            }
            onError {
                if (isCourseDataEmpty) {
                    unitInfoFail.value = false
                    if (NetworkUtils.isConnected()) {
                        changeStateful(StatefulStates.error())
                    } else {
                        changeStateful(StatefulStates.noNetwork())
                    }
                }
            }
            canRetry {
                true
            }
        }
    }

    /**
     * On failure only a stack trace is printed; there is no view state change and no fail flag.
     * examPropertiesLiveData keeps its previous value.
     */
    fun getHskCourseCidPropsList(courseId: String, productId: String? = null, cid: String? = null, classId: String? = null) {
        requestApi({
            specialExerciseRepository.getHskCourseCidPropsList(courseId, productId, cid, classId)
        }) {
            onStart {

            }
            onSingleAction {
                examPropertiesLiveData.value = it
            }
            onError {
                it.printStackTrace()
            }
            canRetry {
                true
            }
        }
    }

    /**
     * 获取HSK课程首页信息
     *
     * 该方法用于获取HSK课程的首页信息。如果当前没有HSK课程首页信息，会先读取本地缓存，然后总是从网络刷新。
     *
     * @param courseId 课程的唯一标识符
     * @param isPreview 是否为预览模式，默认为false
     * @param productId 产品ID，默认为null
     * @param credentials 凭证，默认为null
     * @param isEnableStateful 是否启用状态管理，默认为false
     */
    fun getHskHomePageInfo(
        courseId: String,
        isPreview: Boolean = false,
        productId: String? = null,
        credentials: String? = null,
        isEnableStateful: Boolean = false
    ) {
        // The cache read is only attempted when nothing is shown, but the network refresh always
        // runs afterwards. Its success result therefore overwrites the cached value.
        if (isHskHomePageInfoEmpty) {
            getLocalHskHomePageInfo(courseId, productId)
        }
        refreshHskHomePageInfo(courseId, isPreview, productId, credentials, isEnableStateful)
    }

    /**
     * 获取HSK课程信息
     *
     * 该方法用于获取班级的HSK课程首页信息。如果当前没有HSK课程首页信息，会先读取本地缓存，然后总是从网络刷新。
     *
     * @param classId 班级的唯一标识符
     * @param credentials 凭证，默认为null
     * @param isPreview 是否为预览模式，默认为false
     * @param isEnableStateful 是否启用状态管理，默认为false
     */
    fun getHskClassHomePageInfo(
        classId: String,
        credentials: String? = null,
        isPreview: Boolean = false,
        isEnableStateful: Boolean = false
    ) {
        // Class version of the same flow: the cache is tried only when empty, then
        // refreshHskClassHomePageInfo is called every time.
        if (isHskHomePageInfoEmpty) {
            getLocalHskClassHomePageInfo(classId, credentials)
        }
        refreshHskClassHomePageInfo(classId, credentials, isPreview, isEnableStateful)
    }
}
