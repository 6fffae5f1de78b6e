package com.cyvarix.taoliapp.roadmap.main

/**
 * 关卡年级信息
 *
 */
fun RoadmapState.getStationGradeTripleProperty() = stationGradeTriple
