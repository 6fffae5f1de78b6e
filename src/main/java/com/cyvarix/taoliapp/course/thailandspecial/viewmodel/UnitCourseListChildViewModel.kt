/*
 * Loads the unit list of a course, either by course and product or by class, in three variants,
 * and publishes it through courseLiveData while driving the page's stateful view. Each public get
 * method first shows a copy cached in MMKV, but only when nothing is displayed yet, and then
 * always starts a network refresh. Each refresh writes the server data back to the cache before
 * the UI sees it. Whether courseLiveData holds a value decides whether the cache is read, whether
 * loading is shown and whether errors surface, so cached data stays on screen when a refresh
 * fails. Cache file and keys both include the current user id.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.course.thailandspecial.repository.SpecialExerciseRepository
import com.cyvarix.taoliapp.feat.domain.entity.CourseData
import com.cyvarix.taoliapp.feat.domain.entity.ExamProperties
import com.cyvarix.taoliapp.fx.widget.R
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.async.Logger2
import app.strings.StringResources
import stateful.StatefulStates
import app.common2.UserManager

class UnitCourseListChildViewModel: BaseViewModel() {

    companion object {
        private const val TAG = "UnitCourseListChildViewModel"

        /**
         * Constant text that every cache key contains, between the week and the user id.
         */
        private const val UNIT_COURSE_LIST_CHILD = "UnitCourseListChild"
        private const val CACHE_NAME = "${TAG}Cache"
    }

    /**
     * Stays null until the cache or the network first delivers data; isCourseDataEmpty reads that
     * null as "nothing shown yet".
     */
    val courseLiveData: MutableLiveData<CourseData> = MutableLiveData()
    /**
     * Only ever set to false, from the refresh error handlers, and only when no data is displayed.
     */
    val unitInfoFail: MutableLiveData<Boolean> = MutableLiveData()

    val examPropertiesLiveData: MutableLiveData<ExamProperties> = MutableLiveData()

    private val specialExerciseRepository: SpecialExerciseRepository = SpecialExerciseRepository()

    /**
     * Lazy, so the file name and the user id inside it are fixed on first access, which is the
     * first cache read or write.
     */
    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(getFileName())
    }

    /**
     * Fetches exam properties with no caching or stateful changes; a result goes to
     * examPropertiesLiveData and a failure is only printed.
     */
    fun getHskCourseCidPropsList(courseId: String, productId: String? = null, cid: String? = null, classId: String? = null) {
        requestApi({
            specialExerciseRepository.getHskCourseCidPropsList(courseId, productId, cid, classId)
        }) {

            onStart {
            }

            onSingleAction { result ->
                examPropertiesLiveData.value = result
            }

            canRetry {
                true
            }

            onError {
                it.printStackTrace()
            }
        }
    }

    /**
     * Cache-then-network entry for the course and product list; the cache read starts before the
     * refresh is issued.
     */
    fun getHskCourseUnitList2(
        courseId: String,
        productId: String? = null,
        credentials: String? = null,
        isPreview: Boolean? = null,
        week: Int? = null,
        isShowLoading: Boolean = false
    ) {
        // Cache is consulted only while nothing is displayed, so a repeat call with data present
        // goes straight to the network.
        if (isCourseDataEmpty()) {
            getLocalHskCourseUnitList2(courseId, productId, week, isPreview)
        }
        refreshHskCourseUnitList2(courseId, productId, credentials, isPreview, week, isShowLoading)
    }

    /**
     * Network-only load; the cache is written inside the request block, so it is updated even if
     * later UI handling changes nothing.
     */
    fun refreshHskCourseUnitList2(
        courseId: String,
        productId: String? = null,
        credentials: String? = null,
        isPreview: Boolean? = null,
        week: Int? = null,
        isShowLoading: Boolean = false
    ) {
        requestApi({
            val apiResult = specialExerciseRepository.getHskCourseUnitList2(courseId, productId, credentials, isPreview, week)
            // Only responses with content are cached, so a failed or empty response never
            // overwrites a good cached copy.
            if (apiResult.getContent() != null) {
                saveCourseData(courseId, productId, week, apiResult.getData())
            }
            apiResult
        }) {

            onStart {
                // Loading is shown only when requested and nothing is displayed, so a refresh over
                // cached data does not blank the screen.
                if (isShowLoading && isCourseDataEmpty()) {
                    changeStateful(StatefulStates.loading())
                }
            }

            // Data is posted even when its unit list is empty, which makes isCourseDataEmpty false
            // and stops later cache reads and error screens.
            onSingleAction {
                val unitList = it.unitList
                courseLiveData.value = it
                if (unitList.isNullOrEmpty()) {
                    changeStateful(StatefulStates.empty(message = StringResources.getString(R.string.stateful_no_learning_content)))
                } else {
                    // Does not switch to content while the current stateful code is 2, leaving
                    // that state in place.
                    if (statefulAction.value?.stateful != 2) {
                        changeStateful(StatefulStates.content())
                    }
                }
            }

            canRetry {
                true
            }

            onError {
                // Errors are shown only when there is nothing to display; otherwise the cached or
                // earlier data remains and the failure passes silently.
                if (isCourseDataEmpty()) {
                    unitInfoFail.value = false
                    if (NetworkUtils.isConnected()) {
                        changeStateful(StatefulStates.error())
                    } else {
                        changeStateful(StatefulStates.networkError())
                    }
                }
            }
        }
    }

    /**
     * Same cache-then-network flow as getHskCourseUnitList2, but keyed by class id and credentials
     * instead of course and product.
     */
    fun getUnitListByClassPreviewCredentials(
        classId: String,
        credentials: String? = null,
        isPreview: Boolean? = null,
        week: Int? = null,
        isShowLoading: Boolean = false
    ) {
        if (isCourseDataEmpty()) {
            getLocalUnitListByClassPreviewCredentials(classId, credentials, week, isPreview)
        }
        refreshUnitListByClassPreviewCredentials(classId, credentials, isPreview, week, isShowLoading)
    }

    /**
     * Network load keyed by class; like the other preview refresh it rewrites statuses when
     * isPreview is true.
     */
    fun refreshUnitListByClassPreviewCredentials(
        classId: String,
        credentials: String? = null,
        isPreview: Boolean? = null,
        week: Int? = null,
        isShowLoading: Boolean = false
    ) {
        requestApi({
            val apiResult = specialExerciseRepository.getUnitListByClassPreviewCredentials(classId, credentials, isPreview, week)
            if (apiResult.getContent() != null) {
                // Saving completes before the status rewrite below, so the cache holds the
                // statuses as the server sent them and the local loader reapplies them.
                saveCourseClassPreviewData(classId, credentials = credentials, week = week, data = apiResult.getData())
                // Preview mode sets every unit and every child not of node type "live" to status
                // 1; live children keep their server status.
                if (isPreview == true) {
                    apiResult.getData().unitList?.forEach { unit ->
                        unit.status = 1
                        unit.children?.forEach { node ->
                            if (node.nodeType != "live") {
                                node.status = 1
                            }
                        }
                    }
                }
            }
            apiResult
        }) {

            onStart {
                if (isShowLoading && isCourseDataEmpty()) {
                    changeStateful(StatefulStates.loading())
                }
            }

            onSingleAction {
                val unitList = it.unitList
                courseLiveData.value = it
                if (unitList.isNullOrEmpty()) {
                    changeStateful(StatefulStates.empty(message = StringResources.getString(R.string.stateful_no_learning_content)))
                } else {
                    if (statefulAction.value?.stateful != 2) {
                        changeStateful(StatefulStates.content())
                    }
                }
            }

            canRetry {
                true
            }

            onError {
                if (isCourseDataEmpty()) {
                    unitInfoFail.value = false
                    if (NetworkUtils.isConnected()) {
                        changeStateful(StatefulStates.error())
                    } else {
                        changeStateful(StatefulStates.networkError())
                    }
                }
            }
        }
    }

    /**
     * Same cache-then-network flow for the course and product preview list, using its own cache
     * key.
     */
    fun getUnitListByPreviewCredentials(
        courseId: String,
        productId: String? = null,
        credentials: String? = null,
        isPreview: Boolean? = null,
        week: Int? = null,
        isShowLoading: Boolean = false
    ) {
        if (isCourseDataEmpty()) {
            getLocalUnitListByPreviewCredentials(courseId, productId, week, isPreview)
        }
        refreshUnitListByPreviewCredentials(courseId, productId, credentials, isPreview, week, isShowLoading)
    }

    /**
     * Network load for the course preview list; saves first, then rewrites statuses when isPreview
     * is true.
     */
    fun refreshUnitListByPreviewCredentials(
        courseId: String,
        productId: String? = null,
        credentials: String? = null,
        isPreview: Boolean? = null,
        week: Int? = null,
        isShowLoading: Boolean = false
    ) {
        requestApi({
            val apiResult = specialExerciseRepository.getUnitListByPreviewCredentials(courseId, productId, credentials, isPreview, week)
            if (apiResult.getContent() != null) {
                saveCoursePreviewData(courseId, productId, week, apiResult.getData())
                // Same preview rewrite as the class variant; live children are left untouched.
                if (isPreview == true) {
                    apiResult.getData().unitList?.forEach { unit ->
                        unit.status = 1
                        unit.children?.forEach { node ->
                            if (node.nodeType != "live") {
                                node.status = 1
                            }
                        }
                    }
                }
            }
            apiResult
        }) {

            onStart {
                if (isShowLoading && isCourseDataEmpty()) {
                    changeStateful(StatefulStates.loading())
                }
            }

            onSingleAction {
                val unitList = it.unitList
                courseLiveData.value = it
                if (unitList.isNullOrEmpty()) {
                    changeStateful(StatefulStates.empty(message = StringResources.getString(R.string.stateful_no_learning_content)))
                } else {
                    if (statefulAction.value?.stateful != 2) {
                        changeStateful(StatefulStates.content())
                    }
                }
            }

            canRetry {
                true
            }

            onError {
                if (isCourseDataEmpty()) {
                    unitInfoFail.value = false
                    if (NetworkUtils.isConnected()) {
                        changeStateful(StatefulStates.error())
                    } else {
                        changeStateful(StatefulStates.networkError())
                    }
                }
            }
        }
    }

    /**
     * Reads and shows the cached course list for this course, product and week; no preview status
     * rewrite is applied here.
     */
    private fun getLocalHskCourseUnitList2(
        courseId: String,
        productId: String? = null,
        week: Int? = null,
        isPreview: Boolean? = null
    ) {
        viewModelScope.launch {
            val dataJson = mmkv.getString(getCourseDataId(courseId, productId, week), null)
            // A missing or empty cached string leaves the state unchanged and the pending refresh
            // decides what is shown.
            if (!dataJson.isNullOrEmpty()) {
                val data = GsonUtils.fromJson(dataJson, CourseData::class.java)
                // Checked again inside the coroutine because the refresh may already have posted
                // data; the cached copy then never replaces it.
                if (isCourseDataEmpty()) {
                    val unitList = data.unitList
                    // An empty cached list shows the empty state but does not post the data, so
                    // courseLiveData stays null and refresh errors can still surface.
                    if (unitList.isNullOrEmpty()) {
                        changeStateful(StatefulStates.empty(message = StringResources.getString(R.string.stateful_no_learning_content)))
                    } else {
                        courseLiveData.value = data
                        if (statefulAction.value?.stateful != 2) {
                            changeStateful(StatefulStates.content())
                        }
                    }
                }
            }
        }
    }

    /**
     * Cache reader for the class preview key; reapplies the preview status rewrite because the
     * cache stores the server statuses.
     */
    private fun getLocalUnitListByClassPreviewCredentials(
        classId: String,
        credentials: String?,
        week: Int? = null,
        isPreview: Boolean? = null
    ) {
        viewModelScope.launch {
            val dataJson = mmkv.getString(getCourseClassPreviewDataId(classId, credentials, week), null)
            if (!dataJson.isNullOrEmpty()) {
                val data = GsonUtils.fromJson(dataJson, CourseData::class.java)
                if (isCourseDataEmpty()) {
                    val unitList = data.unitList
                    if (unitList.isNullOrEmpty()) {
                        changeStateful(StatefulStates.empty(message = StringResources.getString(R.string.stateful_no_learning_content)))
                    } else {
                        // Same rule as in the refresh: units and non-live children become status 1
                        // only when isPreview is true.
                        if (isPreview == true) {
                            data.unitList?.forEach { unit ->
                                unit.status = 1
                                unit.children?.forEach { node ->
                                    if (node.nodeType != "live") {
                                        node.status = 1
                                    }
                                }
                            }
                        }
                        courseLiveData.value = data
                        if (statefulAction.value?.stateful != 2) {
                            changeStateful(StatefulStates.content())
                        }
                    }
                }
            }
        }
    }

    /**
     * Cache reader for the course preview key; mirrors the class variant apart from the key used.
     */
    private fun getLocalUnitListByPreviewCredentials(
        courseId: String,
        productId: String? = null,
        week: Int? = null,
        isPreview: Boolean? = null
    ) {
        viewModelScope.launch {
            val dataJson = mmkv.getString(getCoursePreviewDataId(courseId, productId, week), null)
            if (!dataJson.isNullOrEmpty()) {
                val data = GsonUtils.fromJson(dataJson, CourseData::class.java)
                if (isCourseDataEmpty()) {
                    val unitList = data.unitList
                    if (unitList.isNullOrEmpty()) {
                        changeStateful(StatefulStates.empty(message = StringResources.getString(R.string.stateful_no_learning_content)))
                    } else {
                        if (isPreview == true) {
                            data.unitList?.forEach { unit ->
                                unit.status = 1
                                unit.children?.forEach { node ->
                                    if (node.nodeType != "live") {
                                        node.status = 1
                                    }
                                }
                            }
                        }
                        courseLiveData.value = data
                        if (statefulAction.value?.stateful != 2) {
                            changeStateful(StatefulStates.content())
                        }
                    }
                }
            }
        }
    }

    /**
     * Single test behind the cache read, the loading state and the error display: true only before
     * any data has been posted.
     */
    private fun isCourseDataEmpty() = courseLiveData.value == null

    /**
     * Serialises to JSON and writes on the IO dispatcher; any exception is logged and swallowed so
     * the network result still reaches the UI.
     */
    private suspend fun saveCourseClassPreviewData(
        classId: String,
        credentials: String? = null,
        week: Int?,
        data: CourseData
    ) {
        try {
            withContext(Dispatchers.IO) {
                val json = GsonUtils.toJson(data)
                // The editor returned by putString is committed.
                mmkv.putString(getCourseClassPreviewDataId(classId, credentials, week), json).commit()
            }
        } catch (e: Exception) {
            Logger2.error("$TAG saveCourseClassPreviewData Exception...", e)
        }
    }

    private suspend fun saveCourseData(
        courseId: String,
        productId: String? = null,
        week: Int?,
        data: CourseData
    ) {
        try {
            withContext(Dispatchers.IO) {
                val json = GsonUtils.toJson(data)
                mmkv.putString(getCourseDataId(courseId, productId, week), json).commit()
            }
        } catch (e: Exception) {
            Logger2.error("$TAG saveCourseData Exception...", e)
        }
    }

    private suspend fun saveCoursePreviewData(
        courseId: String,
        productId: String? = null,
        week: Int?,
        data: CourseData
    ) {
        try {
            withContext(Dispatchers.IO) {
                val json = GsonUtils.toJson(data)
                mmkv.putString(getCoursePreviewDataId(courseId, productId, week), json).commit()
            }
        } catch (e: Exception) {
            Logger2.error("$TAG saveCoursePreviewData Exception...", e)
        }
    }

    /**
     * One cache file per user, e.g. user id 42 gives "UnitCourseListChildViewModelCache-42".
     */
    private fun getFileName(): String {
        val fileName = "${CACHE_NAME}-${UserManager.userId()}"
        return fileName
    }

    private fun getCourseDataId(
        courseId: String,
        productId: String? = null,
        week: Int?
    ): String {
        // Null parts become the text "null": courseId "c1", productId null, week 3, user 42 gives
        // "c1null-3-UnitCourseListChild-42". courseId and productId are joined with no separator.
        val courseDataId = "${courseId}${productId}-${week}-${UNIT_COURSE_LIST_CHILD}-${UserManager.userId()}"
        return courseDataId
    }

    private fun getCoursePreviewDataId(
        courseId: String,
        productId: String? = null,
        week: Int?
    ): String {
        // Same key as getCourseDataId with the literal text "$-preview" appended, so preview and
        // normal lists for the same course never share a cache entry.
        val coursePreviewDataId = "${getCourseDataId(courseId, productId, week)}$-preview"
        return coursePreviewDataId
    }

    private fun getCourseClassPreviewDataId(
        classId: String,
        credentials: String?,
        week: Int?
    ): String {
        // Class keys start with the class id and credentials instead of course and product, e.g.
        // "k9-null-null-UnitCourseListChild-42$-preview" when credentials and week are null.
        val coursePreviewDataId = "${classId}-${credentials}-${week}-${UNIT_COURSE_LIST_CHILD}-${UserManager.userId()}$-preview"
        return coursePreviewDataId
    }
}
