package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState

/** 用户切换年级提示显示中 */
val UserChangedGradeTipsShowingProperty: (state: RoadmapState) -> Boolean =
    { it.isUserChangedGradeTipsShowing }
