package app.api2

import androidx.collection.arrayMapOf
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveDetailListEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveRoomEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.LivingStateEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

/**
 * 直播API
 */
object LiveApi {

    /**
     * 预约直播课
     */
    suspend fun getLiveChatStatus(livechatId: String): IxrotorResp<Any> {
        // Despite the method name, this calls reserveLiveChat, which books the live class for the
        // given livechatId.
        return getService().reserveLiveChat(arrayMapOf("livechatId" to livechatId))
    }

    /**
     * 获取直播课列表
     */
    suspend fun getLiveDetailList(): IxrotorResp<LiveDetailListEntity> {
        // Always fetches page 1 with size 99, so any items past 99 are never requested.
        return getService().getLiveChatList(arrayMapOf("page" to 1, "size" to 99))
    }

    /**
     * 获取直播卡片
     */
    suspend fun getLiveCard(): IxrotorResp<LiveCardEntity> {
        // The current time in milliseconds is passed to the recommendation call.
        return getService().getLiveRecommendation(System.currentTimeMillis())
    }

    /**
     * 获取直播间信息
     */
    suspend fun getLiveRoom(livechatId: String): IxrotorResp<LiveRoomEntity> =
        getService().getLiveChatRoom(arrayMapOf("livechatId" to livechatId))

    /**
     * Builds a new service through RetrofitBox on every call; nothing is cached.
     */
    fun getService(): app.api.LiveApi = RetrofitBox.createApi(app.api.LiveApi::class.java)

    /**
     * 获取直播状态
     */
    suspend fun getLivingState(): IxrotorResp<LivingStateEntity> = getService().getLivingState()

    /**
     * 获取回放列表（分页）; size defaults to 99.
     */
    suspend fun getPlaybackList(
        categoryId: String?,
        page: Int,
        size: Int = 99,
    ): IxrotorResp<List<LiveDetailListEntity.Playback>> =
        getService().getLivePlaybackList(arrayMapOf("categoryId" to categoryId, "page" to page, "size" to size))

    /**
     * 获取视频分类
     */
    suspend fun getVideoCategories(): IxrotorResp<List<VideoCategoryEntity>> {
        // The type is left at the interface's default.
        return getService().getVideoCategoriesV2()
    }
}
