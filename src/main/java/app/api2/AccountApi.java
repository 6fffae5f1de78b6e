package app.api2;

import android.util.ArrayMap;

import androidx.collection.ArrayMapKt;

import com.cyvarix.taoliapp.feat.domain.entity.ImageCodeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.MessageEntity;
import com.cyvarix.taoliapp.feat.domain.entity.MessageNumberEntity;
import com.cyvarix.taoliapp.feat.domain.entity.NotificationEntity;
import com.cyvarix.taoliapp.feat.domain.entity.VcodeEntity;
import com.cyvarix.taoliapp.fx.common.util.AppContextKt;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;

import app.api.MessageService;
import app.net.RetrofitBox;

import kotlin.coroutines.Continuation;

import params.ParamConverter;

import lang.PairFactory;

/**
 * 账户相关API
 */
public final class AccountApi {

    /**
     * Shared singleton; the private constructor keeps this the only instance.
     */
    public static final AccountApi INSTANCE = new AccountApi();

    private AccountApi() {
    }

    /**
     * Static bridge that forwards all arguments unchanged to requestSmsCode.
     */
    public static final Object access$requestSmsCode(AccountApi accountApi, String username, String mobile, boolean isBind, String sceneId, String ticketId, Continuation continuation) {
        return accountApi.requestSmsCode(username, mobile, isBind, sceneId, ticketId, continuation);
    }

    /**
     * 发送绑定手机验证码
     */
    public final Object sendBindMobileCode(String username, String mobile, String sceneId, String ticketId, Continuation<? super IxrotorResp<VcodeEntity>> continuation) {
        // Bind and unbind differ only in the isBind flag, which selects bizType.
        return requestSmsCode(username, mobile, true, sceneId, ticketId, continuation);
    }

    /**
     * 发送解绑手机验证码
     */
    public final Object sendUnbindMobileCode(String username, String mobile, String sceneId, String ticketId, Continuation<? super IxrotorResp<VcodeEntity>> continuation) {
        return requestSmsCode(username, mobile, false, sceneId, ticketId, continuation);
    }

    /**
     * 请求发送短信验证码
     * @param isBind 是否为绑定手机，true=绑定，false=解绑
     */
    public final Object requestSmsCode(String username, String mobile, boolean isBind, String sceneId, String ticketId, Continuation<? super IxrotorResp<VcodeEntity>> continuation) {
        MessageService createService = createService();
        ArrayMap arrayMap = new ArrayMap();
        // 根据isBind动态设置bizType
        arrayMap.put("bizType", isBind ? "BIND_MOBILE" : "UNBIND_MOBILE");
        arrayMap.put("type", "SMS");
        arrayMap.put("username", username);
        arrayMap.put("mobile", mobile);
        arrayMap.put("sceneId", sceneId);
        arrayMap.put("ticketId", ticketId);

        return createService.getVerifyCode(arrayMap, continuation);
    }

    /**
     * Bit 1 defaults the width and bit 2 defaults the height, to 82dp and 52dp converted to pixels
     * for this device.
     */
    public static /* synthetic */ Object getImageCode$default(AccountApi accountApi, int i, int i2, Continuation continuation, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = AppContextKt.dpToPx(82);
        }
        if ((i3 & 2) != 0) {
            i2 = AppContextKt.dpToPx(52);
        }
        return accountApi.getImageCode(i, i2, continuation);
    }

    /**
     * 获取图形验证码
     */
    public final Object getImageCode(int i, int i2, Continuation<? super IxrotorResp<ImageCodeEntity>> continuation) {
        // The width and height are sent to the server as given, in pixels.
        return createService().getImageCode(ArrayMapKt.arrayMapOf(PairFactory.of("width", ParamConverter.toParam(i)), PairFactory.of("height", ParamConverter.toParam(i2))), continuation);
    }

    /**
     * 发送登录验证码
     */
    public final Object sendSignInCode(String username, boolean isSms, String sceneId, String ticketId, Continuation<? super IxrotorResp<VcodeEntity>> continuation) {
        MessageService createService = createService();
        ArrayMap arrayMap = new ArrayMap();
        // Sign-in sends no mobile field, only the username. The isSms flag chooses "SMS" or "SES".
        arrayMap.put("bizType", "SIGN_IN");
        arrayMap.put("type", isSms ? "SMS" : "SES");
        arrayMap.put("username", username);
        arrayMap.put("sceneId", sceneId);
        arrayMap.put("ticketId", ticketId);

        return createService.getVerifyCode(arrayMap, continuation);
    }

    public final MessageService createService() {
        RetrofitBox retrofitBox = RetrofitBox.INSTANCE;
        return retrofitBox.createApi(MessageService.class);
    }

    /**
     * 获取消息列表
     */
    public final Object getMessages(int i, Continuation<? super IxrotorResp<List<MessageEntity>>> continuation) {
        // The page size is fixed at 20; the caller chooses only the page.
        return createService().getMessageList(ArrayMapKt.arrayMapOf(PairFactory.of("page", ParamConverter.toParam(i)), PairFactory.of("size", ParamConverter.toParam(20))), continuation);
    }

    /**
     * 获取消息数量
     */
    public final Object getMessageCount(Continuation<? super IxrotorResp<MessageNumberEntity>> continuation) {
        return createService().getMessageNumber(continuation);
    }

    /**
     * 获取通知列表
     */
    public final Object getNotifications(Continuation<? super IxrotorResp<List<NotificationEntity>>> continuation) {
        return createService().getSnsHistory(continuation);
    }

    /**
     * 提交表单
     */
    public final Object submitForm(Map<String, ? extends Object> map, Continuation<? super IxrotorResp<Object>> continuation) {
        // The map is passed through unchanged, with the wildcard type cast away.
        return createService().snsCallback((Map) map, continuation);
    }
}
