package app.api2;

import androidx.collection.ArrayMapKt;

import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity;
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardEntity;
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveDetailListEntity;
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveRoomEntity;
import com.cyvarix.taoliapp.feat.domain.entity.live.LivingStateEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;

import kotlin.coroutines.Continuation;

import params.ParamConverter;

import app.net.RetrofitBox;

import lang.PairFactory;

/**
 * 直播API
 */
public final class LiveApi {

    /**
     * Shared singleton; the private constructor keeps this the only instance.
     */
    public static final LiveApi INSTANCE = new LiveApi();

    private LiveApi() {
    }

    /**
     * Bit 4 marks size as omitted, in which case size defaults to 99; page and categoryId are
     * always passed explicitly.
     */
    public static /* synthetic */ Object getPlaybackList$default(LiveApi liveApi, String str, int i, int i2, Continuation continuation, int i3, Object obj) {
        if ((i3 & 4) != 0) {
            i2 = 99;
        }
        return liveApi.getPlaybackList(str, i, i2, continuation);
    }

    /**
     * 预约直播课
     */
    public final Object getLiveChatStatus(String str, Continuation<? super IxrotorResp<Object>> continuation) {
        // Despite the method name, this calls reserveLiveChat, which books the live class for the
        // given livechatId.
        return getService().reserveLiveChat(ArrayMapKt.arrayMapOf(PairFactory.of("livechatId", str)), continuation);
    }

    /**
     * 获取直播课列表
     */
    public final Object getLiveDetailList(Continuation<? super IxrotorResp<LiveDetailListEntity>> continuation) {
        // Always fetches page 1 with size 99, so any items past 99 are never requested.
        return getService().getLiveChatList(ArrayMapKt.arrayMapOf(PairFactory.of("page", ParamConverter.toParam(1)), PairFactory.of("size", ParamConverter.toParam(99))), continuation);
    }

    /**
     * 获取直播卡片
     */
    public final Object getLiveCard(Continuation<? super IxrotorResp<LiveCardEntity>> continuation) {
        // The current time in milliseconds is passed to the recommendation call.
        return getService().getLiveRecommendation(System.currentTimeMillis(), continuation);
    }

    /**
     * 获取直播间信息
     */
    public final Object getLiveRoom(String str, Continuation<? super IxrotorResp<LiveRoomEntity>> continuation) {
        return getService().getLiveChatRoom(ArrayMapKt.arrayMapOf(PairFactory.of("livechatId", str)), continuation);
    }

    /**
     * Builds a new service through RetrofitBox on every call; nothing is cached.
     */
    public final app.api.LiveApi getService() {
        RetrofitBox retrofitBox = RetrofitBox.INSTANCE;
        return retrofitBox.createApi(app.api.LiveApi.class);
    }

    /**
     * 获取直播状态
     */
    public final Object getLivingState(Continuation<? super IxrotorResp<LivingStateEntity>> continuation) {
        return getService().getLivingState(continuation);
    }

    /**
     * 获取回放列表（分页）
     */
    public final Object getPlaybackList(String str, int i, int i2, Continuation<? super IxrotorResp<List<LiveDetailListEntity.Playback>>> continuation) {
        return getService().getLivePlaybackList(
            ArrayMapKt.arrayMapOf(
                PairFactory.of("categoryId", str),
                PairFactory.of("page", ParamConverter.toParam(i)),
                PairFactory.of("size", ParamConverter.toParam(i2))
            ),
            continuation
        );
    }

    /**
     * 获取视频分类
     */
    public final Object getVideoCategories(Continuation<? super IxrotorResp<List<VideoCategoryEntity>>> continuation) {
        // Uses the interface's default-argument helper. The mask 1 leaves its first argument at
        // the default.
        return app.api.LiveApi.DefaultImpls.getVideoCategories$default(getService(), null, continuation, 1, null);
    }
}
