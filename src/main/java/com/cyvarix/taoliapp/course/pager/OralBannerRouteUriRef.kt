/*
 * Selector that returns HomeState's oralBannerRouteUriStr, which may be null, so callers must
 * check it.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.home.HomeState

object OralBannerRouteUriRef : Function1<HomeState, String?> {
    override fun invoke(state: HomeState): String? {
        return state.oralBannerRouteUriStr
    }
}
