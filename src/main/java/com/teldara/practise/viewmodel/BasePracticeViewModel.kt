/*
 * Runs the network calls behind the practice screens. Each public method passes a
 * PractiseRepository call to the inherited requestApi or requestDataNotWithLiveData and turns the
 * reply into a LiveData value or a page state. requestApi callers hook onStart to show loading,
 * onSingleAction to publish data and onError to choose an error page. Lists and favorite details
 * can be patched so that beans with no courseId take the caller's one. AI evaluation runs in two
 * steps: startAiEvaluation stores the started bean and queries its result at once, and a failure
 * in either step lands on mAiEvaluationResultLiveData.
 */
package com.teldara.practise.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.stat.PracticeStat
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.bean.OralEvaluateResultBean
import com.teldara.practise.bean.PracticeAnswerDisplayBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.ResponseResultsBean
import com.teldara.practise.bean.StartAiEvaluationBean
import com.teldara.practise.model.PractiseRepository
import ui.model.StateFactory
import java.io.File

/**
 * Declared open, so subclasses inherit every LiveData field and request method below and observe
 * the same instances.
 */
open class BasePracticeViewModel : BaseViewModel() {

    companion object {
        private const val ERROR = "ERROR"

        private const val FAILED = "FAILED"

        private const val RUNNING = "RUNNING"
    }

    /**
     * One repository instance serves every request made by this view model.
     */
    val mRepository = PractiseRepository()

    val mPracticesListLiveData = MutableLiveData<ArrayList<PractiseBean>>()

    private val mReportAnswerRecord = MutableLiveData<Boolean>()

    /**
     * Returns the private MutableLiveData itself, not a copy, so callers can observe it and could
     * also write to it.
     */
    fun getMReportAnswerRecord() = mReportAnswerRecord

    val mGetOralEvaluate = MutableLiveData<ResponseResultsBean<OralEvaluateResultBean?>>()

    /**
     * Three methods publish here: getQRCodePracticesList, getHskCourseQuestionList and
     * getHskCourseQuestionList2. Only the last two post an errorMsg bean on failure, while
     * getQRCodePracticesList switches the page to an error state instead.
     */
    val mGetHskCourseQuestionListFlow =
        MutableLiveData<ResponseResultsBean<ArrayList<HskCourseQuestionBean>>>()

    /**
     * This field shares its name with the updateLessonProgress method, which Kotlin allows. The
     * method posts true here only on success.
     */
    val updateLessonProgress = MutableLiveData<Boolean>()

    val mAnswerDisplayLiveData = MutableLiveData<PracticeAnswerDisplayBean>()

    val mAiEvaluationResultLiveData = MutableLiveData<AiEvaluationResultBean>()

    val mAiAnalysisTrialLiveData = MutableLiveData<AiAnalysisTrialBean>()

    val questionFavoriteLiveData = MutableLiveData<Any>()

    val cancelQuestionFavoriteLiveData = MutableLiveData<Any>()

    /**
     * Holds the bean from the last successful startAiEvaluation call, stored just before its
     * result is queried.
     */
    var mStartAiEvaluationBean: StartAiEvaluationBean? = null

    val QUERY_AI_EVALUATION_RESULT_INTERVAL = 2_000L

    val favoritePracticesLiveData = MutableLiveData<PractiseBean?>()

    val favoritePracticesErrorLiveData = MutableLiveData<IxrotorException>()

    /**
     * 考虑到课程ID可能为空，客户端做额外处理，避免出现不统一的情况
     */
    private fun filterCourseId(
        courseId: String,
        it: IxrotorResp<ArrayList<PractiseBean>?>
    ): IxrotorResp<ArrayList<PractiseBean>?> {
        // Items are changed in place, so the beans in the original response get the courseId too;
        // the new IxrotorResp wraps the same list.
        it.getData()?.forEach {
            // For example, with courseId "c1", a bean whose courseId is null or "" becomes "c1",
            // while a bean already holding "c2" keeps "c2".
            if (it.courseId.isNullOrEmpty()) {
                it.courseId = courseId
            }
        }
        return IxrotorResp(code = it.code, _data = it.getData(), msg = it.msg, total = it.total)
    }

