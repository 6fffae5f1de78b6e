package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.home.HomeState

/**
 * Selects the banner route string from HomeState, which may be null.
 */
object OralBannerRouteUriRef : Function1<HomeState, String?> {
    override fun invoke(p1: HomeState): String? {
        return p1.oralBannerRouteUriStr
    }
}
