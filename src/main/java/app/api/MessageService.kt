package app.api

import com.cyvarix.taoliapp.feat.domain.entity.ImageCodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.MessageEntity
import com.cyvarix.taoliapp.feat.domain.entity.MessageNumberEntity
import com.cyvarix.taoliapp.feat.domain.entity.NotificationEntity
import com.cyvarix.taoliapp.feat.domain.entity.VcodeEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Every call here suspends for its typed result. The map bodies are sent as given.
 */
interface MessageService {
    @GET("/message/app-api/v1/sns/history")
    suspend fun getSnsHistory(): IxrotorResp<List<NotificationEntity>>

    @POST("/message/app-api/v1/msg/list")
    suspend fun getMessageList(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<MessageEntity>>

    /**
     * The image code and the verify code are separate POST calls, and each response has its own
     * entity type.
     */
    @POST("/message/app-api/v1/image/code")
    suspend fun getImageCode(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<ImageCodeEntity>

    @POST("/message/app-api/v1/code")
    suspend fun getVerifyCode(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<VcodeEntity>

    @POST("/message/app-api/v1/sns/callback")
    suspend fun snsCallback(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * This is a POST with no body, though it only asks for a count entity.
     */
    @POST("/message/app-api/v1/msg/news")
    suspend fun getMessageNumber(): IxrotorResp<MessageNumberEntity>
}
