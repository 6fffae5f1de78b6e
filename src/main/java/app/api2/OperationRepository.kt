/*
 * Wraps the operation service's endpoints for banners, skins, ads, activity pages, popups, VIP
 * promotion, recall and redeem codes. Each call builds its field map and gets the service through
 * the api getter at call time.
 */
package app.api2

import androidx.collection.arrayMapOf
import app.api.OperService
import app.net.RetrofitBox
import java.util.UUID

/**
 * For data like recommended, operation
 */
object OperationRepository {
    suspend fun getBannerList() =
        api.getBanners(arrayMapOf("type" to 1))

    /**
     * Wraps the single type in a list under "types", whereas getBannerList sends a fixed "type" of
     * 1.
     */
    suspend fun getBannerListByTypes(type: Int) =
        api.getBanners(arrayMapOf("types" to listOf(type)))

    suspend fun getFestivalSkips() = api.getSkins(arrayMapOf())

    /**
     * Renames the arguments to the endpoint's field names, for example advertId becomes
     * "businessType" and goodsId becomes "elementType".
     */
    suspend fun getAdDispatch(
        advertId: Int, positionCode: Int, advertCode: String,
        goodsId: Int,
    ) =
        api.acquirePageEvent(
            arrayMapOf(
                "businessType" to advertId,
                "courseType" to positionCode,
                "elementId" to advertCode,
                "elementType" to goodsId
            )
        )

    private val api: OperService
        get() = RetrofitBox.createApi(OperService::class.java)

    suspend fun getWebUrl(code: String) = api.getActivityPage(arrayMapOf("code" to code))

    suspend fun getParties() = api.getAdvertAreas(arrayMapOf())

    suspend fun getThirdPartEntries(positionCode: Int) =
        api.getShipPopupEntries(arrayMapOf("location" to positionCode))

    /**
     * Sends 0 when WeChat should be hidden and 1 otherwise.
     */
    suspend fun getVipPromotion(pageCode: String, hideWeChat: Boolean) =
        api.getVipPromotion(pageCode, if (hideWeChat) 0 else 1)

    suspend fun getRecall() =
        api.queryRecall(arrayMapOf())

    /**
     * The default uuid is a fresh random UUID with its hyphens removed, leaving 32 hex characters,
     * and it differs on each call unless the caller passes one.
     */
    suspend fun redeemCode(
        code: String,
        uuid: String = UUID.randomUUID().toString().replace("-", "")
    ) =
        api.useRedeemCode(arrayMapOf("redemptionCode" to code, "uuid" to uuid))

    suspend fun getVipFeedback() = api.getVipPayFeedback(arrayMapOf())
}
