/*
 * Serves a per-user week-homework list to the UI, first from an MMKV cache and then from the
 * network. getHskCourseCidPropsList reads the cached ExamProperties JSON only while
 * homeworkListLiveData holds null, then starts the remote request without waiting for that read.
 * When the response has content, the request saves it back to the cache and marks each homework's
 * local report status before the list is posted along with a success, empty or error state.
 * updateLocalReport repeats the full fetch when the list is null or empty; otherwise it only
 * re-checks report status on a copy of the current list.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.course.thailandspecial.repository.SpecialExerciseRepository
import com.cyvarix.taoliapp.feat.domain.entity.ExamProperties
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import com.teldara.practise.manager.LocalReportManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.async.Logger2
import com.cyvarix.taoliapp.feat.domain.entity.WeekHomework
import app.common2.UserManager
import ui.model.StateFactory as StatefulStates

class WeekHomeworkViewModel : BaseViewModel() {

    companion object {
        const val TAG = "WeekHomeworkViewModel"
        private const val CACHE_NAME = "WeekHomeworkViewModelCache" // 本地保存文件名
        private const val WEEK_HOMEWORK = "WeekHomework"
    }

    /**
     * Lazy, so the user id in the file name is read on first use and this instance stays bound to
     * that user's file afterwards.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(getFileName()) }

    private val specialExerciseRepository = SpecialExerciseRepository()

    fun getExamPropertiesId(
        courseId: String,
        productId: String? = null,
        cid: String? = null,
        classId: String? = null,
    ): String {
        // Nulls print as "null" and courseId and productId have no separator, e.g. courseId "c1",
        // productId null, cid "7", classId null, user "u" gives "c1null-7-null-WeekHomework-u".
        // Saving and reading must pass the same four values to hit the same entry.
        return "$courseId$productId-$cid-$classId-$WEEK_HOMEWORK-${UserManager.userId()}"
    }

    /**
     * 获取本地存储文件名
     * @return String
     */
    private fun getFileName(): String {
        return "$CACHE_NAME-${UserManager.userId()}"
    }

    /** 周作业列表数据源  **/
    val homeworkListLiveData = MutableLiveData<MutableList<WeekHomework>?>()

    private fun isHomeworkListEmpty(): Boolean {
        // Only null counts as empty. The empty list posted after an empty response is not empty
        // here, so later calls skip the cache read.
        return homeworkListLiveData.value == null
    }


    /** 在 IO 线程中刷新列表中各作业的本地报告状态，出错时返回原列表 */
    private suspend fun handleLocalReport(
        courseId: String,
        cid: String?,
        list: MutableList<WeekHomework>
    ): MutableList<WeekHomework> {
        // On failure, the original list is returned. Items already visited keep their new
        // reportData, so the result may be partly updated.
        return try {
            withContext(Dispatchers.IO) {
                // Mutates the WeekHomework objects in place. Callers that pass a copied list still
                // share these items with the current LiveData value.
                list.forEach {
                    it.reportData = LocalReportManager.isSaveReportData(
                        courseId = courseId,
                        cid = cid ?: "",
                        homeworkId = it.classId ?: ""
                    )
                }
                list
            }
        } catch (ex: Exception) {
            Logger2.error("WeekHomeworkViewModel handleLocalReport Exception...", ex)
            list
        }
    }


    private suspend fun saveExamProperties(
        courseId: String,
        productId: String? = null,
        cid: String? = null,
        classId: String? = null,
        examProperties: ExamProperties
    ) {
        // 可以优化：数据改变后再保存
        try {
            withContext(Dispatchers.IO) {
                val content = examProperties.let { GsonUtils.toJson(it) }
                mmkv.putString(getExamPropertiesId(courseId, productId, cid, classId), content)
                    .commit()
            }
        } catch (ex: Exception) {
            Logger2.error("WeekHomeworkViewModel saveExamProperties Exception...", ex)
        }
    }


    /**
     * 获取周作业列表：列表为空时先读本地缓存，再请求线上数据
     * @param courseId String 课程ID
     * @param productId String? 产品ID
     * @param cid String? 购买产线 ID
     * @param classId String? 购买班级 ID
     */
    fun getHskCourseCidPropsList(
        courseId: String,
        productId: String? = null,
        cid: String? = null,
        classId: String? = null,
        showLoading: Boolean = false,
    ) {

        // 先取本地数据
        if (isHomeworkListEmpty()) {
            // Runs in its own coroutine while the refresh below starts at once, so either may post
            // first. The null check at 161 stops cached data from replacing a list the network
            // already posted.
            getLocalHskCourseCidPropsList(
                courseId = courseId,
                productId = productId,
                cid = cid,
                classId = classId
            )
        }

        // 再更新线上数据
        refreshHskCourseCidPropsList(
            courseId = courseId,
            productId = productId,
            cid = cid,
            classId = classId,
            showLoading = showLoading
        )
    }


    /**
     * 从本地缓存读取周作业列表
     * @param courseId String 课程ID
     * @param productId String? 产品ID
     * @param cid String? 购买产线 ID
     * @param classId String? 购买班级 ID
     */
    fun getLocalHskCourseCidPropsList(
        courseId: String,
        productId: String? = null,
        cid: String? = null,
        classId: String? = null
    ) {
        viewModelScope.launch {
            val content =
                mmkv.getString(getExamPropertiesId(courseId, productId, cid, classId), null)
            // A missing or empty cache entry leaves both the list and the state untouched.
            if (content.isNullOrEmpty()) return@launch

            val properties = GsonUtils.fromJson(content, ExamProperties::class.java)
            val list = properties.weekHomeworkList
            if (list.isNullOrEmpty()) return@launch

            if (isHomeworkListEmpty()) {
                // Cached items get no report refresh here. Their reportData is whatever was
                // serialized when the entry was saved.
                homeworkListLiveData.value = list.toMutableList()
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StatefulStates.success())
                }
            }
        }
    }

    /**
     * 请求线上周作业列表并保存到本地缓存
     * @param courseId String 课程ID
     * @param productId String? 产品ID
     * @param cid String? 购买产线 ID
     * @param classId String? 购买班级 ID
     */
    fun refreshHskCourseCidPropsList(
        courseId: String,
        productId: String? = null,
        cid: String? = null,
        classId: String? = null,
        showLoading: Boolean = false,
    ) {
        requestApi({
            val hskCourseCidPropsList = specialExerciseRepository.getHskCourseCidPropsList(
                courseId = courseId,
                productId = productId,
                cid = cid,
                classId = classId
            )

            if (hskCourseCidPropsList.getContent() != null) {
                // Saved before the report loop below, so the cached JSON holds the server's
                // reportData values rather than the ones just computed.
                saveExamProperties(
                    courseId = courseId,
                    productId = productId,
                    cid = cid,
                    classId = classId,
                    examProperties = hskCourseCidPropsList.getData()
                )
                val list = hskCourseCidPropsList.getData().weekHomeworkList
                if (list?.isNotEmpty() == true) {
                    list.forEach {
                        it.reportData = LocalReportManager.isSaveReportData(
                            courseId = courseId,
                            cid = cid ?: "",
                            homeworkId = it.classId ?: ""
                        )
                    }
                }
            }
            // Returned whether or not content was present, so onSingleAction always runs on a
            // successful call.
            hskCourseCidPropsList
        }) {
            onStart {
                if (showLoading) {
                    changeStateful(StatefulStates.loading())
                }
            }
            onSingleAction { hskCourseCidPropsList: ExamProperties ->
                val list: MutableList<WeekHomework>? =
                    hskCourseCidPropsList.weekHomeworkList?.toMutableList()

                // A null list becomes an empty mutable list, which makes isHomeworkListEmpty false
                // from then on.
                homeworkListLiveData.value = list ?: mutableListOf()

                // Mirrors the guard used for cached data. By contrast, the empty state below is
                // set without that check.
                if (list?.isNotEmpty() == true) {
                    if (statefulAction.value?.stateful != 2) {
                        changeStateful(StatefulStates.success())
                    }
                } else {
                    changeStateful(StatefulStates.empty())
                }
            }
            canRetry { true }
            onError { ex: IxrotorException ->

                if (NetworkUtils.isConnected()) {
                    changeStateful(StatefulStates.error())
                } else {
                    changeStateful(StatefulStates.networkError())
                }
            }
        }
    }

    /** 列表为空时重新获取数据，否则刷新本地报告状态 */
    fun updateLocalReport(
        courseId: String,
        productId: String? = null,
        cid: String? = null,
        classId: String? = null
    ) {
        val values = homeworkListLiveData.value
        // Both null and empty lists trigger a full fetch, but the cache is only consulted when the
        // value is null.
        if (values.isNullOrEmpty()) {
            getHskCourseCidPropsList(
                courseId = courseId,
                productId = productId,
                cid = cid,
                classId = classId
            )
        } else {
            viewModelScope.launch {
                val data = handleLocalReport(
                    courseId = courseId,
                    cid = cid,
                    ArrayList(values)
                )
                // viewModelScope runs on the main dispatcher, so setting value directly here is
                // allowed after handleLocalReport returns from IO.
                homeworkListLiveData.value = data
            }
        }
    }
}
