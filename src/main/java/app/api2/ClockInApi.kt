package app.api2

import androidx.collection.arrayMapOf
import app.api.ClockInService
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.entity.ClockInDetailEntity
import com.cyvarix.taoliapp.feat.domain.entity.ClockInMineEntity
import com.cyvarix.taoliapp.feat.domain.entity.ClockInReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.ClockInStateEntity
import com.cyvarix.taoliapp.feat.domain.entity.FestivalRewardEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

/**
 * 打卡API
 */
object ClockInApi {

    suspend fun getClockInReport(): IxrotorResp<ClockInReportEntity> = createService().getClockInReport()

    suspend fun getClockInState(): IxrotorResp<ClockInStateEntity> {
        // Sends an empty map, so the state request carries no parameters.
        return createService().getClockInState(HashMap())
    }

    suspend fun getClockInDetail(month: String): IxrotorResp<ClockInDetailEntity> {
        // The month string is passed as given, under the key "month", with no format check here.
        return createService().getClockInDetail(arrayMapOf("month" to month))
    }

    /**
     * A new ClockInService is created by RetrofitBox on each call; no instance is held.
     */
    fun createService(): ClockInService = RetrofitBox.createApi(ClockInService::class.java)

    suspend fun getClockInMine(): IxrotorResp<ClockInMineEntity> = createService().getClockInMine()

    suspend fun getFestivalReward(recordId: String): IxrotorResp<FestivalRewardEntity> {
        // The argument is sent as "recordId".
        return createService().getFestivalReward(arrayMapOf("recordId" to recordId))
    }
}
