/*
 * Selector lambda that returns the box station index from a RoadmapState.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState

val BoxStationIndexProperty: (state: RoadmapState) -> Int = { it.boxStationIndex }
