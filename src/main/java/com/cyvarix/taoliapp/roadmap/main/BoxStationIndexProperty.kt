package com.cyvarix.taoliapp.roadmap.main

/**
 * 箱子关卡下标
 *
 */
fun RoadmapState.getBoxStationIndexProperty() = boxStationIndex
