/*
 * Declares Retrofit endpoints for the video service. They fetch random, category-based and
 * playlist videos, single video and dubbing details, and categories by purpose. They also collect
 * videos, report indicators and viewing duration, and check remaining visible duration. Lookups by
 * id use either a path variable (getPlaylist) or a map body (getVideo, getDubber).
 */
package com.cyvarix.taoliapp.feat.domain.remote.api

import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.domain.entity.VisibleDurationEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps the Map parameters free of wildcard types in the Java signatures that Retrofit reads.
 */
@JvmSuppressWildcards
interface VideoServer {

    //获取随机视频列表
    @POST("/video/app-api/v2/video-info/random-list")
    suspend fun randomVideos(@Body params: Map<String, Any>): IxrotorResp<List<VideoEntity>>

    //查询视频列表 根据视频分类获取视频
    @POST("/video/app-api/v2/video-recommended/app/page")
    suspend fun getVideoList(@Body params: Map<String, Any?>): IxrotorResp<List<VideoEntity>>

    //查询视频列表 根据栏目编号获取视频列表
    @GET("/video/app-api/v2/video-recommended/collection/{id}")
    suspend fun getPlaylist(@Path("id") id: String): IxrotorResp<List<VideoEntity>>

    //根据视频编号获取视频信息
    @POST("/video/app-api/v2/video-info/app/get")
    suspend fun getVideo(@Body params: Map<String, Any>): IxrotorResp<VideoEntity>

    //根据视频编号获取视频配音信息
    @POST("/video/app-api/v2/video-info/dubbing-info")
    suspend fun getDubber(@Body params: Map<String, Any>): IxrotorResp<VideoEntity>

    //收取或取消收藏视频
    @POST("/video/app-api/v1/video/collect/collect")
    suspend fun collectVideo(@Body params: Map<String, Any>): IxrotorResp<Any>

    //根据用途获取视频分类列表
    @GET("/video/app-api/v2/type/info-list")
    suspend fun getVideoCategories(@Query("purpose") purpose: Int): IxrotorResp<List<VideoCategoryEntity>>

    /**
     * 提交视频指标数据
     */
    @POST("/video/app-api/v2/video-info/app/report-video-indicator-data")
    suspend fun reportVideoIndicator(@Body params: Map<String, Any>): IxrotorResp<Any>

    //查询可见时长 无参

    @GET("/video/app-api/v2/video-info/duration/whether-remains")
    suspend fun getVisibleDuration(): IxrotorResp<VisibleDurationEntity>

    /**
     * Posts the viewing-duration map and, unlike reportVideoIndicator, decodes the reply as a
     * VideoEntity rather than Any.
     */
    @POST("/video/app-api/v2/video-info/app/report-video-viewing-duration")
    suspend fun reportVisitDuration(@Body params: Map<String, Any>): IxrotorResp<VideoEntity>

}
