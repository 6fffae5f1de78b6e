/*
 * Selects whether HomeState marks the roadmap as visible, as a plain function object.
 */
package com.cyvarix.taoliapp.course.oral.unit

import com.cyvarix.taoliapp.home.HomeState

@Suppress("ClassName")
private object RoadmapBannerVisibleProperty
    : Function1<HomeState, Boolean> {
    override fun invoke(state: HomeState): Boolean = state.isRoadmapVisible
}
