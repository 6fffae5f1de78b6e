package com.cyvarix.taoliapp.roadmap.main

/**
 * 用户最高关卡年级Code
 *
 */
fun RoadmapState.getUserMaxStationGradeCodeProperty() = userMaxStationGradeCode
