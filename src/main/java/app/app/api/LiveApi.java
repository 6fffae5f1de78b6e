package app.api;

import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity;
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardEntity;
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveDetailListEntity;
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveRoomEntity;
import com.cyvarix.taoliapp.feat.domain.entity.live.LivingStateEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 直播相关接口
 */
public interface LiveApi {

    /**
     * 获取直播签到状态
     */
    @GET("/live/app-api/v2/live-sign-state")
    @Nullable
    Object getLivingState(@NotNull Continuation<? super IxrotorResp<LivingStateEntity>> continuation);

    /**
     * 推荐直播
     */
    @GET("/live/app-api/v2/live-recommendation-detail")
    @Nullable
    Object getLiveRecommendation(@Query("hash") long hash,
            @NotNull Continuation<? super IxrotorResp<LiveCardEntity>> continuation);


    /**
     * 视频分类
     */
    @GET("/video/app-api/v2/video/tags")
    @Nullable
    Object getVideoCategoriesV2(@Query("type") @NotNull String type,
            @NotNull Continuation<? super IxrotorResp<List<VideoCategoryEntity>>> continuation);


    /**
     * 直播间列表
     */
    @POST("/live/app-api/v2/livechat/list")
    @Nullable
    Object getLiveChatList(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<LiveDetailListEntity>> continuation);


    /**
     * 直播回放列表
     */
    @POST("/live/app-api/v2/livechat/playback/list")
    @Nullable
    Object getLivePlaybackList(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<List<LiveDetailListEntity.Playback>>> continuation);


    /**
     * 预约直播
     */
    @POST("/live/app-api/v1/livechat/reserve")
    @Nullable
    Object reserveLiveChat(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<Object>> continuation);


    /**
     * 获取直播间详情
     */
    @POST("/live/app-api/v1/livechat/room")
    @Nullable
    Object getLiveChatRoom(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<LiveRoomEntity>> continuation);

    /**
     * Hand-written counterpart of the Kotlin default-argument helper for getVideoCategoriesV2.
     * Java callers use it to get the default value for the type argument.
     */
    final class DefaultImpls {
        /**
         * 默认参数：mask 第一位置位时 type 取 "live_chat"
         */
        public static Object getVideoCategoriesV2$default(LiveApi api, String type, Continuation continuation,
                int mask, Object marker) {
            // A non-null marker means the call came through a super call with default arguments.
            // That form is rejected here, as Kotlin does for interface defaults.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVideoCategoriesV2");
            }
            // When bit 0 of mask is set, the type argument was omitted, so "live_chat" is used in
            // its place. For example, mask 1 sends type=live_chat, and mask 0 sends the caller's
            // type unchanged. No other bits are read.
            return api.getVideoCategoriesV2((mask & 1) != 0 ? "live_chat" : type, continuation);
        }
    }
}
