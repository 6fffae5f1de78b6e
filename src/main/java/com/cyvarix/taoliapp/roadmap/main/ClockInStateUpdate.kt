/*
 * Copies the view model's state with a new clockInState, leaving other fields untouched.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.ClockInStateEntity

internal suspend fun RoadmapViewModel.clockInStateUpdate(state: ClockInStateEntity) {
    this.state = this.state.copy(clockInState = state)
}
