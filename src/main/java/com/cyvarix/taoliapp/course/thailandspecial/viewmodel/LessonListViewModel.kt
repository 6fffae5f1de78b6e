/*
 * Loads a course's lesson list for display, first from a per-user MMKV cache and then from the
 * network, and publishes it through lessonListLiveData together with page states.
 * getHskCourseCidPropsList reads the cached JSON only while the LiveData is still null, then
 * always starts a network refresh. A successful refresh rewrites the cache and replaces the
 * LiveData. In preview mode every lesson, module and part gets status 1 before it is shown. A null
 * LiveData is the shared signal that nothing has been shown yet, and it decides whether the cache
 * is read and whether loading and error states appear.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.async.Logger2

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.course.thailandspecial.repository.SpecialExerciseRepository
import com.cyvarix.taoliapp.feat.domain.entity.ExamProperties
import com.cyvarix.taoliapp.feat.domain.entity.LessonBean
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.common2.UserManager

import ui.model.StateFactory as StatefulStates

class LessonListViewModel : BaseViewModel() {

    private val specialExerciseRepository: SpecialExerciseRepository = SpecialExerciseRepository()

    val lessonListLiveData: MutableLiveData<List<LessonBean>?> = MutableLiveData()
    val cidPropsFail: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Builds the cache key for one query. courseId and productId are joined with no separator, and
     * null arguments become the text "null". For example, courseId "12", productId null, cid "3"
     * and classId null give "12null-3-null-LessonList-" followed by the user id.
     */
    fun getExamPropertiesId(
        courseId: String, productId: String? = null, cid: String? = null, classId: String? = null
    ): String {
        return "$courseId$productId-$cid-$classId-${LESSON_LIST}-${UserManager.userId()}"
    }

    private fun getFileName(): String {
        return "$CACHE_NAME-${UserManager.userId()}"
    }

    /**
     * Created lazily, so the store id takes the user id read at first access, and this ViewModel
     * keeps that store afterwards.
     */
    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(getFileName())
    }

    private fun getLocalHskCourseCidPropsList(
        courseId: String, productId: String? = null, cid: String? = null, classId: String? = null, isPreview: Boolean = false
    ) {
        viewModelScope.launch {
            val lessonListProperties =
                mmkv.getString(getExamPropertiesId(courseId, productId, cid, classId), null)
            // With no cached entry nothing is published, and the page state is left to the network
            // request.
            if (lessonListProperties.isNullOrEmpty()) return@launch
            val examProperties = GsonUtils.fromJson(lessonListProperties, ExamProperties::class.java)
            val list = examProperties.lessonList
            // Emptiness is checked again inside the coroutine, so cached data never replaces a
            // list that is already published.
            if (!list.isNullOrEmpty() && isCidPropsEmpty()) {
                if (isPreview) {
                    list.forEach {
                        it.status = 1
                        val modules = it.modules
                        modules?.forEach { module ->
                            module.status = 1
                            val parts = module.parts
                            parts?.forEach { part ->
                                part.status = 1
                            }
                        }
                    }
                }
                lessonListLiveData.value = list
                val action = statefulAction.value
                if (action?.stateful != 2) {
                    changeStateful(StatefulStates.content())
                }
            }
        }
    }

    /**
     * Only null counts as empty. After a refresh publishes an empty list, later calls skip the
     * cache and the loading and error states.
     */
    private fun isCidPropsEmpty(): Boolean {
        return lessonListLiveData.value == null
    }

    /**
     * 保存 HskCourseCidPropsList 到 mmkv
     *
     * @param courseId 课程ID
     * @param productId 商品ID
     * @param cid 知识点ID
     * @param classId 班级ID
     * @param properties 试卷数据
     */
    private suspend fun saveExamProperties(
        courseId: String, productId: String? = null, cid: String? = null, classId: String? = null, properties: ExamProperties?,
    ) {
        // Serialization or write failures are logged and dropped, so a failed save never fails the
        // refresh that called it.
        try {
            withContext(Dispatchers.IO) {
                val examId = getExamPropertiesId(courseId, productId, cid, classId)
                val value = GsonUtils.toJson(properties)
                mmkv.putString(examId, value).commit()
            }
        } catch (e: Exception) {
            Logger2.error("LessonListViewModel saveExamProperties Exception...", e)
        }
    }

    /**
     * 获取 HSK 全部考卷
     *
     * @param courseId 课程ID
     * @param productId 商品ID
     * @param cid 知识点ID
     * @param classId 班级ID
     * @param withLoading 是否显示加载中状态
     */
    fun getHskCourseCidPropsList(
        courseId: String, productId: String? = null, cid: String? = null, classId: String? = null, withLoading: Boolean = false, isPreview: Boolean = false
    ) {
        // The cache read is launched before the request, so cached lessons can appear while the
        // network call is still running.
        if (isCidPropsEmpty()) {
            getLocalHskCourseCidPropsList(courseId, productId, cid, classId, isPreview)
        }
        refreshHskCourseCidPropsList(courseId, productId, cid, classId, withLoading, isPreview)
    }

    /**
     * 请求网络获取 HSK 全部考卷
     *
     * @param courseId 课程ID
     * @param productId 商品ID
     * @param cid 知识点ID
     * @param classId 班级ID
     * @param withLoading 是否显示加载中状态
     */
    fun refreshHskCourseCidPropsList(
        courseId: String, productId: String? = null, cid: String? = null, classId: String? = null, withLoading: Boolean = false, isPreview: Boolean = false
    ) {
        requestApi<ExamProperties>({
            val data = specialExerciseRepository.getHskCourseCidPropsList(courseId, productId, cid, classId)
            if (data.getContent() != null) {
                // The cache is saved before the preview statuses are changed, so the stored JSON
                // keeps the server's statuses. Preview is applied again whenever the cache is
                // read.
                saveExamProperties(courseId, productId, cid, classId, data.getData())
                if (isPreview) {
                    val lessonList = data.getData().lessonList
                    lessonList?.forEach {
                        it.status = 1
                        val modules = it.modules
                        modules?.forEach { module ->
                            module.status = 1
                            val parts = module.parts
                            parts?.forEach { part ->
                                part.status = 1
                            }
                        }
                    }
                }
            }
            return@requestApi data
        }) {
            onStart {
                // The loading state is shown only when the caller asks for it and no list has been
                // shown yet.
                if (withLoading && isCidPropsEmpty()) {
                    changeStateful(StatefulStates.loading())
                }
            }
            onSingleAction { examProperties ->
                val lessonList = examProperties.lessonList
                // A null list is stored as an empty list, which makes the LiveData non-null and
                // marks the data as loaded.
                lessonListLiveData.value = lessonList ?: arrayListOf()
                if (lessonList.isNullOrEmpty()) {
                    changeStateful(StatefulStates.empty())
                } else {
                    val action = statefulAction.value
                    if (action?.stateful != 2) {
                        changeStateful(StatefulStates.content())
                    }
                }
            }
            onFinish {
                true
            }
            onError {
                // Errors are shown only when no list has been displayed. If cached or earlier data
                // is on screen, the failure leaves the page as it is.
                if (isCidPropsEmpty()) {
                    cidPropsFail.value = false
                    if (!NetworkUtils.isConnected()) {
                        changeStateful(StatefulStates.networkError())
                    } else {
                        changeStateful(StatefulStates.error())
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "LessonListViewModel"
        /**
         * CACHE_NAME names the per-user MMKV file. LESSON_LIST is a fixed part of every key inside
         * it.
         */
        private const val CACHE_NAME = "LessonListViewModelCache"
        private const val LESSON_LIST = "LessonList"
    }

}
