package com.cyvarix.taoliapp.roadmap.main

/**
 * 关卡列表
 *
 */
fun RoadmapState.getStationsProperty() = stations
