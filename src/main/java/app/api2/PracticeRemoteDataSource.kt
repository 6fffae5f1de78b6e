package app.api2

import androidx.collection.arrayMapOf
import app.api.PracticeService
import app.data.toRequestBody
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.entity.EvaluatePracticeEntity
import com.cyvarix.taoliapp.feat.domain.entity.PracticeEntity
import com.cyvarix.taoliapp.feat.domain.entity.PracticeSubmitEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object PracticeRemoteDataSource {

    // The service is built on first getApi call and reused after that, unlike
    // WordbookRemoteDataSource, which asks RetrofitBox again on every call.
    val apiHolder: Lazy<PracticeService> = lazy { createApi() }

    fun createApi(): PracticeService = RetrofitBox.createApi(PracticeService::class.java)

    fun getApi(): PracticeService = apiHolder.value

    suspend fun uploadSentenceCapture(id: String, isSentence: Boolean, file: File, duration: Long): IxrotorResp<SentenceCapEntity> {
        // Category is 1 when isSentence is true and 2 otherwise; id, category and duration go as
        // multipart text parts next to the audio file.
        return getApi().evaluateCustomPractice(
            arrayMapOf(
                "id" to id.toRequestBody(),
                "category" to (if (isSentence) 1 else 2).toRequestBody(),
                "duration" to duration.toRequestBody(),
            ),
            MultipartBody.Part.createFormData("audioFile", file.name, file.asRequestBody(null)),
        )
    }

    /**
     * With isDirect set, isCorrect is ignored and answerType 1 is sent with no status; with
     * isDirect clear and isCorrect null, only useType and requestId go out.
     */
    suspend fun submitEvaluation(
        requestId: String,
        questionId: String? = null,
        isDirect: Boolean = false,
        isCorrect: Boolean? = null,
    ): IxrotorResp<EvaluatePracticeEntity> {
        val params = arrayMapOf<String, RequestBody>("useType" to 4.toRequestBody(), "requestId" to requestId.toRequestBody())
        // A null question id is sent as 0 instead of being left out, but it is only put into the
        // map by the two branches below.
        val question = (questionId ?: 0L).toRequestBody()
        if (isDirect) {
            params["questionId"] = question
            params["answerType"] = 1.toRequestBody()
        } else if (isCorrect != null) {
            params["questionId"] = question
            // status is 1 for a correct answer and 2 for a wrong one.
            params["status"] = (if (isCorrect) 1 else 2).toRequestBody()
        }
        // No file part is sent with this evaluation.
        return getApi().getEvaluationQuestion(params)
    }

    suspend fun fetchPracticeDetail(id: String): IxrotorResp<List<PracticeEntity>> = getApi().getCustomPractice(id)

    /** The type is optional; without it the type key is left out of the query entirely. */
    suspend fun fetchPracticeList(id: String, relatedId: String, type: Int? = null): IxrotorResp<List<PracticeEntity>> {
        val params = arrayMapOf<String, Any>("id" to id, "relatedId" to relatedId)
        // The type is sent as its decimal string, for example 3 becomes "3".
        if (type != null) {
            params["type"] = type.toString()
        }
        return getApi().getCustomQuestions(params)
    }

    suspend fun fetchPracticesByIds(ids: List<String>): IxrotorResp<List<PracticeEntity>> {
        // Always asks for page 0 with size 99, so at most 99 entries come back for one call even
        // when more ids are given.
        return getApi().getDetailList(arrayMapOf("ids" to ids, "page" to 0, "size" to 99, "purpose" to 0))
    }

    suspend fun fetchPracticesByIdsV2(ids: List<String>): IxrotorResp<List<PracticeEntity>> {
        // Same query as fetchPracticesByIds, sent to getQuestionList instead of getDetailList.
        return getApi().getQuestionList(arrayMapOf("ids" to ids, "page" to 0, "size" to 99, "purpose" to 0))
    }

    suspend fun fetchPracticeByIdAlt(id: String): IxrotorResp<List<PracticeEntity>> = getApi().getCustomPractice(id)

    /**
     * Picks the answer kind from whichever input is present: a voice answer, an option, a list of
     * answers or a recorded pronunciation; null when none is.
     */
    suspend fun submitPracticeAnswer(
        requestId: String,
        questionId: String,
        isVoice: Boolean = false,
        optionId: String = "",
        answers: List<String> = emptyList(),
        duration: Long = 0L,
        file: File? = null,
    ): IxrotorResp<EvaluatePracticeEntity>? = when {
        isVoice -> submitVoiceAnswer(requestId, questionId)
        optionId.isNotEmpty() -> submitOptionAnswer(requestId, questionId, optionId)
        answers.isNotEmpty() -> submitAnswerList(requestId, questionId, answers)
        duration > 0 && file != null -> uploadPronunciation(requestId, questionId, duration, file)
        else -> null
    }

    suspend fun submitAnswerList(requestId: String, questionId: String, answers: List<String>): IxrotorResp<EvaluatePracticeEntity> {
        // The list is joined with commas, for example ["a", "b"] becomes "a,b"; an empty list
        // gives an empty string.
        return getApi().getEvaluationQuestion(
            arrayMapOf(
                "useType" to 4.toRequestBody(),
                "requestId" to requestId.toRequestBody(),
                "questionId" to questionId.toRequestBody(),
                "answerList" to answers.joinToString(",").toRequestBody(),
            )
        )
    }

    suspend fun submitOptionAnswer(requestId: String, questionId: String, optionId: String): IxrotorResp<EvaluatePracticeEntity> =
        getApi().getEvaluationQuestion(
            arrayMapOf(
                "useType" to 4.toRequestBody(),
                "requestId" to requestId.toRequestBody(),
                "questionId" to questionId.toRequestBody(),
                "optionId" to optionId.toRequestBody(),
            )
        )

    suspend fun uploadPronunciation(requestId: String, questionId: String, duration: Long, file: File): IxrotorResp<EvaluatePracticeEntity> {
        // The audio goes as a multipart part named audioFile with its duration beside it.
        return getApi().getEvaluationQuestion(
            arrayMapOf(
                "useType" to 4.toRequestBody(),
                "requestId" to requestId.toRequestBody(),
                "questionId" to questionId.toRequestBody(),
                "pronunciationDuration" to duration.toRequestBody(),
            ),
            MultipartBody.Part.createFormData("audioFile", file.name, file.asRequestBody(null)),
        )
    }

    suspend fun submitPractices(answers: List<PracticeSubmitEntity>): IxrotorResp<Any> =
        getApi().updateCustomPractice(arrayMapOf("answers" to answers))

    suspend fun submitVoiceAnswer(requestId: String, questionId: String): IxrotorResp<EvaluatePracticeEntity> =
        getApi().getEvaluationQuestion(
            arrayMapOf(
                "useType" to 4.toRequestBody(),
                "requestId" to requestId.toRequestBody(),
                "questionId" to questionId.toRequestBody(),
                "answerType" to 1.toRequestBody(),
            )
        )
}
