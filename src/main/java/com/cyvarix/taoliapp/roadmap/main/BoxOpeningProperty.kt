package com.cyvarix.taoliapp.roadmap.main

/**
 * 箱子是否正在打开
 *
 */
fun RoadmapState.getBoxOpeningProperty() = isBoxOpening
