/*
 * Builds request payloads for the practice API and hands them to a single PracticeServer service,
 * which is created lazily. Most methods either pass the caller's request object through unchanged
 * or pack named arguments into a map keyed by field name. A few wrap the call in
 * handleRequestWithNull from the base class. The answer-submission and oral-evaluation methods
 * send multipart forms: the text fields go in a map of request bodies and the recording goes in a
 * separate file part. Apart from that service instance the repository keeps no state of its own.
 */
package com.teldara.practise.model

import android.util.ArrayMap
import androidx.collection.arrayMapOf
import com.cyvarix.taoliapp.feat.domain.entity.EvaluationReportBean
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.teldara.practise.api.PracticeServer
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.bean.EvaluatePracticeBean
import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.bean.OralEvaluateResultBean
import com.teldara.practise.bean.PracticeAnswerDisplayBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.StartAiEvaluationBean
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import repository.BaseRepository
import app.net.RetrofitBox
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.data.toPlainTextRequestBody

class PractiseRepository : BaseRepository() {
    /**
     * The service is created on first access and then reused for every later call on this
     * repository instance.
     */
    private val apiService: PracticeServer by lazy {
        RetrofitBox.createApi<PracticeServer>(PracticeServer::class.java)
    }

    suspend fun getPracticesList(ids: MutableList<String?>): IxrotorResp<ArrayList<PractiseBean>?> {
        // Fixed paging values ask for page 1 with size 999, so one request covers up to 999
        // practices for the given ids. The purpose field is always sent as 0.
        val map = ArrayMap<String?, Any>()
        map["ids"] = ids
        map["page"] = 1
        map["size"] = 999
        map["purpose"] = 0
        return apiService.getPracticesList(map)
    }

    suspend fun getHskCourseQuestionList(
        courseId: String?, lessonId: String?, practiceBookId: String?, unitId: String?, courseType: Int?
    ): IxrotorResp<ArrayList<HskCourseQuestionBean>?> {
        // Null arguments are stored as null values under their keys rather than being left out.
        // submitThenGetQuestion, by contrast, drops absent fields.
        val map = HashMap<String?, Any?>()
        map["courseId"] = courseId
        map["lessonId"] = lessonId
        map["practiceBookId"] = practiceBookId
        map["unitId"] = unitId
        map["courseType"] = courseType
        return handleRequestWithNull { apiService.getHskCourseQuestionList(map) }
    }

    /**
     * Sends the same endpoint as getHskCourseQuestionList, but the caller supplies the whole
     * request body in whatever shape the service expects.
     */
    suspend fun getHskCourseQuestionList2(params: Any): IxrotorResp<ArrayList<HskCourseQuestionBean>?> {
        return handleRequestWithNull { apiService.getHskCourseQuestionList(params) }
    }

    /**
     * 上报练习题答题记录
     */
    suspend fun reportAnswerRecord(request: Any): IxrotorResp<Boolean> {
        return apiService.reportAnswerRecord(request)
    }

    /**
     * 获取练习题答案显示信息
     */
    suspend fun getPracticeAnswerDisplay(request: Any): IxrotorResp<PracticeAnswerDisplayBean?> {
        return apiService.getPracticeAnswerDisplay(request)
    }

    /**
     * 收集/取消 题目
     */
    suspend fun questionFavorite(request: Any): IxrotorResp<Any?> {
        return apiService.questionFavorite(request)
    }

    suspend fun startAiEvaluation(request: Any): IxrotorResp<StartAiEvaluationBean> {
        return apiService.startAiEvaluation(request)
    }

    suspend fun queryAiEvaluationResult(request: Any): IxrotorResp<AiEvaluationResultBean> {
        return apiService.queryAiEvaluationResult(request)
    }

