package app.api

import com.cyvarix.taoliapp.feat.domain.entity.HanziEntity
import com.cyvarix.taoliapp.feat.domain.entity.MyWordbookListEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceEvaluationBean
import com.cyvarix.taoliapp.feat.domain.entity.TaskPartinResultModel
import com.cyvarix.taoliapp.feat.domain.entity.WordTaskDailyEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookListWrapperEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookStudyWordEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookTableWordEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * These are suspend Retrofit endpoints mostly under /course. The last method posts to the /video
 * path on the same host.
 */
interface WordbookService2 {
    /**
     * This is a GET that changes server state, so it must not be retried blindly by any caching or
     * retry layer that assumes GETs are idempotent.
     */
    @GET("/course/app-api/v1/books-punch/joinChallenge")
    suspend fun joinChallenge(@Query("task_code") taskCode: String): IxrotorResp<TaskPartinResultModel>

    @POST("/course/app-api/v1/books-punch/challengeRecordByDay")
    suspend fun getChallengeRecordByDay(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<WordTaskDailyEntity>

    @POST("/course/app-api/v1/books-punch/challengeRecord")
    suspend fun getChallengeRecord(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<WordTaskDailyEntity>

    /**
     * The URL is supplied whole at call time. An absolute URL replaces the base URL, and the
     * response is decoded straight into HanziEntity, without the IxrotorResp wrapper the other
     * methods use.
     */
    @GET
    suspend fun getHanzi(@Url url: String): HanziEntity

    /**
     * Both queries are URL-encoded by Retrofit, so sentences may contain spaces or non-ASCII text.
     */
    @GET("/behavior/app-api/v1/words/sound-generate")
    suspend fun getSoundGenerate(@Query("sentences") sentences: String, @Query("voiceName") voiceName: String): IxrotorResp<Any>

    @POST("/course/app-api/v1/books/vocabulary")
    suspend fun getVocabulary(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<WordbookTableWordEntity>>

    /**
     * 获取生词本列表
     *
     * @param body parameters in the request body
     * @return response body
     */
    @POST("/course/app-api/v1/books/list")
    suspend fun getBookList(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<WordbookListWrapperEntity>>

    /**
     * The hash value is sent as a long query parameter alongside the book id.
     */
    @GET("/course/app-api/v1/books/detail")
    suspend fun getBookDetail(@Query("id") id: String, @Query("hash") hash: Long): IxrotorResp<WordbookEntity>

    @POST("/course/app-api/v1/books/words/collect")
    suspend fun collectWords(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * This shares its path with getBookWordsByType but also sends isRecommendNewWords. The ints
     * are sent as their decimal strings.
     */
    @GET("/course/app-api/v1/books/words")
    suspend fun getBookWords(@Query("id") id: String, @Query("isRecommendNewWords") isRecommendNewWords: Int, @Query("type") type: Int): IxrotorResp<List<WordbookStudyWordEntity>>

    /**
     * This is the same endpoint as getBookWords, without the isRecommendNewWords query.
     */
    @GET("/course/app-api/v1/books/words")
    suspend fun getBookWordsByType(@Query("id") id: String, @Query("type") type: Int): IxrotorResp<List<WordbookStudyWordEntity>>

    @POST("/course/app-api/v1/books/remove")
    suspend fun removeBook(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * The formData entries and recordingParts are sent as one multipart body. The recording part
     * carries its own name and filename.
     */
    @Multipart
    @POST("/course/app-api/v1/repeat/word/read")
    suspend fun submitWordRead(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Part part: MultipartBody.Part): IxrotorResp<WordbookEvaluateResultEntity>

    /**
     * Like the other write calls here, the body map is serialized as JSON by the converter, and
     * keys must match what the server reads.
     */
    @POST("/course/app-api/v1/books/words/pass")
    suspend fun passWords(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/course/app-api/v1/books/reset")
    suspend fun resetBook(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/course/app-api/v1/books/progress")
    suspend fun updateBookProgress(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/course/app-api/v1/books/word/write-report")
    suspend fun writeWordReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/course/app-api/v1/books/my-list")
    suspend fun getMyBookList(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<MyWordbookListEntity>>

    @POST("/course/app-api/v1/books/generate")
    suspend fun generateBookReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<WordbookReportEntity>

    /**
     * This lives in the wordbook interface, but the path targets the video service. The audio part
     * and formData go as one multipart request.
     */
    @Multipart
    @POST("/video/app-api/v2/video-info/aacToMp3AndSentenceEvaluation")
    suspend fun evaluateSentenceAudio(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Part part: MultipartBody.Part): IxrotorResp<SentenceEvaluationBean>

    @GET("/course/app-api/v1/books/count")
    suspend fun getWordbookCount(): IxrotorResp<Int>

    @GET("/course/app-api/v1/books/status")
    suspend fun checkWordbookStatus(): IxrotorResp<Boolean>

    @POST("/course/app-api/v1/books/word/edit")
    suspend fun editWord(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>
}
