package app.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Query;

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
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * All of these calls except getVipPromotion send a map body by POST. The whole map becomes the
 * request body, and each suspends through its continuation.
 */
public interface OperService {
    @Nullable
    @POST("/oper/app-api/v2/advert-area/list")
    Object getAdvertAreas(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<List<PartyEntity>>> continuation);

    @POST("/oper/app-api/v2/banner/list")
    @Nullable
    Object getBanners(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<List<BannerListWrapperEntity>>> continuation);

    /**
     * The response is a list of ThirdPartEntryEntity. The name as it stands does not change that
     * type.
     */
    @Nullable
    @POST("/oper/app-api/v2/ship/type/page-popup")
    Object getShipPopupEntries(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<List<ThirdPartEntryEntity>>> continuation);

    /**
     * Each item of the list is decoded as FestivalSkipEntity.
     */
    @POST("/oper/app-api/v2/skin")
    @Nullable
    Object getSkins(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<List<FestivalSkipEntity>>> continuation);

    @POST("/oper/app-api/v1/redemption-code/use")
    @Nullable
    Object useRedeemCode(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<RedeemResultEntity>> continuation);

    @Nullable
    @POST("/oper/app-api/v2/ship/type/pay-success-page")
    Object getVipPayFeedback(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<VipFeedbackEntity>> continuation);

    @Nullable
    @POST("/oper/app-api/v2/activity/recall-query")
    Object queryRecall(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<RecallEntity>> continuation);

    @Nullable
    @POST("/oper/app-api/v2/activity/page")
    Object getActivityPage(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<WebUrlEntity>> continuation);

    @Nullable
    @POST("/oper/app-api/v2/page-event/acquire")
    Object acquirePageEvent(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<AdDispatchEntity>> continuation);

    /**
     * This is the only GET here. countryCode must not be null. type is a primitive int, so it is
     * always sent, and 0 goes out when no value is chosen.
     */
    @GET("/oper/app-api/v2/ship/type/activity")
    @Nullable
    Object getVipPromotion(@Query("countryCode") @NotNull String country, @Query("type") int type, @NotNull Continuation<? super IxrotorResp<VipPromotionEntity>> continuation);
}
