package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState

/** 宝箱开启中 */
val BoxOpeningProperty: (state: RoadmapState) -> Boolean = { it.isBoxOpening }
