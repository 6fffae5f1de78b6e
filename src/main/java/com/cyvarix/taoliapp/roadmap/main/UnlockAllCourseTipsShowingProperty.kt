package com.cyvarix.taoliapp.roadmap.main

/**
 * 解锁全部课程提示是否展示
 *
 */
fun RoadmapState.getUnlockAllCourseTipsShowingProperty() = isUnlockAllCourseTipsShowing
