/*
 * Declares the Retrofit endpoints under /behavior/app-api. They cover study statistics, grade,
 * goal and test updates, dubbing works, speech evaluation, word collection and word translation.
 * Each method maps one HTTP request. A Map argument is turned into the request body, or the query
 * string for getStudyTime, by the converter configured on the Retrofit instance. The reply is
 * decoded into IxrotorResp carrying the named entity type. The methods share no state here and can
 * be called in any order. The shape of each request is set only by the keys callers put in their
 * maps.
 */
package com.cyvarix.taoliapp.feat.domain.remote.api

import com.cyvarix.taoliapp.feat.domain.entity.DubberEntity
import com.cyvarix.taoliapp.feat.domain.entity.EvaluationGradeEntity
import com.cyvarix.taoliapp.feat.domain.entity.GradeScoreEntity
import com.cyvarix.taoliapp.feat.domain.entity.HomeStudyDataEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyDataEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyDurationEntity
import com.cyvarix.taoliapp.feat.domain.entity.TodayStudyDataEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * All paths start with "/", so Retrofit resolves them against the host root and drops any path
 * segment in the base URL. Each call is a suspend function; a non-2xx status throws HttpException
 * instead of returning a IxrotorResp.
 */
@JvmSuppressWildcards
interface BehaviorServer {

    // 获取首页学习数据
    @GET("/behavior/app-api/v1/study/home-statistics")
    suspend fun getHomeStudyData(): IxrotorResp<HomeStudyDataEntity>

    // 获取学习数据
    @GET("/behavior/app-api/v1/study/study-data")
    suspend fun getStudyData(): IxrotorResp<StudyDataEntity>

    // 获取当日学习数据
    @GET("/behavior/app-api/v1/study/me")
    suspend fun getTodayStudyData(): IxrotorResp<TodayStudyDataEntity>

    /**
     * 更新用户年级
     */
    @POST("/behavior/app-api/v1/study/update-user-grade")
    suspend fun updateUserGrade(@Body map: Map<String, Any?>): IxrotorResp<EvaluationGradeEntity>

    /**
     * 更新用户学习目标
     */
    @POST("/behavior/app-api/v1/study/update-study-target")
    suspend fun updateStudyTarget(@Body map: Map<String, Any?>): IxrotorResp<Any>

    /**
     * 更新用户水平测试
     */
    @POST("/behavior/app-api/v1/study/update-latest-chinese-test")
    suspend fun updateLatestChineseTest(@Body map: Map<String, Any?>): IxrotorResp<Any>

    /**
     * 实时查询真实学习时长
     */
    @GET("/behavior/app-api/v1/study/calculate-study-time")
    suspend fun getStudyTime(@QueryMap map: Map<String, Any?>): IxrotorResp<StudyDurationEntity>

    /**
     * 获取年级评估结果
     */
    @GET("/behavior/app-api/v2/chinese-grade/get-grade-score")
    suspend fun getGradeScore(@Query("gradeType") gradeType: Int): IxrotorResp<List<GradeScoreEntity>>

    //region AI Dubber

    // 获取配音列表
    @POST("/behavior/app-api/v1/read-video/get-work-list")
    suspend fun getDubbers(@Body params: Map<String, Any>): IxrotorResp<List<DubberEntity>>

    /**
     * Posts the params map and decodes a single DubberEntity for the created work. getDubbers, on
     * a different path, decodes a list of the same type.
     */
    @POST("/behavior/app-api/v1/read-video/generate-work")
    suspend fun generateDubber(@Body params: Map<String, Any>): IxrotorResp<DubberEntity>

    @HTTP(method = "DELETE", path = "/behavior/app-api/v1/read-video/delete", hasBody = true)
    suspend fun deleteDubbers(@Body params: Map<String, Any>): IxrotorResp<Any>

    // 开口说评测
    @Multipart
    @POST("/behavior/app-api/v1/read-video/get-evaluate")
    suspend fun evaluateSpeak(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part audioFile: MultipartBody.Part
    ): IxrotorResp<SentenceCapEntity>
    //endregion

    /**
     * 收取生单词
     */
    @POST("/behavior/app-api/v1/collect/collect")
    suspend fun collectWord(@Body map: Map<String, Any>): IxrotorResp<Any>

    /**
     * 查询分词翻译
     */
    @POST("/behavior/app-api/v2/translate/word")
    suspend fun translateWord(@Body map: Map<String, Any>): IxrotorResp<SegmentCapEntity>

}
