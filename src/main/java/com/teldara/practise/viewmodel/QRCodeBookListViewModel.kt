/*
 * Loads the question groups of one book through PractiseRepository and, inside the request block,
 * tags every question and child question with a cache key built from the book id and the current
 * user. When the request succeeds, a non-empty list is first handed to the shared
 * PracticeDataCollectionUtil, set up for answer practice of QR code questions, and then published
 * on mGetHskCourseQuestionListFlow. The page state is driven through requestApi: loading at start
 * unless the load is silent, then empty or normal on success, and error or no-network on failure.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.bean.ResponseResultsBean
import com.teldara.practise.enums.PracticeCategoryType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.model.PractiseRepository
import com.teldara.practise.util.PracticeDataCollectionUtil
import stateful.StatefulStates
import app.common2.UserManager

class QRCodeBookListViewModel : BaseViewModel() {
    private val mRepository = PractiseRepository()

    /**
     * Only the success callback sets this, always with isSuccess true and also for an empty list,
     * so observers learn of failures only through the stateful state.
     */
    val mGetHskCourseQuestionListFlow: MutableLiveData<ResponseResultsBean<ArrayList<HskCourseQuestionBean>>> =
        MutableLiveData()

    /**
     * For book "12" the key is "QRCodeBookListViewModel-12-" followed by the user key, so the same
     * book under two users, or two books under one user, give different keys; an empty bookId
     * yields "QRCodeBookListViewModel--" plus the user key.
     */
    private fun getCacheKey(courseId: String): String {
        return "QRCodeBookListViewModel-" + courseId + "-" + UserManager.userKey()
    }

    /**
     * silentlyLoading true skips the loading state, so the current content stays visible while the
     * data reloads.
     */
    fun getQRCodeBookListList(
        bookId: String = "",
        lang: String = "zh", // 默认去中文
        silentlyLoading: Boolean = false
    ) {
        requestApi({
            // The tagging runs inside the request block and apply returns the response itself, so
            // the list that reaches onSingleFallback already carries the keys.
            mRepository.getHskCourseQuestionList(null, null, bookId, null, null).apply {
                if (getContent() != null) {
                    val cacheKey = getCacheKey(bookId)
                    val list = getContent() ?: arrayListOf()
                    if (list.isNotEmpty()) {
                        list.forEach { bigQuestion ->
                            val bigQuestionList = bigQuestion.questionList
                            if (bigQuestionList.isNotEmpty()) {
                                bigQuestionList.forEach {
                                    // Every question in every group gets the same key, and so does
                                    // each of its child questions one level below.
                                    it.mainCacheKey = cacheKey
                                    // 大题下的小题
                                    val subQuestionList = it.childQuestions
                                    // childQuestions may be null and is then skipped, while
                                    // questionList is read as never null.
                                    if (subQuestionList != null) {
                                        for (subQuestion in subQuestionList) {
                                            subQuestion.mainCacheKey = cacheKey
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }) {
            onStart {
                if (!silentlyLoading) {
                    changeStateful(StatefulStates.loading())
                }
            }

            onSingleFallback { data ->
                val list = data ?: arrayListOf()
                // PracticeDataCollectionUtil is a single shared instance, so its category and
                // business type are set here, before the list, for every non-empty load.
                if (list.isNotEmpty()) {
                    // 初始化类别
                    PracticeDataCollectionUtil.instance.category = PracticeCategoryType.TYPE_ANSWER
                    // 初始化二维码扫描选项批量练习的收集数据
                    PracticeDataCollectionUtil.instance.setEnterPractiseBusinessType(PractiseBusinessType.TYPE_QRCODE_QUESTION_PRACTICE)
                    // The LiveData is set only after the collection util has taken the list, so
                    // observers never see questions before practice collection is set up.
                    PracticeDataCollectionUtil.instance.setHskCourseQuestionList(list)
                    mGetHskCourseQuestionListFlow.value = ResponseResultsBean(
                        isSuccess = true,
                        data = list
                    )
                } else {
                    mGetHskCourseQuestionListFlow.value = ResponseResultsBean(
                        isSuccess = true,
                        data = list
                    )
                }
                // An empty list still reaches the LiveData above and then switches the page to the
                // empty state.
                if (list.isEmpty()) {
                    //数据为空
                    changeStateful(StatefulStates.empty())
                } else {
                    //终止加载刷新状态不再回归正常状态,背景不改变
                    val value = statefulAction.value
                    // The state becomes normal only when none is set yet or its stateful value is
                    // not 2.
                    if (value == null || value.stateful != 2)
                        changeStateful(StatefulStates.normal())
                }
            }

            // Retry is allowed for every failure.
            canRetry { true }

            onError {
                // The connectivity check runs at failure time and picks the state the page shows:
                // error when a network is present, no-network otherwise.
                if (NetworkUtils.isConnected()) {
                    // 有网络服务错误
                    changeStateful(StatefulStates.error())
                } else {
                    // 没有网络
                    changeStateful(StatefulStates.noNetwork())
                }
            }
        }
    }

    companion object {
        /**
         * 标签
         */
        const val TAG = "QRCodeBookListViewModel"
    }
}
