package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.home.HomeState

/** 闯关悬浮入口启用 */
val RoadmapBannerFloatEntryVisibleProperty: (state: HomeState) -> Boolean =
    { it.isRoadmapVisible }
