/*
 * Selects the oral banner image URL from HomeState, which may be null.
 */
package com.cyvarix.taoliapp.course.oral.unit

import com.cyvarix.taoliapp.home.HomeState

private object OralBannerImgUrlProperty
    : Function1<HomeState, String?> {
    override fun invoke(state: HomeState): String? = state.oralBannerImgUrl
}
