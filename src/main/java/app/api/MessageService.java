package app.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import com.cyvarix.taoliapp.feat.domain.entity.ImageCodeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.MessageEntity;
import com.cyvarix.taoliapp.feat.domain.entity.MessageNumberEntity;
import com.cyvarix.taoliapp.feat.domain.entity.NotificationEntity;
import com.cyvarix.taoliapp.feat.domain.entity.VcodeEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * Every call here returns Object for a suspending result given through the continuation. The map
 * bodies are sent as given.
 */
public interface MessageService {
    @GET("/message/app-api/v1/sns/history")
    @Nullable
    Object getSnsHistory(@NotNull Continuation<? super IxrotorResp<List<NotificationEntity>>> continuation);

    @POST("/message/app-api/v1/msg/list")
    @Nullable
    Object getMessageList(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<List<MessageEntity>>> continuation);

    /**
     * The image code and the verify code are separate POST calls, and each response has its own
     * entity type.
     */
    @POST("/message/app-api/v1/image/code")
    @Nullable
    Object getImageCode(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<ImageCodeEntity>> continuation);

    @POST("/message/app-api/v1/code")
    @Nullable
    Object getVerifyCode(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<VcodeEntity>> continuation);

    @POST("/message/app-api/v1/sns/callback")
    @Nullable
    Object snsCallback(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * This is a POST with no body, though it only asks for a count entity.
     */
    @Nullable
    @POST("/message/app-api/v1/msg/news")
    Object getMessageNumber(@NotNull Continuation<? super IxrotorResp<MessageNumberEntity>> continuation);
}
