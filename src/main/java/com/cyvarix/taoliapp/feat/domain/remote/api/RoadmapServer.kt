/*
 * Declares Retrofit endpoints for prizes under /oper and for the learning route under /roadmap.
 * The route calls cover levels, station intros, units, grades, chapter words, collection, duration
 * reports, feedback and chapter reports. Stations and chapters are addressed by string ids in the
 * path, and some calls also pass an integer user hash as a query parameter.
 */
package com.cyvarix.taoliapp.feat.domain.remote.api

import com.cyvarix.taoliapp.feat.domain.entity.PkgPropEntity
import com.cyvarix.taoliapp.feat.domain.entity.PractiseEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapUnitEntity
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.StationIntroEntity
import com.cyvarix.taoliapp.feat.domain.entity.StationReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 学习路线相关数据服务
 */
@JvmSuppressWildcards
interface RoadmapServer {

    @GET("/oper/app-api/v1/prize/list")
    suspend fun getPkgList(): IxrotorResp<List<PkgPropEntity>>

    @POST("/oper/app-api/v1/prize/receive")
    suspend fun takePrize(@Body params: Map<String, Any>): IxrotorResp<Any>

    /**
     * Requests the same path as getRoadmaps, but decodes the reply as a list of PractiseEntity
     * instead of RoadmapEntity.
     */
    @GET("/roadmap/app-api/v2/level/all/list")
    suspend fun getPractices(): IxrotorResp<List<PractiseEntity>>

    @POST("/roadmap/app-api/v1/chapter/detail")
    suspend fun getStationIntro(@Body map: Map<String, Any>): IxrotorResp<StationIntroEntity>

    /**
     * Both values reach the URL. For example, getUnits("12", 345) requests
     * /roadmap/app-api/v2/station/12?hash=345, with the id URL-encoded first.
     */
    @GET("/roadmap/app-api/v2/station/{id}")
    suspend fun getUnits(@Path("id") id: String, @Query("hash") userIdHash: Int): IxrotorResp<List<RoadmapUnitEntity>>


    /**
     * 根据章节编号获取单元单词列表
     */
    @GET("/roadmap/app-api/v1/chapter/words/{chapterId}")
    suspend fun getStationChannel(@Path("chapterId") chapterId: String): IxrotorResp<List<RxChannelEpisodeEntity>>


    /**
     * 更新单词学习状态
     */
    @POST("/roadmap/app-api/v1/study/word")
    suspend fun updateChannelEpisodeState(@Body map: Map<String, Any>): IxrotorResp<Any>

    /**
     * Sends only the hash query parameter, so getGrades(345) requests
     * /roadmap/app-api/v2/station/grade?hash=345.
     */
    @GET("/roadmap/app-api/v2/station/grade")
    suspend fun getGrades(@Query("hash") userIdHash: Int): IxrotorResp<List<IxrotorGradeEntity>>

    /**
     * 获取路线列表
     */
    @GET("/roadmap/app-api/v2/level/all/list")
    suspend fun getRoadmaps(): IxrotorResp<List<RoadmapEntity>>

    /**
     * Toggles collection through a map body, and the result is decoded as a Boolean.
     */
    @POST("/roadmap/app-api/v1/collect/change")
    suspend fun collectStation(@Body map: Map<String, Any>): IxrotorResp<Boolean>

    @POST("/roadmap/app-api/v2/report")
    suspend fun reportChannelDuration(@Body map: Map<String, Any>): IxrotorResp<Boolean>

    //region 反馈接口

    @POST("/roadmap/app-api/v1/feedback/report")
    suspend fun feedback(@Body params: Map<String, Any>): IxrotorResp<Any>

    // 获取学习单报告
    @POST("/roadmap/app-api/v1/chapter/add/report")
    suspend fun generateReport(@Body params: Map<String, Any>): IxrotorResp<String>

    /**
     * Posts to a different path from generateReport and decodes a StationReportEntity rather than
     * a String.
     */
    @POST("/roadmap/app-api/v1/chapter/generate")
    suspend fun generateReportV2(@Body params: Map<String, Any>): IxrotorResp<StationReportEntity>

    //endregion
}
