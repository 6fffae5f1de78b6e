/*
 * Declares Retrofit endpoints for the paying service. They list purchased courses, create a
 * payment order, and post Stripe or Google callback payloads for confirmation.
 */
package com.cyvarix.taoliapp.feat.domain.remote.api

import com.cyvarix.taoliapp.feat.domain.entity.PayOrderEntity
import com.cyvarix.taoliapp.feat.domain.entity.PurchasedCourseEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface PayServer {

    @POST("/paying/app/order/list")
    suspend fun coursePurchaseRecord(@Body map: Map<String, Any>): IxrotorResp<List<PurchasedCourseEntity>>

    @POST("/paying/app/payment")
    suspend fun createPayOrder(@Body map: Map<String, Any?>): IxrotorResp<PayOrderEntity>

    /**
     * Decodes the confirmed order as PayOrderEntity, while its map must hold no null values.
     */
    @POST("/paying/app/callback/stripe")
    suspend fun confirmPayResult(@Body map: Map<String, Any>): IxrotorResp<PayOrderEntity>

    /**
     * Unlike the Stripe variant, this map accepts null values, and the reply is decoded as a plain
     * String.
     */
    @POST("/paying/app/callback/google")
    suspend fun confirmBillingResult(@Body map: Map<String, Any?>): IxrotorResp<String>

}
