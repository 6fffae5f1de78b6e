package app.api2;

import androidx.collection.ArrayMapKt;

import app.api.ClockInService;
import app.net.RetrofitBox;

import com.cyvarix.taoliapp.feat.domain.entity.ClockInDetailEntity;
import com.cyvarix.taoliapp.feat.domain.entity.ClockInMineEntity;
import com.cyvarix.taoliapp.feat.domain.entity.ClockInReportEntity;
import com.cyvarix.taoliapp.feat.domain.entity.ClockInStateEntity;
import com.cyvarix.taoliapp.feat.domain.entity.FestivalRewardEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import lang.PairFactory;

/**
 * 打卡API
 */
public final class ClockInApi {

    /**
     * Shared singleton; the private constructor keeps this the only instance.
     */
    public static final ClockInApi INSTANCE = new ClockInApi();

    private ClockInApi() {
    }

    public final Object getClockInReport(Continuation<? super IxrotorResp<ClockInReportEntity>> continuation) {
        return createService().getClockInReport(continuation);
    }

    public final Object getClockInState(Continuation<? super IxrotorResp<ClockInStateEntity>> continuation) {
        // Sends an empty map, so the state request carries no parameters.
        return createService().getClockInState(new HashMap(), continuation);
    }

    public final Object getClockInDetail(String month, Continuation<? super IxrotorResp<ClockInDetailEntity>> continuation) {
        // The month string is passed as given, under the key "month", with no format check here.
        return createService().getClockInDetail(ArrayMapKt.arrayMapOf(PairFactory.of("month", month)), continuation);
    }

    /**
     * A new ClockInService is created by RetrofitBox on each call; no instance is held.
     */
    public final ClockInService createService() {
        RetrofitBox retrofitBox = RetrofitBox.INSTANCE;
        return retrofitBox.createApi(ClockInService.class);
    }

    public final Object getClockInMine(Continuation<? super IxrotorResp<ClockInMineEntity>> continuation) {
        return createService().getClockInMine(continuation);
    }

    public final Object getFestivalReward(String str, Continuation<? super IxrotorResp<FestivalRewardEntity>> continuation) {
        // The argument is sent as "recordId".
        return createService().getFestivalReward(ArrayMapKt.arrayMapOf(PairFactory.of("recordId", str)), continuation);
    }
}
