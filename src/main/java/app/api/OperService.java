package app.api;

import ao.Body;
import ao.POST;
import ao.GET;
import ao.Query;

import com.cyvarix.taoliapp.feat.domain.entity.AdDispatchEntity;
import com.cyvarix.taoliapp.feat.domain.entity.BannerListWrapperEntity;
import com.cyvarix.taoliapp.feat.domain.entity.FestivalSkipEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PartyEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RecallEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RedeemResultEntity;
import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity;
import com.cyvarix.taoliapp.feat.domain.entity.VipFeedbackEntity;
import com.cyvarix.taoliapp.feat.domain.entity.VipPromotionEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WebUrlEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;

/**
 * All of these calls except getVipPromotion send a map body by POST. The whole map becomes the
 * request body, and each suspends through its continuation.
 */
public interface OperService {
    @tn.Nullable
    @POST("/oper/app-api/v2/advert-area/list")
    Object getAdvertAreas(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<List<PartyEntity>>> continuation);

    @POST("/oper/app-api/v2/banner/list")
    @tn.Nullable
    Object getBanners(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<List<BannerListWrapperEntity>>> continuation);

    /**
     * The response is a list of ThirdPartEntryEntity. The name as it stands does not change that
     * type.
     */
    @tn.Nullable
    @POST("/oper/app-api/v2/ship/type/page-popup")
    Object getShipPopupEntries(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<List<ThirdPartEntryEntity>>> continuation);

    /**
     * Each item of the list is decoded as FestivalSkipEntity.
     */
    @POST("/oper/app-api/v2/skin")
    @tn.Nullable
    Object getSkins(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<List<FestivalSkipEntity>>> continuation);

    @POST("/oper/app-api/v1/redemption-code/use")
    @tn.Nullable
    Object useRedeemCode(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<RedeemResultEntity>> continuation);

    @tn.Nullable
    @POST("/oper/app-api/v2/ship/type/pay-success-page")
    Object getVipPayFeedback(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<VipFeedbackEntity>> continuation);

    @tn.Nullable
    @POST("/oper/app-api/v2/activity/recall-query")
    Object queryRecall(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<RecallEntity>> continuation);

    @tn.Nullable
    @POST("/oper/app-api/v2/activity/page")
    Object getActivityPage(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<WebUrlEntity>> continuation);

    @tn.Nullable
    @POST("/oper/app-api/v2/page-event/acquire")
    Object acquirePageEvent(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<AdDispatchEntity>> continuation);

    /**
     * This is the only GET here. countryCode must not be null. type is a primitive int, so it is
     * always sent, and 0 goes out when no value is chosen.
     */
    @GET("/oper/app-api/v2/ship/type/activity")
    @tn.Nullable
    Object getVipPromotion(@Query("countryCode") @tn.NotNull String country, @Query("type") int type, @tn.NotNull ik.Continuation<? super IxrotorResp<VipPromotionEntity>> continuation);
}
