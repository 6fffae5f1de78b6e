package com.cyvarix.taoliapp.roadmap.main

/**
 * 关卡年级Code
 *
 */
fun RoadmapState.getStationGradeCodeProperty() = stationGradeCode
