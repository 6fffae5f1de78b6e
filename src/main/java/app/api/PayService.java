package app.api;

import ao.Body;
import ao.Header;
import ao.POST;

import com.cyvarix.taoliapp.feat.domain.entity.MemberVipPromoteEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderPayMaxEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PurchaseOrderEntry;
import com.cyvarix.taoliapp.feat.domain.entity.PurchasedCourseEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;

/**
 * These are payment calls. Each returns Object from a suspend point, and the typed response comes
 * back through the continuation.
 */
public interface PayService {
    /**
     * The forward_page_source header is required and non-null on both order creation calls, so
     * each caller must supply a string for it.
     */
    @tn.Nullable
    @POST("/paying/app/payment")
    Object createPayment(@Header("forward_page_source") @tn.NotNull String str, @Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<PayOrderEntity>> continuation);

    @tn.Nullable
    @POST("/paying/app-api/v2/payer-max/plus-payment/create-order")
    Object createPayMaxOrder(@Header("forward_page_source") @tn.NotNull String str, @Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<PayOrderPayMaxEntity>> continuation);

    @tn.Nullable
    @POST("/paying/app/callback/stripe")
    Object stripeCallback(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<PayOrderEntity>> continuation);

    /**
     * The response payload here is a String. The stripe callback gives back a PayOrderEntity.
     */
    @POST("/paying/app/callback/google")
    @tn.Nullable
    Object googleCallback(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<String>> continuation);

    @tn.Nullable
    @POST("/paying/app/order/list")
    Object getPurchasedCourses(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<List<PurchasedCourseEntity>>> continuation);

    @POST("/paying/app/feedback/insert")
    @tn.Nullable
    Object submitFeedback(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/paying/app-api/v1/payer-max/course/purchase-record")
    @tn.Nullable
    Object getPurchaseRecords(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<List<PurchaseOrderEntry>>> continuation);

    /**
     * Leaving the payment is a POST with a map body, and the response is decoded as
     * MemberVipPromoteEntity.
     */
    @POST("/paying/app/payment/plus/exit")
    @tn.Nullable
    Object exitVipPayment(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<MemberVipPromoteEntity>> continuation);
}
