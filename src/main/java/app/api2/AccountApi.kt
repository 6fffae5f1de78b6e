package app.api2

import androidx.collection.arrayMapOf
import app.api.MessageService
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.entity.ImageCodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.MessageEntity
import com.cyvarix.taoliapp.feat.domain.entity.MessageNumberEntity
import com.cyvarix.taoliapp.feat.domain.entity.NotificationEntity
import com.cyvarix.taoliapp.feat.domain.entity.VcodeEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

/**
 * 账户相关API
 */
object AccountApi {

    /**
     * 发送绑定手机验证码
     */
    suspend fun sendBindMobileCode(username: String, mobile: String, sceneId: String, ticketId: String): IxrotorResp<VcodeEntity> {
        // Bind and unbind differ only in the isBind flag, which selects bizType.
        return requestSmsCode(username, mobile, true, sceneId, ticketId)
    }

    /**
     * 发送解绑手机验证码
     */
    suspend fun sendUnbindMobileCode(username: String, mobile: String, sceneId: String, ticketId: String): IxrotorResp<VcodeEntity> =
        requestSmsCode(username, mobile, false, sceneId, ticketId)

    /**
     * 请求发送短信验证码
     * @param isBind 是否为绑定手机，true=绑定，false=解绑
     */
    suspend fun requestSmsCode(
        username: String,
        mobile: String,
        isBind: Boolean,
        sceneId: String,
        ticketId: String,
    ): IxrotorResp<VcodeEntity> = createService().getVerifyCode(
        arrayMapOf(
            // 根据isBind动态设置bizType
            "bizType" to if (isBind) "BIND_MOBILE" else "UNBIND_MOBILE",
            "type" to "SMS",
            "username" to username,
            "mobile" to mobile,
            "sceneId" to sceneId,
            "ticketId" to ticketId,
        )
    )

    /**
     * 获取图形验证码; the size defaults to 82dp by 52dp in pixels of this device.
     */
    suspend fun getImageCode(width: Int = dpToPx(82), height: Int = dpToPx(52)): IxrotorResp<ImageCodeEntity> {
        // The width and height are sent to the server as given, in pixels.
        return createService().getImageCode(arrayMapOf("width" to width, "height" to height))
    }

    /**
     * 发送登录验证码
     */
    suspend fun sendSignInCode(username: String, isSms: Boolean, sceneId: String, ticketId: String): IxrotorResp<VcodeEntity> {
        // Sign-in sends no mobile field, only the username. The isSms flag chooses "SMS" or "SES".
        return createService().getVerifyCode(
            arrayMapOf(
                "bizType" to "SIGN_IN",
                "type" to if (isSms) "SMS" else "SES",
                "username" to username,
                "sceneId" to sceneId,
                "ticketId" to ticketId,
            )
        )
    }

    fun createService(): MessageService = RetrofitBox.createApi(MessageService::class.java)

    /**
     * 获取消息列表
     */
    suspend fun getMessages(page: Int): IxrotorResp<List<MessageEntity>> {
        // The page size is fixed at 20; the caller chooses only the page.
        return createService().getMessageList(arrayMapOf("page" to page, "size" to 20))
    }

    /**
     * 获取消息数量
     */
    suspend fun getMessageCount(): IxrotorResp<MessageNumberEntity> = createService().getMessageNumber()

    /**
     * 获取通知列表
     */
    suspend fun getNotifications(): IxrotorResp<List<NotificationEntity>> = createService().getSnsHistory()

    /**
     * 提交表单
     */
    suspend fun submitForm(map: Map<String, Any>): IxrotorResp<Any> {
        // The map is passed through unchanged.
        return createService().snsCallback(map)
    }
}
