package com.cyvarix.taoliapp.roadmap.main

/**
 * 解锁全部课程弹窗是否展示
 *
 */
fun RoadmapState.getUnlockAllCourseDialogShowingProperty() = isUnlockAllCourseDialogShowing
