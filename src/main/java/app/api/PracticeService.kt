/*
 * Declares suspending Retrofit calls for practice content and speech evaluation. JSON bodies come
 * from loosely typed maps, and multipart calls pair named text parts with one file part.
 */
package app.api

import com.cyvarix.taoliapp.feat.domain.entity.EvaluatePracticeEntity
import com.cyvarix.taoliapp.feat.domain.entity.PracticeEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * Multipart calls send each entry of a PartMap as its own named form part, next to a single Part
 * argument.
 */
interface PracticeService {
    /**
     * The file part is non-null here, unlike in getEvaluationQuestion.
     */
    @Multipart
    @POST("/exercise/app-api/v1/custom/evaluate")
    suspend fun evaluateCustomPractice(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Part part: MultipartBody.Part): IxrotorResp<SentenceCapEntity>

    /**
     * Retrofit URL-encodes the id before it fills the path segment, so a slash in it does not add
     * a segment.
     */
    @GET("/exercise/app-api/v1/custom/{id}")
    suspend fun getCustomPractice(@Path("id") id: String): IxrotorResp<List<PracticeEntity>>

    @POST("/question/app-api/v1/question/question-list")
    suspend fun getQuestionList(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<PracticeEntity>>

    /**
     * The file part defaults to null. Retrofit then leaves it out, so the request carries only the
     * PartMap fields.
     */
    @Multipart
    @POST("/question/app-api/v1/question/get-evaluation-question")
    suspend fun getEvaluationQuestion(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Part part: MultipartBody.Part? = null): IxrotorResp<EvaluatePracticeEntity>

    @POST("/exercise/app-api/v1/custom/update")
    suspend fun updateCustomPractice(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/question/app-api/v1/question/detail-list")
    suspend fun getDetailList(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<PracticeEntity>>

    /**
     * Shares the PracticeEntity list response with getQuestionList, getDetailList and
     * getCustomPractice, so a change to that entity's fields affects all four.
     */
    @POST("/exercise/app-api/v1/custom/question")
    suspend fun getCustomQuestions(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<PracticeEntity>>
}
