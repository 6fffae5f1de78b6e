package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState

/** 解锁全部课程提示显示中 */
val UnlockAllCourseTipsShowingProperty: (state: RoadmapState) -> Boolean =
    { it.isUnlockAllCourseTipsShowing }
