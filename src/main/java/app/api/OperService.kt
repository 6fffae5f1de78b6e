package app.api

import com.cyvarix.taoliapp.feat.domain.entity.AdDispatchEntity
import com.cyvarix.taoliapp.feat.domain.entity.BannerListWrapperEntity
import com.cyvarix.taoliapp.feat.domain.entity.FestivalSkipEntity
import com.cyvarix.taoliapp.feat.domain.entity.PartyEntity
import com.cyvarix.taoliapp.feat.domain.entity.RecallEntity
import com.cyvarix.taoliapp.feat.domain.entity.RedeemResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipFeedbackEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipPromotionEntity
import com.cyvarix.taoliapp.feat.domain.entity.WebUrlEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * All of these calls except getVipPromotion send a map body by POST. The whole map becomes the
 * request body, and each call suspends for its result.
 */
interface OperService {
    @POST("/oper/app-api/v2/advert-area/list")
    suspend fun getAdvertAreas(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<PartyEntity>>

    @POST("/oper/app-api/v2/banner/list")
    suspend fun getBanners(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<BannerListWrapperEntity>>

    /**
     * The response is a list of ThirdPartEntryEntity. The name as it stands does not change that
     * type.
     */
    @POST("/oper/app-api/v2/ship/type/page-popup")
    suspend fun getShipPopupEntries(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<ThirdPartEntryEntity>>

    /**
     * Each item of the list is decoded as FestivalSkipEntity.
     */
    @POST("/oper/app-api/v2/skin")
    suspend fun getSkins(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<FestivalSkipEntity>>

    @POST("/oper/app-api/v1/redemption-code/use")
    suspend fun useRedeemCode(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<RedeemResultEntity>

    @POST("/oper/app-api/v2/ship/type/pay-success-page")
    suspend fun getVipPayFeedback(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<VipFeedbackEntity>

    @POST("/oper/app-api/v2/activity/recall-query")
    suspend fun queryRecall(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<RecallEntity>

    @POST("/oper/app-api/v2/activity/page")
    suspend fun getActivityPage(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<WebUrlEntity>

    @POST("/oper/app-api/v2/page-event/acquire")
    suspend fun acquirePageEvent(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<AdDispatchEntity>

    /**
     * This is the only GET here. countryCode must not be null. type is a primitive int, so it is
     * always sent, and 0 goes out when no value is chosen.
     */
    @GET("/oper/app-api/v2/ship/type/activity")
    suspend fun getVipPromotion(@Query("countryCode") countryCode: String, @Query("type") type: Int): IxrotorResp<VipPromotionEntity>
}
