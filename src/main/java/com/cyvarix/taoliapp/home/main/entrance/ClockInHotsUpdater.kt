/*
 * Replaces only the view model's clockInState by copying its current state and pushing the copy
 * through updateState.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.ClockInStateEntity

fun updateClockInHots(model: EntranceViewModel, clockInState: ClockInStateEntity) {
    model.updateState(model.state.copy(clockInState = clockInState))
}
