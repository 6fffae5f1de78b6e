/*
 * Selects the oral banner's route URI string from HomeState, which may be null.
 */
package com.cyvarix.taoliapp.course.oral.unit

import com.cyvarix.taoliapp.home.HomeState

private object OralBannerRouteUriProperty
    : Function1<HomeState, String?> {
    override fun invoke(state: HomeState): String? = state.oralBannerRouteUriStr
}
