package com.cyvarix.taoliapp.roadmap.main

/**
 * 箱子关卡数据
 *
 */
fun RoadmapState.getBoxStationProperty() = boxStation
