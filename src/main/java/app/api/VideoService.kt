package app.api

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
 * This holds suspend Retrofit endpoints for the video service. Every path is root-relative, so the
 * base URL only supplies the scheme and host.
 */
interface VideoService {
    /**
     * Callers may omit type; it is then sent as type=0.
     */
    @GET("/video/app-api/v2/video-recommended/collection/{id}")
    suspend fun getVideoCollection(@Path("id") id: String, @Query("type") type: Int = 0): IxrotorResp<List<VideoEntity>>

    @POST("/video/app-api/v1/video/collect/collect")
    suspend fun collectVideo(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/video/app-api/v2/video-info/random-list")
    suspend fun getVideosByIds(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<VideoEntity>>

    /**
     * This shares its path with getVideoTagsByType. This variant sends no type query at all.
     */
    @GET("/video/app-api/v2/video/tags")
    suspend fun getVideoCategories(): IxrotorResp<List<VideoCategoryEntity>>

    @POST("/video/app-api/v2/video/list")
    suspend fun getVideosByCategory(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<VideoEntity>>

    @POST("/video/app-api/v2/video-info/app/report-video-viewing-duration")
    suspend fun reportViewingDuration(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<VideoEntity>

    @GET("/video/app-api/v2/type/info-list")
    suspend fun getVideoCategoriesByParent(@Query("purpose") purpose: Int): IxrotorResp<List<VideoCategoryEntity>>

    @POST("/video/app-api/v2/video-recommended/app/page")
    suspend fun getFilteredVideos(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<VideoEntity>>

    @POST("/video/app-api/v2/video-info/dubbing-info")
    suspend fun getVideoDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<VideoEntity>

    /**
     * The server sees the same URL as getVideoTags, plus a type query. A null tagType would make
     * Retrofit drop the parameter entirely.
     */
    @GET("/video/app-api/v2/video/tags")
    suspend fun getVideoTags(@Query("type") type: String): IxrotorResp<List<VideoCategoryEntity>>

    @POST("/video/app-api/v2/video/like")
    suspend fun recordVideoOperation(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/video/app-api/v2/video-info/app/get")
    suspend fun getVideo(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<VideoEntity>

    @POST("/video/app-api/v2/video-info/app/report-video-indicator-data")
    suspend fun reportIndicator(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * The response carries an Integer payload, unlike the other write calls here, which return
     * Any.
     */
    @POST("/video/app-api/v2/video/share")
    suspend fun shareVideo(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Int>

    /**
     * This takes no parameters, so any per-user scoping has to come from headers added outside
     * this interface.
     */
    @GET("/video/app-api/v2/video-info/duration/whether-remains")
    suspend fun getVisibleDuration(): IxrotorResp<VisibleDurationEntity>

    @POST("/video/app-api/v2/video-info/finish")
    suspend fun markVideoFinished(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/video/app-api/v2/video/like-count")
    suspend fun getVideoLikeCount(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Int>
}
