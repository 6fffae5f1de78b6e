/*
 * Keeps three lists for a subject home screen in LiveData: course tabs, course info modules for a
 * code, and studying courses. Each is filled first from a per-user MMKV cache and then from
 * CourseRepository. A load* call reads the cache only while its LiveData is still null, then
 * always starts a network request. The request block stamps a localKey on each item, writes the
 * list back to the cache and returns the response. The configure* helpers register start, data and
 * error callbacks that switch the page between loading, content, error and no-network states, but
 * only while the matching list is still null.
 */
package com.cyvarix.taoliapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.SingleParamCallbacks
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.bean.StudyingCourseBean
import com.cyvarix.taoliapp.feat.domain.entity.CourseTabType
import com.cyvarix.taoliapp.feat.domain.entity.TypeCourseBean
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import com.cyvarix.taoliapp.home.HomeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.async.Logger2
import repository.CourseRepository
import ui.model.StateFactory
import app.common2.UserManager
import org.greenrobot.eventbus.EventBus

class SubjectHomeViewModel : BaseViewModel() {

    companion object {
        const val TAG = "SubjectHomeViewModel"
        const val STUDYING_COURSE_LIST_KEY = "ID_STUDYING_COURSE_LIST"
        const val ALL_COURSE_KEY = "ID_ALL_COURSE"
        const val CACHE_FILE_PREFIX = "NewSubjectHomeViewModelCache"
        const val SUBJECT_HOME_KEY = "NEW_SUBJECT_HOME_KEY_4140"
        const val SUBJECT_HOME_CHILD_KEY = "NEW_SUBJECT_HOME_CHILD_KEY_4140"

        /**
         * Opens the MMKV store named by the model's fileName, so each user id gets its own cache
         * file.
         */
        private fun createMmkv(model: SubjectHomeViewModel): MMKV =
            MMKV.mmkvWithID(model.fileName)
    }

    private val repository = CourseRepository()

    /**
     * The four LiveData lists count as loaded once they are non-null, so an empty list still
     * counts as loaded for the is*Empty checks.
     */
    val studyingCourseList = MutableLiveData<List<StudyingCourseBean>>()
    val stateLiveData = MutableLiveData<HomeState>()
    val courseTabTypeList = MutableLiveData<List<CourseTabType>>()
    val courseInfoModuleList = MutableLiveData<List<TypeCourseBean>>()
    /**
     * Set once and never reset here, so the tab switch event for a missing studying list is posted
     * at most once per ViewModel.
     */
    var tabSwitchRequested = false

    /**
     * Built on first use, so the file name comes from the user id at that moment and stays fixed
     * for the ViewModel's life.
     */
    private val mmkv: MMKV by lazy {
        createMmkv(this@SubjectHomeViewModel)
    }

    /**
     * For example, user id 42 gives "NewSubjectHomeViewModelCache-42".
     */
    private val fileName: String
        get() {
            val uid = UserManager.getUserId()
            return ("$CACHE_FILE_PREFIX-$uid")
        }

    /**
     * Cache is read only while no tabs are shown. The network refresh runs every time, and
     * forceRefresh only stops the loading state from being shown.
     */
    fun loadCourseTabTypes(forceRefresh: Boolean = false) {
        if (isCourseTabEmpty()) {
            loadLocalCourseTabTypeList()
        }
        refreshCourseTabTypeList(forceRefresh)
    }


