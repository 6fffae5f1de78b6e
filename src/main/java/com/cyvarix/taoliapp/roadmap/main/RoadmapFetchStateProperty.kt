package com.cyvarix.taoliapp.roadmap.main

/**
 * 路线图加载状态
 *
 */
fun RoadmapState.getRoadmapFetchStateProperty() = roadmapFetchState