    /**
     * An empty courseId, which is the default, skips the patching and returns the repository
     * response unchanged.
     */
    fun getPracticesList(
        courseId: String = "", questionIds: List<String>, isSilent: Boolean = false
    ) {
        requestApi(apiFn = {
            mRepository.getPracticesList(questionIds.toMutableList<String?>()).let {
                if (courseId.isNotEmpty()) {
                    filterCourseId(courseId, it)
                } else {
                    it
                }
            }
        }) {
            onStart {
                // With isSilent set, no loading page appears, and a refresh keeps the current
                // content until data or an error arrives.
                if (!isSilent) {
                    changeStateful(StateFactory.loading())
                }
            }

            onSingleAction { data: ArrayList<PractiseBean>? ->
                mPracticesListLiveData.value = data
            }

            // NetworkUtils.isConnected() picks between a generic error page and a network error
            // page. A failure while the device is online shows the generic error.
            onError { fault: IxrotorException ->
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.networkError())
                }
            }
        }
    }

    /**
     * Publishes success as a ResponseResultsBean flagged true. On failure it only changes the page
     * state, so observers of mGetHskCourseQuestionListFlow get nothing.
     */
    fun getQRCodePracticesList(id: String = "", isSilent: Boolean = false) {
        requestApi(apiFn = { mRepository.getQRCodePracticesList(id) }) {
            onStart {
                if (!isSilent) {
                    changeStateful(StateFactory.loading())
                }
            }

            onSingleAction { data: ArrayList<HskCourseQuestionBean>? ->
                mGetHskCourseQuestionListFlow.value =
                    ResponseResultsBean(true, data = data)
            }

            onError { fault: IxrotorException ->
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.networkError())
                }
            }
        }
    }

    fun getFavoriteQuestionDetail(
        courseId: String,
        questionId: String,
        pid: String,
        isSilent: Boolean = false
    ) {
        requestApi(apiFn = {
            mRepository.getFavoriteQuestionDetail(
                courseId, questionId, pid
            ).let {
                if (courseId.isNotEmpty()) {
                    // Here the reply holds one bean, not a list. Its courseId is filled in place
                    // only when the caller gave a non-empty courseId and the bean has none.
                    if (it.getData().courseId.isNullOrEmpty()) {
                        it.getData().courseId = courseId
                    }
                    IxrotorResp(code = it.code, _data = it.getData(), msg = it.msg, total = it.total)
                } else {
                    it
                }
            }
        }) {
            onStart {
                if (!isSilent) {
                    changeStateful(StateFactory.loading())
                }
            }

            onSingleAction { data: PractiseBean ->
                favoritePracticesLiveData.value = data
            }

            onError { fault: IxrotorException ->
                favoritePracticesErrorLiveData.value = fault
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.networkError())
                }
            }
        }
    }

    fun reportAnswerRecord(params: Any) {
        requestApi(apiFn = { mRepository.reportAnswerRecord(params) }) {
            onStart {
                // Uses a loading dialog instead of a page state, which leaves the current screen
                // visible while the record is sent.
                showLoadingDialog()
            }

            onSingleAction { data: Boolean ->
                mReportAnswerRecord.postValue(true)
            }

            onError { fault: IxrotorException ->
                mReportAnswerRecord.postValue(false)
            }
        }
    }

    fun getOralEvaluate(
        questionId: String, category: Int, audioFile: File, duration: Long
    ) {
        requestDataNotWithLiveData(false, {
            mRepository.getOralEvaluate(questionId, category, audioFile, duration)
        }, {
            // Success and failure land on the same LiveData. Observers tell them apart by the
            // fields set: the true-flagged data bean or the errorMsg bean.
            mGetOralEvaluate.value =
                ResponseResultsBean(true, data = it)
        }, {
            mGetOralEvaluate.value = ResponseResultsBean(errorMsg = it)
        })
    }

    fun getHskCourseQuestionList(
        courseId: String?,
        lessonId: String?,
        practiceBookId: String?,
        unitId: String?,
        courseType: Int?
    ) {
        requestDataNotWithLiveData(false, {
            mRepository.getHskCourseQuestionList(
                courseId, lessonId, practiceBookId, unitId, courseType
            )
        }, {
            mGetHskCourseQuestionListFlow.value =
                ResponseResultsBean(true, data = it)
        }, {
            mGetHskCourseQuestionListFlow.value =
                ResponseResultsBean(errorMsg = it)
        })
    }

    /**
     * Same publishing as getHskCourseQuestionList, but it sends an untyped params object in place
     * of the five id arguments.
     */
    fun getHskCourseQuestionList2(params: Any) {
        requestDataNotWithLiveData(false, {
            mRepository.getHskCourseQuestionList2(params)
        }, {
            mGetHskCourseQuestionListFlow.value =
                ResponseResultsBean(true, data = it)
        }, {
            mGetHskCourseQuestionListFlow.value =
                ResponseResultsBean(errorMsg = it)
        })
    }

    fun updateLessonProgress(
        isFirst: Boolean,
        courseId: Any?,
        duration: Any?,
        execPartSort: Any?,
        lessonSort: Any?,
        lessonType: Any?,
        moduleType: Any?,
        partType: Any?,
        practiceBookId: Any?,
        relationId: Any?,
        state: Any?,
        unitId: Any?
    ) {
        requestApi(apiFn = {
            mRepository.updateLessonProgress(
                isFirst,
                courseId,
                duration,
                execPartSort,
                lessonSort,
                lessonType,
                moduleType,
                partType,
                practiceBookId,
                relationId,
                state,
                unitId
            )
        }) {
            // There is no onStart or onError, so a failed update shows no loading, leaves the page
            // alone and posts nothing.
            onSingleAction { data: Boolean ->
                updateLessonProgress.postValue(true)
            }
        }
    }

    fun getPracticeAnswerDisplay(params: Any) {
        // Unlike the list loaders, it has no silent option and always switches to the loading page
        // first.
        requestApi(apiFn = {
            mRepository.getPracticeAnswerDisplay(params)
        }) {
            onStart {
                changeStateful(StateFactory.loading())
            }

            onSingleAction { data: PracticeAnswerDisplayBean? ->
                mAnswerDisplayLiveData.value = data
            }

            onError { fault: IxrotorException ->
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.networkError())
                }
            }
        }
    }

    fun aiAnalysisTrial(questionId: String) {
        requestApi(apiFn = {
            mRepository.aiAnalysisTrial(questionId)
        }) {
            onSingleAction { data: AiAnalysisTrialBean? ->
                mAiAnalysisTrialLiveData.value = data
            }

            // A failed trial request publishes nothing, and observers of mAiAnalysisTrialLiveData
            // see no change.
            onError { fault: IxrotorException ->
                // do nothing
            }
        }
    }

    fun cancelQuestionFavorite(
        params: ArrayMap<String, Any?>, favoriteQuestionId: String? = ""
    ) {
        // The stat click is logged before the request, so it counts even when the request fails.
        handleHskFavoriteBtnStat(params)
        // This is the same repository call as questionFavorite, and only the LiveData that
        // receives params differs. The server's action therefore depends on what the caller puts
        // in params.
        requestApi(apiFn = { mRepository.questionFavorite(params) }) {
            onSingleAction { data: Any? ->
                if (favoriteQuestionId!!.isNotEmpty()) {
                    params["favoriteQuestionId"] = favoriteQuestionId
                }
                cancelQuestionFavoriteLiveData.value = params
            }

            onError { fault: IxrotorException ->
                // do nothing
            }
        }
    }

    fun questionFavorite(
        params: ArrayMap<String, Any?>, favoriteQuestionId: String? = ""
    ) {
        handleHskFavoriteBtnStat(params)
        requestApi(apiFn = { mRepository.questionFavorite(params) }) {
            onSingleAction { data: Any? ->
                if (favoriteQuestionId!!.isNotEmpty()) {
                    params["favoriteQuestionId"] = favoriteQuestionId
                }
                questionFavoriteLiveData.value = params
            }

            onError { fault: IxrotorException ->
                // do nothing
            }
        }
    }

    fun startAiEvaluation(
        params: Any
    ) {
        requestApi(apiFn = {
            mRepository.startAiEvaluation(params)
        }) {
            // The started bean is both stored and used as the params of the first result query,
            // which chains the two requests.
            onSingleAction { data: StartAiEvaluationBean ->
                data?.let {
                    mStartAiEvaluationBean = it
                    queryAiEvaluationResult(it)
                }
            }

            // A start failure is posted as a result bean with only errorMsg set, so the screen
            // reads one LiveData for both outcomes.
            onError { fault: IxrotorException ->
                mAiEvaluationResultLiveData.value = AiEvaluationResultBean(
                    errorMsg = fault.errorMessage
                )
            }
        }
    }

    /**
     * 获取AI评测结果
     */
    internal fun queryAiEvaluationResult(params: Any) {
        // Only a non-null result reaches handleAiEvaluationResult. A request failure is posted
        // here directly as an errorMsg bean.
        requestApi(apiFn = { mRepository.queryAiEvaluationResult(params) }) {
            onSingleAction { data: AiEvaluationResultBean ->
                data?.let {
                    // RUNNING is asked again after the interval, FAILED and ERROR end as a failure
                    handleAiEvaluationResult(it)
                }
            }

            onError { fault: IxrotorException ->
                mAiEvaluationResultLiveData.value = AiEvaluationResultBean(
                    errorMsg = fault.errorMessage
                )
            }
        }
    }

    private fun handleHskFavoriteBtnStat(params: ArrayMap<String, Any?>) {
        // Safe casts turn missing or wrongly typed entries into defaults. For example, a status
        // stored as a Long fails "as? Int" and is logged as 0, and a missing pid is logged as "".
        val status = params["status"] as? Int
        val courseId = params["courseId"] as? String
        val questionId = params["questionId"] as? String
        val pid = params["pid"] as? String
        PracticeStat.clickPracticeCollect(
            status ?: 0, courseId ?: "", questionId ?: "", pid ?: ""
        )
    }


}
