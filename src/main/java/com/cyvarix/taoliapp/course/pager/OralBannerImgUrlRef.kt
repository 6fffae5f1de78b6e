/*
 * Selector that returns HomeState's non-null oralBannerImgUrl string as a function object.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.home.HomeState

object OralBannerImgUrlRef : Function1<HomeState, String> {
    override fun invoke(state: HomeState): String {
        return state.oralBannerImgUrl
    }
}
