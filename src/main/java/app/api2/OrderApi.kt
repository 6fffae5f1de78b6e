package app.api2

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import app.api.PayService
import app.common.ChannelManager
import app.net.RetrofitBox
import app.prefs.UserCenter
import app.route.AppRoutes
import com.cyvarix.taoliapp.feat.domain.entity.MemberVipPromoteEntity
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderEntity
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderPayMaxEntity
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderStateEntity
import com.cyvarix.taoliapp.feat.domain.entity.PurchaseOrderEntry
import com.cyvarix.taoliapp.feat.domain.entity.PurchasedCourseEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

/**
 * 订单相关API
 */
object OrderApi {

    /**
     * 获取已购课程; userId defaults to the current user's id, or to an empty string if there is none.
     */
    suspend fun getPurchasedCourses(
        page: Int,
        size: Int,
        userId: String = UserCenter.userIdOrEmpty,
    ): IxrotorResp<List<PurchasedCourseEntity>> =
        createService().getPurchasedCourses(arrayMapOf("page" to page, "size" to size, "userId" to userId))

    /**
     * 创建支付订单; productTag defaults to an empty string.
     */
    suspend fun createPayOrder(
        from: String,
        orderType: Int,
        courseId: String,
        productTag: String? = "",
        payChannel: Int,
        payType: Int,
        countryCode: String,
    ): IxrotorResp<PayOrderEntity> {
        // The page source depends on both the order type and the context string. The same value is
        // sent both as the header and, when positive, in the map.
        val orderPageSource = resolveOrderPageSource(orderType, from)
        val map = ArrayMap<String, Any>()
        // orderType is sent only for recurring types or for types above 4; other types leave it
        // out.
        if (AppRoutes.Pay.PayTypeChecker.isRecurringType(orderType) || orderType > 4) {
            map["orderType"] = orderType
        }
        map["courseId"] = courseId
        // A null productTag becomes "" so that the key is always present.
        map["productTag"] = productTag ?: ""
        map["payChannel"] = payChannel
        map["payType"] = payType
        map["countryCode"] = countryCode
        // A page source of 0 means no match, so pageSource is left out of the map, although "0"
        // still goes in the header.
        if (orderPageSource > 0) {
            map["pageSource"] = orderPageSource
        }
        return createService().createPayment(orderPageSource.toString(), map)
    }

    /**
     * 创建PayMax支付订单
     */
    suspend fun createMaxPayOrder(
        from: String,
        orderType: Int,
        courseId: String,
        payChannel: Int,
        payType: Int,
        countryCode: String,
        frontCallbackUrl: String,
        businessType: Int,
    ): IxrotorResp<PayOrderPayMaxEntity> {
        // The page source comes from the same rule as in createPayOrder. Here courseId is sent as
        // both courseId and productId.
        val orderPageSource = resolveOrderPageSource(orderType, from)
        val map = ArrayMap<String, Any>()
        val isRecurringType = AppRoutes.Pay.PayTypeChecker.isRecurringType(orderType)
        if (isRecurringType || orderType > 4) {
            map["orderType"] = orderType
        }
        map["courseId"] = courseId
        map["payChannel"] = payChannel
        map["payType"] = payType
        map["countryCode"] = countryCode
        if (orderPageSource > 0) {
            map["pageSource"] = orderPageSource
        }
        map["productId"] = courseId
        // The quantity is always 1.
        map["quantity"] = 1
        map["frontCallbackUrl"] = frontCallbackUrl
        // A value of -1 means unspecified: recurring types get 0 and the rest get 1.
        map["businessType"] = if (businessType == -1) (if (isRecurringType) 0 else 1) else businessType
        // Builds that are not Google Play are tagged with channelSource "domestic_android".
        if (!ChannelManager.isGooglePlay()) {
            map["channelSource"] = "domestic_android"
        }
        return createService().createPayMaxOrder(orderPageSource.toString(), map)
    }

    /**
     * 上报支付状态
     */
    suspend fun reportPayState(state: PayOrderStateEntity): IxrotorResp<String> =
        createService().googleCallback(
            arrayMapOf(
                "type" to state.type,
                "payProduct" to state.ixrotorProductId,
                "orderNo" to state.orderNum,
                "packageName" to state.packageName,
                "payOrderId" to state.payOrderId,
                "productId" to state.productId,
                "purchaseToken" to state.purchaseToken,
                // The user id is sent under the key "mid".
                "mid" to state.userId,
                "isAutomaticRenewal" to state.isAutoRenewal,
                "discountCode" to state.discountCode,
            )
        )

    /**
     * 提交反馈; a null dislikeType is still sent, as null.
     */
    suspend fun submitFeedback(feedbackType: Int, remark: String? = null, dislikeType: Int? = null): IxrotorResp<Any> =
        createService().submitFeedback(
            arrayMapOf("feedbackType" to feedbackType, "remark" to remark, "dislikeType" to dislikeType)
        )

    /**
     * 根据订单类型和上下文解析 PageSource ID
     * @return 返回相应的 pageSource ID，如果类型不匹配则返回 0
     */
    fun resolveOrderPageSource(orderType: Int, context: String): Int {
        // Order type 5 always maps to 6, whatever the context.
        if (orderType == 5) {
            return 6
        }
        // Unknown contexts return 0.
        return when (context) {
            "vip-float-entry-oral", "vip-float-entry-roadmap", "vip-float-entry-entrance", "vip-float-entry-region" -> 1
            "vip-intro-merge" -> 7
            "coin-unlock-stroke" -> 4
            "coin-unlock-roadmap" -> 2
            "coin-unlock-oral" -> 3
            "mine" -> 5
            else -> 0
        }
    }

    fun createService(): PayService = RetrofitBox.createApi(PayService::class.java)

    /**
     * 获取购买订单列表
     */
    suspend fun getPurchaseOrders(): IxrotorResp<List<PurchaseOrderEntry>> {
        // Sends an empty map, so the request carries no filter parameters.
        return createService().getPurchaseRecords(ArrayMap())
    }

    /**
     * 获取VIP补差价
     */
    suspend fun getVipPromotion(isVip: Boolean, courseId: String): IxrotorResp<MemberVipPromoteEntity> {
        // Inverted flag: true sends businessType 0 and false sends 1.
        return createService().exitVipPayment(arrayMapOf("businessType" to if (isVip) 0 else 1, "courseId" to courseId))
    }
}
