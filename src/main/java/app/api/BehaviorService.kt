/*
 * Declares suspend Retrofit calls, each returning IxrotorResp typed with an entity. A call runs
 * inside a coroutine and returns once the response is read, and a non-2xx status surfaces as an
 * HttpException rather than a value. Most POST calls take their fields as an untyped map that
 * becomes the request body; GET calls send their values as query parameters. Every path begins
 * with '/', so Retrofit resolves it against the host of the base URL alone and drops any path the
 * base URL carries. The paths fall under two prefixes, /behavior and /video.
 */
package app.api

import com.cyvarix.taoliapp.feat.domain.entity.CollectedVideoEntity
import com.cyvarix.taoliapp.feat.domain.entity.DubberEntity
import com.cyvarix.taoliapp.feat.domain.entity.EvaluateHistoryEntity
import com.cyvarix.taoliapp.feat.domain.entity.EvaluationGradeEntity
import com.cyvarix.taoliapp.feat.domain.entity.EvaluationReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.FavoriteWordEntity
import com.cyvarix.taoliapp.feat.domain.entity.GradeScoreEntity
import com.cyvarix.taoliapp.feat.domain.entity.HomeStudyDataEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceEvaluationBean
import com.cyvarix.taoliapp.feat.domain.entity.StudyDataEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyDurationEntity
import com.cyvarix.taoliapp.feat.domain.entity.TodayStudyDataEntity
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
import retrofit2.http.QueryMap

/**
 * The behaviour service: study records, evaluation, collections and dubbing, as BehaviorRepository
 * calls it.
 */
interface BehaviorService {
    @POST("/behavior/app-api/v1/study/update-latest-chinese-test")
    suspend fun submitChineseTestName(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/behavior/app-api/v1/study/evaluation-duration")
    suspend fun submitEvaluationDuration(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<EvaluationReportEntity>

    @POST("/video/app-api/v1/video/collect/collect")
    suspend fun collectVideo(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * In a multipart call each map key becomes the name of a form-data part whose content is its
     * RequestBody, and the Part is added as built, with the headers it was created with.
     */
    @Multipart
    @POST("/behavior/app-api/v1/read-video/get-evaluate")
    suspend fun uploadSentenceAudio(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part part: MultipartBody.Part,
    ): IxrotorResp<SentenceEvaluationBean>

    @POST("/behavior/app-api/v1/collect/list")
    suspend fun getFavoriteWords(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<FavoriteWordEntity>>

    /**
     * Paging goes in the query and filters in the body: pageSize 20 and pageNum 1 post to
     * /video/app-api/v1/video/collect/list?pageSize=20&pageNum=1.
     */
    @POST("/video/app-api/v1/video/collect/list")
    suspend fun getCollectedVideos(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): IxrotorResp<List<CollectedVideoEntity>>

    @POST("/behavior/app-api/v1/read-video/get-work-list")
    suspend fun getDubberList(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<DubberEntity>>

    @GET("/behavior/app-api/v1/study/raw-string")
    suspend fun getRawString(): IxrotorResp<String>

    @POST("/behavior/app-api/v1/evaluation/history")
    suspend fun getEvaluateHistory(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<EvaluateHistoryEntity>>

    /**
     * requestId is URL-encoded into the query, so a space is sent as %20.
     */
    @GET("/behavior/app-api/v1/evaluation/report")
    suspend fun getEvaluationReport(@Query("requestId") requestId: String): IxrotorResp<EvaluationReportEntity>

    /**
     * gradeType is sent as decimal text, for example gradeType=2.
     */
    @GET("/behavior/app-api/v2/chinese-grade/get-grade-score")
    suspend fun getGradeScores(@Query("gradeType") gradeType: Int): IxrotorResp<List<GradeScoreEntity>>

    @GET("/behavior/app-api/v1/study/home-statistics")
    suspend fun getHomeStudyData(): IxrotorResp<HomeStudyDataEntity>

    @GET("/behavior/app-api/v1/study/study-data")
    suspend fun getStudyData(): IxrotorResp<StudyDataEntity>

    @GET("/behavior/app-api/v1/study/me")
    suspend fun getTodayStudyData(): IxrotorResp<TodayStudyDataEntity>

    @POST("/behavior/app-api/v2/translate/word")
    suspend fun getSegmentCap(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<SegmentCapEntity>

    @POST("/behavior/app-api/v1/study/update-study-target")
    suspend fun updateTargetGrade(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * Posts to update-user-grade and reads the reply as EvaluationGradeEntity.
     */
    @POST("/behavior/app-api/v1/study/update-user-grade")
    suspend fun getEvaluationGrade(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<EvaluationGradeEntity>

    /**
     * A GET: every map entry becomes a query parameter through its value's toString, and a null
     * value makes Retrofit throw before any request is sent.
     */
    @GET("/behavior/app-api/v1/study/calculate-study-time")
    suspend fun updateStudyTargetForDuration(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<StudyDurationEntity>

    @POST("/behavior/app-api/v1/collect/collect")
    suspend fun favoriteWord(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/behavior/app-api/v1/collect/remove")
    suspend fun removeFavoriteWords(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/behavior/app-api/v1/read-video/generate-work")
    suspend fun getDubber(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<DubberEntity>
}
