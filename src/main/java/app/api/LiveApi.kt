package app.api

import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveDetailListEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveRoomEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.LivingStateEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 直播相关接口
 */
interface LiveApi {
    /**
     * 获取直播签到状态
     */
    @GET("/live/app-api/v2/live-sign-state")
    suspend fun getLivingState(): IxrotorResp<LivingStateEntity>

    /**
     * 推荐直播
     */
    @GET("/live/app-api/v2/live-recommendation-detail")
    suspend fun getLiveRecommendation(@Query("hash") hash: Long): IxrotorResp<LiveCardEntity>

    /**
     * 视频分类
     */
    @GET("/video/app-api/v2/video/tags")
    suspend fun getVideoCategoriesV2(@Query("type") type: String = "live_chat"): IxrotorResp<List<VideoCategoryEntity>>

    /**
     * 直播间列表
     */
    @POST("/live/app-api/v2/livechat/list")
    suspend fun getLiveChatList(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<LiveDetailListEntity>

    /**
     * 直播回放列表
     */
    @POST("/live/app-api/v2/livechat/playback/list")
    suspend fun getLivePlaybackList(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<LiveDetailListEntity.Playback>>

    /**
     * 预约直播
     */
    @POST("/live/app-api/v1/livechat/reserve")
    suspend fun reserveLiveChat(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * 获取直播间详情
     */
    @POST("/live/app-api/v1/livechat/room")
    suspend fun getLiveChatRoom(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<LiveRoomEntity>
}
