package com.cyvarix.taoliapp.roadmap.main

/**
 * 关卡年级Code
 *
 */
fun RoadmapUiState.getStationGradeCodeProperty() = stationGradeCode
