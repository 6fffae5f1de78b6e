package com.cyvarix.taoliapp.feat.domain.repository

import android.util.ArrayMap
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderEntity
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderStateEntity
import com.cyvarix.taoliapp.feat.domain.entity.PurchasedCourseEntity
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.remote.api.PayServer
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

/**
 * Wraps PayServer order creation, purchase confirmation and purchase history.
 */
object PayRepository {

    private val payServer: PayServer
        get() = RetrofitBox.createApi(PayServer::class.java)

    /**
     * 创建VIP订单
     *
     * @param orderType 订单类型
     * @param ixrotorProductId 桃李数据库的商品id
     * @param payChannel 支付渠道
     * @param payType 内购或者RSA或者小程序支付
     */
    suspend fun createPayOrder(orderType: Int, ixrotorProductId: String, payChannel: Int, payType: Int): IxrotorResp<PayOrderEntity> {
        val params = ArrayMap<String, Any?>().apply {
            // orderType is sent only when Router.Pay.OrderType.isVip accepts it; for other orders
            // the key is left out entirely.
            if (Router.Pay.OrderType.isVip(orderType)) this["orderType"] = orderType
            // The Ixrotor product id is sent under the key courseId.
            this["courseId"] = ixrotorProductId
            this["payChannel"] = payChannel
            this["payType"] = payType
        }
        return payServer.createPayOrder(params)
    }

    /**
     * 将本地购买结果回调给服务端
     *
     * 两种场景:一是单次购买即普通VIP，二是订阅即自动续费VIP
     *
     * 注意:若是单次购买，购买后不会直接生效，需要后台创建订单即可
     */
    suspend fun confirmBillingResult(confirmReqEntity: PayOrderStateEntity): IxrotorResp<String> {
        // Nullable fields are put in as they are, so null values reach the server as nulls, not as
        // missing keys.
        val params = ArrayMap<String, Any?>().apply {
            this["type"] = confirmReqEntity.type
            // Mind the key renames: ixrotorProductId goes out as payProduct, orderNum as orderNo and
            // userId as mid, while productId keeps its name.
            this["payProduct"] = confirmReqEntity.ixrotorProductId
            this["orderNo"] = confirmReqEntity.orderNum
            this["packageName"] = confirmReqEntity.packageName
            this["payOrderId"] = confirmReqEntity.payOrderId
            this["productId"] = confirmReqEntity.productId
            this["purchaseToken"] = confirmReqEntity.purchaseToken
            this["mid"] = confirmReqEntity.userId
            this["isAutomaticRenewal"] = confirmReqEntity.isAutoRenewal
            this["discountCode"] = confirmReqEntity.discountCode
        }
        return payServer.confirmBillingResult(params)
    }

    /**
     * 查询购课记录
     *
     * @param page 页数
     * @param size 每页条数
     * @param userId 需要是你自己的
     */
    suspend fun coursePurchaseRecord(page: Int, size: Int, userId: String = UserCenter.userId): IxrotorResp<List<PurchasedCourseEntity>> {
        // userId defaults to UserCenter.userId, read at call time. Here the key is userId, not mid
        // as in the other calls.
        val params = ArrayMap<String, Any>().apply {
            this["page"] = page
            this["size"] = size
            this["userId"] = userId
        }
        return payServer.coursePurchaseRecord(params)
    }
}
