/*
 * Declares Retrofit endpoints for the message service: requesting a verification code, posting a
 * notification callback and reading the notification history.
 */
package com.cyvarix.taoliapp.feat.domain.remote.api

import com.cyvarix.taoliapp.feat.domain.entity.NotificationEntity
import com.cyvarix.taoliapp.feat.domain.entity.VcodeEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Without this, Kotlin emits Map<String, ?> style wildcard types into the Java signatures that
 * Retrofit inspects. Retrofit refuses such types.
 */
@JvmSuppressWildcards
interface MessageServer {

    /**
     * 获取验证码
     */
    @POST("/message/app-api/v1/code")
    suspend fun getVerificationCode(@Body data: Map<String, Any?>): IxrotorResp<VcodeEntity>

    /**
     * 上传通知回调信息
     */
    @POST("/message/app-api/v1/sns/callback")
    suspend fun notificationCallback(@Body data: Map<String, Any?>): IxrotorResp<Any>

    /**
     * 获取通知列表
     */
    @GET("/message/app-api/v1/sns/history")
    suspend fun getNotificationList(): IxrotorResp<List<NotificationEntity>>

}
