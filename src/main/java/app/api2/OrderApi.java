package app.api2;

import app.route.AppRoutes;

import android.util.ArrayMap;

import com.cyvarix.taoliapp.feat.domain.entity.MemberVipPromoteEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderPayMaxEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderStateEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PurchaseOrderEntry;
import com.cyvarix.taoliapp.feat.domain.entity.PurchasedCourseEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import app.common.ChannelManager;
import app.net.RetrofitBox;
import app.prefs.UserCenter;
import app.api.PayService;

import java.util.List;

import kotlin.coroutines.Continuation;

import params.ParamConverter;

import kotlin.Unit;

/**
 * 订单相关API
 */
public final class OrderApi {

    /**
     * Shared singleton; the private constructor keeps this the only instance.
     */
    public static final OrderApi INSTANCE = new OrderApi();

    private OrderApi() {
    }

    /**
     * Bit 4 defaults userId to the current user's id, or to an empty string if there is none.
     */
    public static /* synthetic */ Object getPurchasedCourses$default(OrderApi orderApi, int i, int i2, String str, Continuation continuation, int i3, Object obj) {
        if ((i3 & 4) != 0) {
            str = UserCenter.instance.getUserIdOrEmpty();
        }
        return orderApi.getPurchasedCourses(i, i2, str, continuation);
    }

    /**
     * 获取已购课程
     */
    public final Object getPurchasedCourses(int i, int i2, String str, Continuation<? super IxrotorResp<List<PurchasedCourseEntity>>> continuation) {
        PayService createService = createService();
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("page", ParamConverter.toParam(i));
        arrayMap.put("size", ParamConverter.toParam(i2));
        arrayMap.put("userId", str);

        return createService.getPurchasedCourses(arrayMap, continuation);
    }

    /**
     * Bit 8 defaults productTag to an empty string.
     */
    public static /* synthetic */ Object createPayOrder$default(OrderApi orderApi, String str, int i, String str2, String str3, int i2, int i3, String str4, Continuation continuation, int i4, Object obj) {
        if ((i4 & 8) != 0) {
            str3 = "";
        }
        return orderApi.createPayOrder(str, i, str2, str3, i2, i3, str4, continuation);
    }

    /**
     * 创建支付订单
     */
    public final Object createPayOrder(String str, int i, String str2, String str3, int i2, int i3, String str4, Continuation<? super IxrotorResp<PayOrderEntity>> continuation) {
        // The page source depends on both the order type and the context string. The same value is
        // sent both as the first argument and, when positive, in the map.
        int orderPageSource = resolveOrderPageSource(i, str);
        PayService createService = createService();
        String valueOf = String.valueOf(orderPageSource);

        ArrayMap arrayMap = new ArrayMap();
        // orderType is sent only for recurring types or for types above 4; other types leave it
        // out.
        if (AppRoutes.Pay.PayTypeChecker.INSTANCE.isRecurringType(i) || i > 4) {
            arrayMap.put("orderType", ParamConverter.toParam(i));
        }
        arrayMap.put("courseId", str2);
        // A null productTag becomes "" so that the key is always present.
        if (str3 == null) {
            str3 = "";
        }
        arrayMap.put("productTag", str3);
        arrayMap.put("payChannel", ParamConverter.toParam(i2));
        arrayMap.put("payType", ParamConverter.toParam(i3));
        arrayMap.put("countryCode", str4);
        // A page source of 0 means no match, so pageSource is left out of the map, although "0"
        // still goes as the first argument.
        if (orderPageSource > 0) {
            arrayMap.put("pageSource", ParamConverter.toParam(orderPageSource));
        }
        Unit unit = Unit.INSTANCE;
        return createService.createPayment(valueOf, arrayMap, continuation);
    }

    /**
     * 创建PayMax支付订单
     */
    public final Object createMaxPayOrder(
        String str,
        int i,
        String str2,
        int i2,
        int i3,
        String str3,
        String str4,
        int i4,
        Continuation<? super IxrotorResp<PayOrderPayMaxEntity>> continuation
    ) {
        // The page source comes from the same rule as in createPayOrder. Here str2 is sent as both
        // courseId and productId.
        int orderPageSource = resolveOrderPageSource(i, str);
        PayService createService = createService();
        String valueOf = String.valueOf(orderPageSource);

        ArrayMap arrayMap = new ArrayMap();
        boolean isRecurringType = AppRoutes.Pay.PayTypeChecker.INSTANCE.isRecurringType(i);
        if (isRecurringType || i > 4) {
            arrayMap.put("orderType", ParamConverter.toParam(i));
        }
        arrayMap.put("courseId", str2);
        arrayMap.put("payChannel", ParamConverter.toParam(i2));
        arrayMap.put("payType", ParamConverter.toParam(i3));
        arrayMap.put("countryCode", str3);
        if (orderPageSource > 0) {
            arrayMap.put("pageSource", ParamConverter.toParam(orderPageSource));
        }
        arrayMap.put("productId", str2);
        // The quantity is always 1.
        arrayMap.put("quantity", ParamConverter.toParam(1));
        arrayMap.put("frontCallbackUrl", str4);
        // A value of -1 means unspecified: recurring types get 0 and the rest get 1.
        if (i4 == -1) {
            i4 = isRecurringType ? 0 : 1;
        }
        arrayMap.put("businessType", ParamConverter.toParam(i4));
        // Builds that are not Google Play are tagged with channelSource "domestic_android".
        if (!ChannelManager.INSTANCE.isGooglePlay()) {
            arrayMap.put("channelSource", "domestic_android");
        }
        Unit unit = Unit.INSTANCE;
        return createService.createPayMaxOrder(valueOf, arrayMap, continuation);
    }

