package app.api;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import com.cyvarix.taoliapp.feat.domain.entity.MemberVipPromoteEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderPayMaxEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PurchaseOrderEntry;
import com.cyvarix.taoliapp.feat.domain.entity.PurchasedCourseEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * These are payment calls. Each returns Object from a suspend point, and the typed response comes
 * back through the continuation.
 */
public interface PayService {
    /**
     * The forward_page_source header is required and non-null on both order creation calls, so
     * each caller must supply a string for it.
     */
    @Nullable
    @POST("/paying/app/payment")
    Object createPayment(@Header("forward_page_source") @NotNull String str, @Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<PayOrderEntity>> continuation);

    @Nullable
    @POST("/paying/app-api/v2/payer-max/plus-payment/create-order")
    Object createPayMaxOrder(@Header("forward_page_source") @NotNull String str, @Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<PayOrderPayMaxEntity>> continuation);

    @Nullable
    @POST("/paying/app/callback/stripe")
    Object stripeCallback(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<PayOrderEntity>> continuation);

    /**
     * The response payload here is a String. The stripe callback gives back a PayOrderEntity.
     */
    @POST("/paying/app/callback/google")
    @Nullable
    Object googleCallback(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<String>> continuation);

    @Nullable
    @POST("/paying/app/order/list")
    Object getPurchasedCourses(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<List<PurchasedCourseEntity>>> continuation);

    @POST("/paying/app/feedback/insert")
    @Nullable
    Object submitFeedback(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/paying/app-api/v1/payer-max/course/purchase-record")
    @Nullable
    Object getPurchaseRecords(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<List<PurchaseOrderEntry>>> continuation);

    /**
     * Leaving the payment is a POST with a map body, and the response is decoded as
     * MemberVipPromoteEntity.
     */
    @POST("/paying/app/payment/plus/exit")
    @Nullable
    Object exitVipPayment(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<MemberVipPromoteEntity>> continuation);
}
