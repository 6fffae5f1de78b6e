/*
 * Requests the clock-in state from AppContainer.clockInApi and returns the IxrotorResp wrapper as
 * is, with no unwrapping or error handling.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.ClockInStateEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer

suspend fun fetchClockInHots(): IxrotorResp<ClockInStateEntity> {
    return AppContainer.clockInApi.getClockInState()
}
