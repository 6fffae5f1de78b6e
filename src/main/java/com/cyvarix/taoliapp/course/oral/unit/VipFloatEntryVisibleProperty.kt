/*
 * Reads whether the VIP floating entry is visible from a HomeState.
 */
package com.cyvarix.taoliapp.course.oral.unit

import com.cyvarix.taoliapp.home.HomeState

private object VipFloatEntryVisibleProperty : Function1<HomeState, Boolean> {
    override fun invoke(state: HomeState): Boolean = state.isVipFloatEntryVisible
}