    /**
     * 上报支付状态
     */
    public final Object reportPayState(PayOrderStateEntity payOrderStateEntity, Continuation<? super IxrotorResp<String>> continuation) {
        PayService createService = createService();
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("type", ParamConverter.toParam(payOrderStateEntity.getType()));
        arrayMap.put("payProduct", payOrderStateEntity.getIxrotorProductId());
        arrayMap.put("orderNo", payOrderStateEntity.getOrderNum());
        arrayMap.put("packageName", payOrderStateEntity.getPackageName());
        arrayMap.put("payOrderId", payOrderStateEntity.getPayOrderId());
        arrayMap.put("productId", payOrderStateEntity.getProductId());
        arrayMap.put("purchaseToken", payOrderStateEntity.getPurchaseToken());
        // The user id is sent under the key "mid".
        arrayMap.put("mid", payOrderStateEntity.getUserId());
        arrayMap.put("isAutomaticRenewal", ParamConverter.toParam(payOrderStateEntity.isAutoRenewal()));
        arrayMap.put("discountCode", payOrderStateEntity.getDiscountCode());

        return createService.googleCallback(arrayMap, continuation);
    }

    /**
     * 提交反馈
     */
    public final Object submitFeedback(int i, String str, Integer num, Continuation<? super IxrotorResp<Object>> continuation) {
        PayService createService = createService();
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("feedbackType", ParamConverter.toParam(i));
        arrayMap.put("remark", str);
        // A null dislikeType is still put in the map as null; both defaults in
        // submitFeedback$default are null.
        arrayMap.put("dislikeType", num);

        return createService.submitFeedback(arrayMap, continuation);
    }

    public static /* synthetic */ Object submitFeedback$default(OrderApi orderApi, int i, String str, Integer num, Continuation continuation, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            str = null;
        }
        if ((i2 & 4) != 0) {
            num = null;
        }
        return orderApi.submitFeedback(i, str, num, continuation);
    }

    /**
     * 根据订单类型和上下文解析 PageSource ID
     * @return 返回相应的 pageSource ID，如果类型不匹配则返回 0
     */
    public final int resolveOrderPageSource(int orderType, String context) {
        // Order type 5 always maps to 6, whatever the context.
        if (orderType == 5) {
            return 6;
        }

        // A switch on a String throws NullPointerException if context is null, so callers must
        // pass a non-null value. Unknown contexts return 0.
        switch (context) {
            case "vip-float-entry-oral":
            case "vip-float-entry-roadmap":
            case "vip-float-entry-entrance":
            case "vip-float-entry-region":
                return 1;

            case "vip-intro-merge":
                return 7;
            case "coin-unlock-stroke":
                return 4;
            case "coin-unlock-roadmap":
                return 2;
            case "coin-unlock-oral":
                return 3;
            case "mine":
                return 5;
            default:
                return 0;
        }
    }

    public final PayService createService() {
        RetrofitBox retrofitBox = RetrofitBox.INSTANCE;
        return retrofitBox.createApi(PayService.class);
    }

    /**
     * 获取购买订单列表
     */
    public final Object getPurchaseOrders(Continuation<? super IxrotorResp<List<PurchaseOrderEntry>>> continuation) {
        // Sends an empty map, so the request carries no filter parameters.
        return createService().getPurchaseRecords(new ArrayMap(), continuation);
    }

    /**
     * 获取VIP补差价
     */
    public final Object getVipPromotion(boolean z, String str, Continuation<? super IxrotorResp<MemberVipPromoteEntity>> continuation)  {
        PayService createService = createService();
        ArrayMap arrayMap = new ArrayMap();
        // Inverted flag: true sends businessType 0 and false sends 1.
        arrayMap.put("businessType", ParamConverter.toParam(z ? 0 : 1));
        arrayMap.put("courseId", str);
        return createService.exitVipPayment(arrayMap, continuation);
    }
}
