package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState

/** 解锁完所有课程 Dialog */
val UnlockAllCourseDialogShowingProperty: (state: RoadmapState) -> Boolean =
    { it.isUnlockAllCourseDialogShowing }
