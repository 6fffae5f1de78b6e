package app.api;

import ao.Body;
import ao.GET;
import ao.POST;

import com.cyvarix.taoliapp.feat.domain.entity.ImageCodeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.MessageEntity;
import com.cyvarix.taoliapp.feat.domain.entity.MessageNumberEntity;
import com.cyvarix.taoliapp.feat.domain.entity.NotificationEntity;
import com.cyvarix.taoliapp.feat.domain.entity.VcodeEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;

/**
 * Every call here returns Object for a suspending result given through the continuation. The map
 * bodies are sent as given.
 */
public interface MessageService {
    @GET("/message/app-api/v1/sns/history")
    @tn.Nullable
    Object getSnsHistory(@tn.NotNull ik.Continuation<? super IxrotorResp<List<NotificationEntity>>> continuation);

    @POST("/message/app-api/v1/msg/list")
    @tn.Nullable
    Object getMessageList(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<List<MessageEntity>>> continuation);

    /**
     * The image code and the verify code are separate POST calls, and each response has its own
     * entity type.
     */
    @POST("/message/app-api/v1/image/code")
    @tn.Nullable
    Object getImageCode(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<ImageCodeEntity>> continuation);

    @POST("/message/app-api/v1/code")
    @tn.Nullable
    Object getVerifyCode(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<VcodeEntity>> continuation);

    @POST("/message/app-api/v1/sns/callback")
    @tn.Nullable
    Object snsCallback(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * This is a POST with no body, though it only asks for a count entity.
     */
    @tn.Nullable
    @POST("/message/app-api/v1/msg/news")
    Object getMessageNumber(@tn.NotNull ik.Continuation<? super IxrotorResp<MessageNumberEntity>> continuation);
}
