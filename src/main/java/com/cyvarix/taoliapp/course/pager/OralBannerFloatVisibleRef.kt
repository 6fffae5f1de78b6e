/*
 * Selector that returns HomeState.isOralEnabled; there is no separate banner visibility field.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.home.HomeState

object OralBannerFloatVisibleRef : Function1<HomeState, Boolean> {
    override fun invoke(state: HomeState): Boolean {
        return state.isOralEnabled
    }
}