    /**
     * Runs the cache read in viewModelScope. The null check comes after the IO read, so a network
     * result that arrived first is not overwritten by older cached data.
     */
    fun loadLocalCourseInfoModuleList(code: String) {
        viewModelScope.launch {
            val courseInfoModuleList = fetchCachedCourseInfoModuleList(code)
            if (!courseInfoModuleList.isNullOrEmpty() && isCourseInfoEmpty()) {
                this@SubjectHomeViewModel.courseInfoModuleList.value = courseInfoModuleList
                // Moves to content unless stateful is already 2. The same guard appears in the
                // other local loads and in the tab and studying success callbacks.
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StateFactory.content())
                }
            }
        }
    }

    fun loadLocalCourseTabTypeList() {
        viewModelScope.launch {
            val courseTabTypeList = fetchCachedCourseTabTypeList()
            if (!courseTabTypeList.isNullOrEmpty() && isCourseTabEmpty()) {
                this@SubjectHomeViewModel.courseTabTypeList.value = courseTabTypeList
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StateFactory.content())
                }
            }
        }
    }

    fun loadLocalStudyingCourseList() {
        viewModelScope.launch {
            val studyingCourseList = fetchCachedStudyingCourseList()
            if (!studyingCourseList.isNullOrEmpty() && isStudyingEmpty()) {
                // Publishes a mutable copy of the parsed list rather than the list Gson returned.
                this@SubjectHomeViewModel.studyingCourseList.value =
                    studyingCourseList.toMutableList()
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StateFactory.content())
                }
            }
        }
    }

    /**
     * True only before any value has been posted; stateLiveData is never written in this class.
     */
    fun isStateUnset(): Boolean = stateLiveData.value == null

    /**
     * These checks test for null only. After a request that returned an empty list they report
     * false, so cache reads, loading and error states are skipped from then on.
     */
    fun isCourseInfoEmpty(): Boolean = courseInfoModuleList.value == null

    fun isStudyingEmpty(): Boolean = studyingCourseList.value == null

    fun isCourseTabEmpty(): Boolean = courseTabTypeList.value == null

    /**
     * Returns null when the key is missing, the stored string is empty, or parsing throws. Gson
     * builds an ArrayList through the TypeToken, which is returned as a List.
     */
    suspend fun fetchCachedCourseInfoModuleList(code: String): List<TypeCourseBean>? {
        var list: List<TypeCourseBean>? = null
        return try {
            withContext(Dispatchers.IO) {
                // Key is SUBJECT_HOME_CHILD_KEY, code and user id joined by "-". For code "g1" and
                // user 42 it is "NEW_SUBJECT_HOME_CHILD_KEY_4140-g1-42", the same key
                // saveCourseInfoModuleList writes.
                val moduleTypeKey = SUBJECT_HOME_CHILD_KEY + "-" + code + "-" + UserManager.getUserId()
                val moduleTypeJson = mmkv.getString(moduleTypeKey, null)
                if (!moduleTypeJson.isNullOrEmpty()) {
                    val moduleTypeToken = object : TypeToken<ArrayList<TypeCourseBean>>() {}.type
                    list = GsonUtils.fromJson<List<TypeCourseBean>>(moduleTypeJson, moduleTypeToken)
                }
                list
            }
        } catch (e: Exception) {
            // Any read or parse failure is logged and treated as no cache.
            Logger2.error("SubjectHomeViewModel loadCourseInfoModuleList Exception...", e)
            list
        }
    }

    suspend fun fetchCachedCourseTabTypeList(): List<CourseTabType>? {
        var list: List<CourseTabType>? = null
        return try {
            withContext(Dispatchers.IO) {
                // Key matches the one saveCourseTabTypeList writes for the same user.
                val key = SUBJECT_HOME_KEY + "-" + UserManager.getUserId()
                val json = mmkv.getString(key, null)
                if (!json.isNullOrEmpty()) {
                    val type = object : TypeToken<ArrayList<CourseTabType>>() {}.type
                    list = GsonUtils.fromJson<List<CourseTabType>>(json, type)
                }
                list
            }
        } catch (e: Exception) {
            Logger2.error("SubjectHomeViewModel loadCourseTabTypeList Exception...", e)
            list
        }
    }

    suspend fun fetchCachedStudyingCourseList(): List<StudyingCourseBean>? {
        var list: List<StudyingCourseBean>? = null
        return try {
            withContext(Dispatchers.IO) {
                // Key matches the one saveStudyingCourse writes for the same user.
                val json = mmkv.getString(STUDYING_COURSE_LIST_KEY + "-" + UserManager.getUserId(), null)
                if (!json.isNullOrEmpty()) {
                    val type = object : TypeToken<ArrayList<StudyingCourseBean>>() {}.type
                    list = GsonUtils.fromJson<List<StudyingCourseBean>>(json, type)
                }
                list
            }
        } catch (e: Exception) {
            Logger2.error("SubjectHomeViewModel loadStudyingCourseList Exception...", e)
            list
        }
    }

    fun loadCourseInfoModules(code: String, forceRefresh: Boolean = false) {
        // An empty code loads nothing, neither from the cache nor from the network.
        if (code.length > 0) {
            if (isCourseInfoEmpty()) {
                loadLocalCourseInfoModuleList(code)
            }
            refreshCourseInfoModuleList(code, forceRefresh)
        }
    }

    fun loadStudyingCourseList(forceRefresh: Boolean = false) {
        if (isStudyingEmpty()) {
            loadLocalStudyingCourseList()
        }
        refreshStudyingCourseList(forceRefresh)
    }

    /**
     * The first lambda is the request body and must return the response. The trailing lambda
     * receives the callback object as this and registers its handlers.
     */
    fun refreshCourseInfoModuleList(code: String, forceRefresh: Boolean = false) {
        requestApi({
            val response = repository.fetchCourseInfoModuleList(code)
            response.getContent()?.let {
                val courseModules = response.getData()
                if (courseModules.isNotEmpty()) {
                    for (typeCourseBean in courseModules) {
                        val childModules = typeCourseBean.courseModules
                        if (!childModules.isNullOrEmpty()) {
                            for (item in childModules) {
                                // Each child inherits its parent's plateType before the key is
                                // built, so plateType becomes part of the key.
                                item.plateType = typeCourseBean.plateType
                                val courseId = item.courseId ?: ""
                                val title = item.title ?: ""
                                val type = item.type ?: ""
                                val plateType = item.plateType ?: ""
                                val productId = item.productId ?: ""
                                val gradeId1 = item.gradeId ?: ""
                                val unitId = item.unitId ?: ""
                                val timeId = item.timesId ?: ""
                                // 用各字段拼接本地 key
                                val localKey = listOf(
                                    courseId,
                                    title,
                                    type,
                                    plateType,
                                    productId,
                                    gradeId1,
                                    unitId,
                                    timeId
                                )
                                // Null fields become empty strings, so the key always has eight
                                // parts. For example, courseId "c1", title "Math", type null,
                                // plateType "p", productId "9", gradeId "3", unitId null and
                                // timesId "t" give "c1-Math--p-9-3--t".
                                item.localKey = localKey.joinToString("-")
                            }
                        }
                    }
                }
                // Saves the decorated list, so cached items keep localKey and plateType. Saving
                // happens only when getContent is non-null, and its Boolean result is ignored.
                saveCourseInfoModuleList(code, courseModules)
            }
            response
        }) {
            configureCourseInfoRequest(forceRefresh, this)
        }
    }

    private fun configureCourseInfoRequest(
        forceRefresh: Boolean,
        request: SingleParamCallbacks<List<TypeCourseBean>>
    ) {
        request.onStart {
            showCourseInfoLoading(forceRefresh)
        }
        // Publishes the data but does not change the page state, unlike the tab and studying
        // callbacks.
        request.onSingleAction { data ->
            courseInfoModuleList.value = data
        }
        request.onError {
            onCourseInfoRequestError(it)
        }
    }

    /**
     * Shows loading only for a non-forced refresh while nothing is on screen. A forced refresh
     * over cached data shows no loading state.
     */
    private fun showCourseInfoLoading(forceRefresh: Boolean) {
        if (!forceRefresh && isCourseInfoEmpty()) {
            changeStateful(StateFactory.loading())
        }
    }

    /**
     * Errors change the state only while the list is null. Already-shown data stays in place, and
     * the state is error when connected or no-network when offline.
     */
    private fun onCourseInfoRequestError(it: IxrotorException) {
        if (isCourseInfoEmpty()) {
            if (NetworkUtils.isConnected()) {
                changeStateful(StateFactory.error())
            } else {
                changeStateful(StateFactory.noNetwork())
            }
        }
    }

    fun refreshCourseTabTypeList(forceRefresh: Boolean = false) {
        requestApi({
            val response = repository.fetchCourseTabTypeList()
            response.getContent()?.let {
                // The tab list is cached as returned, with no key stamping.
                saveCourseTabTypeList(response.getData())
            }
            response
        }) {
            configureCourseTabRequest(forceRefresh, this)
        }
    }

    private fun configureCourseTabRequest(
        forceRefresh: Boolean,
        request: SingleParamCallbacks<List<CourseTabType>>
    ) {
        request.onStart {
            showCourseTabLoading(forceRefresh)
        }
        // Publishes the tabs and moves to content unless stateful is 2.
        request.onSingleAction {
            courseTabTypeList.value = it
            if (statefulAction.value?.stateful != 2) {
                changeStateful(StateFactory.content())
            }
        }
        request.onError {
            onCourseTabRequestError(it)
        }
    }

    private fun showCourseTabLoading(forceRefresh: Boolean) {
        if (!forceRefresh && isCourseTabEmpty()) {
            changeStateful(StateFactory.loading())
        }
    }

    private fun onCourseTabRequestError(it: IxrotorException) {
        if (isCourseTabEmpty()) {
            if (NetworkUtils.isConnected()) {
                changeStateful(StateFactory.error())
            } else {
                changeStateful(StateFactory.noNetwork())
            }
        }
    }

    /**
     * Same flow as the course info refresh, but the items are flat and have no parent plateType.
     */
    fun refreshStudyingCourseList(forceRefresh: Boolean = false) {
        requestApi({
            val response = repository.fetchStudyingCourseList()
            response.getContent()?.let {
                val courseModules = response.getData()
                if (courseModules.isNotEmpty()) {
                    for (item in courseModules) {
                        val courseId = item.courseId ?: ""
                        val title = item.title ?: ""
                        val type = item.type ?: ""
                        val productId = item.productId ?: ""
                        val gradeId1 = item.gradeId ?: ""
                        val unitId = item.unitId ?: ""
                        val timeId = item.timesId ?: ""
                        // 用各字段拼接本地 key
                        val localKey =
                            listOf(courseId, title, type, productId, gradeId1, unitId, timeId)
                        // Seven parts, without plateType. For example, courseId "c1", title "Art",
                        // type "v", productId "9", gradeId "3", unitId "u" and timesId null give
                        // "c1-Art-v-9-3-u-".
                        item.localKey = localKey.joinToString("-")
                    }
                }
                saveStudyingCourse(response.getData())
            }
            response
        }) {
            configureStudyingRequest(forceRefresh, this)
        }
    }

    private fun configureStudyingRequest(
        forceRefresh: Boolean,
        request: SingleParamCallbacks<List<StudyingCourseBean>>
    ) {
        request.onStart {
            showStudyingLoading(forceRefresh)
        }
        request.onSingleAction {
            // A null or empty result posts the tab switch event the first time only and leaves the
            // state unchanged. A non-empty result moves to content unless stateful is 2.
            if (it.isNullOrEmpty()) {
                // 没有学习中课程时切换 tab，只触发一次
                if (!tabSwitchRequested) {
                    tabSwitchRequested = true
                    EventBus.getDefault().post(EventCenter.SUBJECT_HOME_TAB_SWITCH(1, 0))
                }
            } else {
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StateFactory.content())
                }
            }
            // Posted in both branches, so even an empty result marks the list as loaded.
            studyingCourseList.value = it
        }
        request.onError {
            onStudyingRequestError(it)
        }
    }

    private fun showStudyingLoading(forceRefresh: Boolean) {
        if (!forceRefresh && isStudyingEmpty()) {
            changeStateful(StateFactory.loading())
        }
    }

    private fun onStudyingRequestError(it: IxrotorException) {
        if (isStudyingEmpty()) {
            if (NetworkUtils.isConnected()) {
                changeStateful(StateFactory.error())
            } else {
                changeStateful(StateFactory.noNetwork())
            }
        }
    }


    /**
     * The gradeId argument fills the key slot that fetchCachedCourseInfoModuleList fills with
     * code, so pass the same value to both. Returns commit's result, or false if serializing or
     * writing throws.
     */
    suspend fun saveCourseInfoModuleList(
        gradeId: String,
        courseInfoModuleList: List<TypeCourseBean>
    ): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val json = GsonUtils.toJson(courseInfoModuleList)
                mmkv.putString(
                    SUBJECT_HOME_CHILD_KEY + "-" + gradeId + "-" + UserManager.getUserId(),
                    json
                ).commit()
            }
        } catch (e: Exception) {
            Logger2.error("SubjectHomeViewModel saveCourseInfoModuleList Exception...", e)
            false
        }
    }

    /**
     * Writes the tab list as JSON under the per-user key; returns false on an exception.
     */
    suspend fun saveCourseTabTypeList(courseTypeList: List<CourseTabType>): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val json = GsonUtils.toJson(courseTypeList)
                mmkv.putString(SUBJECT_HOME_KEY + "-" + UserManager.getUserId(), json).commit()
            }
        } catch (e: Exception) {
            Logger2.error("SubjectHomeViewModel saveCourseTabTypeList Exception...", e)
            false
        }
    }

    /**
     * Writes the studying list, including each item's localKey, as JSON under the per-user key;
     * returns false on an exception.
     */
    suspend fun saveStudyingCourse(studyingCourseList: List<StudyingCourseBean>): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val json = GsonUtils.toJson(studyingCourseList)
                mmkv.putString(STUDYING_COURSE_LIST_KEY + "-" + UserManager.getUserId(), json).commit()
            }
        } catch (e: Exception) {
            Logger2.error("SubjectHomeViewModel saveStudyingCourse Exception...", e)
            false
        }
    }
}
