package app.api

import com.cyvarix.taoliapp.feat.domain.entity.MemberVipPromoteEntity
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderEntity
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderPayMaxEntity
import com.cyvarix.taoliapp.feat.domain.entity.PurchaseOrderEntry
import com.cyvarix.taoliapp.feat.domain.entity.PurchasedCourseEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * These are payment calls; each suspends for its typed response.
 */
interface PayService {
    /**
     * The forward_page_source header is required and non-null on both order creation calls, so
     * each caller must supply a string for it.
     */
    @POST("/paying/app/payment")
    suspend fun createPayment(@Header("forward_page_source") forwardPageSource: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<PayOrderEntity>

    @POST("/paying/app-api/v2/payer-max/plus-payment/create-order")
    suspend fun createPayMaxOrder(@Header("forward_page_source") forwardPageSource: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<PayOrderPayMaxEntity>

    @POST("/paying/app/callback/stripe")
    suspend fun stripeCallback(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<PayOrderEntity>

    /**
     * The response payload here is a String. The stripe callback gives back a PayOrderEntity.
     */
    @POST("/paying/app/callback/google")
    suspend fun googleCallback(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<String>

    @POST("/paying/app/order/list")
    suspend fun getPurchasedCourses(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<PurchasedCourseEntity>>

    @POST("/paying/app/feedback/insert")
    suspend fun submitFeedback(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    @POST("/paying/app-api/v1/payer-max/course/purchase-record")
    suspend fun getPurchaseRecords(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<PurchaseOrderEntry>>

    /**
     * Leaving the payment is a POST with a map body, and the response is decoded as
     * MemberVipPromoteEntity.
     */
    @POST("/paying/app/payment/plus/exit")
    suspend fun exitVipPayment(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<MemberVipPromoteEntity>
}
