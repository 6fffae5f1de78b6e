package com.cyvarix.taoliapp.roadmap.main

import container.AppContainer
import com.cyvarix.taoliapp.feat.domain.entity.ClockInStateEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

internal class FetchClockInHotsBlock {
    /**
     * Returns the raw IxrotorResp, so the caller checks success and unwraps the entity.
     */
    suspend operator fun invoke(): IxrotorResp<ClockInStateEntity> = AppContainer.clockInApi.getClockInState()
}
