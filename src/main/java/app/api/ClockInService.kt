/*
 * Declares five suspend Retrofit calls on /member/app-api/v1/clock-in paths. The two GETs take no
 * arguments, and the three POSTs send their map as the request body.
 */
package app.api

import com.cyvarix.taoliapp.feat.domain.entity.ClockInDetailEntity
import com.cyvarix.taoliapp.feat.domain.entity.ClockInMineEntity
import com.cyvarix.taoliapp.feat.domain.entity.ClockInReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.ClockInStateEntity
import com.cyvarix.taoliapp.feat.domain.entity.FestivalRewardEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The daily clock-in calls of ClockInApi (member service).
 */
interface ClockInService {
    @GET("/member/app-api/v1/clock-in/report")
    suspend fun getClockInReport(): IxrotorResp<ClockInReportEntity>

    @POST("/member/app-api/v1/clock-in/state")
    suspend fun getClockInState(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<ClockInStateEntity>

    @POST("/member/app-api/v1/clock-in/detail")
    suspend fun getClockInDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<ClockInDetailEntity>

    @GET("/member/app-api/v1/clock-in/mine")
    suspend fun getClockInMine(): IxrotorResp<ClockInMineEntity>

    @POST("/member/app-api/v1/clock-in/festival-reward")
    suspend fun getFestivalReward(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<FestivalRewardEntity>
}