    suspend fun submitThenGetQuestion(
        requestId: String? = null,
        uniqueId: String? = null,
        status: Int? = null,
        answerType: Int? = null,
        version: Int? = null,
        questionId: String? = null,
        pronunciationDuration: Long? = null,
        optionId: String? = null,
        answer: String? = null,
        anonymousName: String? = null,
        anonymousId: String? = null,
        audioFile: File? = null
    ): IxrotorResp<EvaluatePracticeBean> {
        // A field is added only when it carries a value. Strings must be non-null and non-empty,
        // while numbers only need to be non-null. For example, answer = "" with status = 0 sends
        // status but no answer field.
        val map: MutableMap<String, RequestBody> = ArrayMap<String, RequestBody>()
        //省略题目的不做为参数
        if (!requestId.isNullOrEmpty()) {
            map["requestId"] = requestId.toPlainTextRequestBody()
        }
        if (!uniqueId.isNullOrEmpty()) {
            map["uniqueId"] = uniqueId.toPlainTextRequestBody()
        }
        if (!answer.isNullOrEmpty()) {
            map["answer"] = answer.toPlainTextRequestBody()
        }
        if (!anonymousName.isNullOrEmpty()) {
            map["anonymousName"] = anonymousName.toPlainTextRequestBody()
        }
        if (!anonymousId.isNullOrEmpty()) {
            map["anonymousId"] = anonymousId.toPlainTextRequestBody()
        }
        if (!questionId.isNullOrEmpty()) {
            map["questionId"] = questionId.toPlainTextRequestBody()
        }
        if (!optionId.isNullOrEmpty()) {
            map["optionId"] = optionId.toPlainTextRequestBody()
        }
        if (status != null) {
            map["status"] = status.toPlainTextRequestBody()
        }
        if (answerType != null) {
            map["answerType"] = answerType.toPlainTextRequestBody()
        }
        if (version != null) {
            map["version"] = version.toPlainTextRequestBody()
        }
        if (pronunciationDuration != null) {
            map["pronunciationDuration"] = pronunciationDuration.toPlainTextRequestBody()
        }

        // The part is null when no audio file is given, so the request then carries only the text
        // fields. Otherwise the file's own name becomes the filename of the "audioFile" form
        // field. asRequestBody is called without a media type.
        val part =
            audioFile?.let {
                MultipartBody.Part.createFormData(
                    "audioFile",
                    audioFile.name,
                    audioFile.asRequestBody()
                )
            }

        return apiService.submitThenGetQuestion(map, part)
    }

    suspend fun getQRCodePracticesList(qrCode: String): IxrotorResp<ArrayList<HskCourseQuestionBean>?> {
        return apiService.getQRCodePracticesList(qrCode)
    }

    suspend fun getFavoriteQuestionDetail(
        courseId: String, questionId: String, pid: String
    ): IxrotorResp<PractiseBean> {
        // courseId and questionId are always sent. pid is added only when it is non-empty, so an
        // empty pid leaves the key out entirely instead of sending a blank value.
        val map = ArrayMap<String?, Any?>()
        map["courseId"] = courseId
        map["questionId"] = questionId
        if (pid.isNotEmpty()) {
            map["pid"] = pid
        }
        return apiService.getFavoriteQuestionDetail(map)
    }

    /**
     * 更新学习进度
     */
    suspend fun updateLessonProgress(
        skipDuration: Boolean,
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
        unitId: Any?,
    ): IxrotorResp<Boolean> {
        val map = HashMap<String?, Any?>()
        map["courseId"] = courseId
        // When skipDuration is true, the duration key is left out of the map. Every other key is
        // always present, even when its value is null.
        if (!skipDuration) {
            map["duration"] = duration
        }
        map["execPartSort"] = execPartSort
        map["lessonSort"] = lessonSort
        map["lessonType"] = lessonType
        map["moduleType"] = moduleType
        map["partType"] = partType
        map["practiceBookId"] = practiceBookId
        map["relationId"] = relationId
        map["state"] = state
        map["unitId"] = unitId
        return apiService.updateLessonProgress(map)
    }

    /**
     * 获取评估报告
     */
    suspend fun evaluationGenerateReport(
        requestId: String?, evaluationDuration: Long
    ): IxrotorResp<EvaluationReportBean> {
        // evaluationDuration is a non-null Long, so it is always sent. requestId may go out as a
        // null value.
        val map = ArrayMap<String?, Any?>()
        map["requestId"] = requestId
        map["evaluationDuration"] = evaluationDuration
        return apiService.evaluationGenerateReport(map)
    }

    /**
     * 获取评估报告
     */
    suspend fun getEvaluationChineseLevel(energy: String): IxrotorResp<EvaluationReportBean> {
        return apiService.getEvaluationChineseLevel(energy)
    }

    /**
     * 获取减免试听题目
     */
    suspend fun aiAnalysisTrial(questionId: String): IxrotorResp<AiAnalysisTrialBean?> {
        // The request body is a map holding only the questionId key.
        val map = ArrayMap<String, Any?>()
        map["questionId"] = questionId
        return apiService.aiAnalysisTrial(map)
    }

    /**
     * 测评
     */
    suspend fun getOralEvaluate(
        questionId: String,
        category: Int, audioFile: File,
        duration: Long
    ): IxrotorResp<OralEvaluateResultBean> {
        return handleRequestWithNull {
            // All three text fields are required and each is wrapped with toPlainTextRequestBody.
            // They are built inside the block passed to handleRequestWithNull, so their
            // construction runs as part of that call.
            val map = arrayMapOf(
                "id" to questionId.toPlainTextRequestBody(),
                "category" to category.toPlainTextRequestBody(),
                "duration" to duration.toPlainTextRequestBody(),
            )
            // Unlike submitThenGetQuestion, the audio file here is mandatory. It uses the same
            // "audioFile" form-field name and takes the file's name as the filename.
            val part = MultipartBody.Part.createFormData(
                "audioFile",
                audioFile.name,
                audioFile.asRequestBody()
            )
            apiService.getOralEvaluate(map, part)
        }
    }
}
