/*
 * Requests sign-in verification codes and reads or reports notifications through MessageServer.
 * Only the code request builds its own map; the other two calls forward to the server.
 */
package com.cyvarix.taoliapp.feat.domain.repository

import android.util.ArrayMap
import com.cyvarix.taoliapp.feat.domain.entity.NotificationEntity
import com.cyvarix.taoliapp.feat.domain.entity.VcodeEntity
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.remote.api.MessageServer
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

object MessageRepository {

    private val messageServer: MessageServer
        get() = RetrofitBox.createApi(MessageServer::class.java)

    /**
     * 获取验证码
     *
     * @param isSmsType true:短信验证码,false:邮件
     */
    suspend fun getVerificationCode(username: String, isSmsType: Boolean): IxrotorResp<VcodeEntity> {
        // bizType is always SIGN_IN. The channel is sent as "SMS" for text messages, or "SES"
        // otherwise, for email.
        val params = ArrayMap<String, Any?>().apply {
            this["bizType"] = "SIGN_IN"
            this["type"] = if (isSmsType) "SMS" else "SES"
            this["username"] = username
        }
        return messageServer.getVerificationCode(params)
    }

    /**
     * 查询通知列表
     */
    suspend fun getNotificationList(): IxrotorResp<List<NotificationEntity>> {
        return messageServer.getNotificationList()
    }

    /**
     * The caller supplies the whole parameter map, which is forwarded without being checked or
     * changed.
     */
    suspend fun notificationCallback(params: Map<String, Any?>): IxrotorResp<Any> {
        return messageServer.notificationCallback(params)
    }

}
