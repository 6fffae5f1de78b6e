/*
 * Selector lambda that returns the station grade code from a RoadmapState.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState

val StationGradeCodeProperty: (state: RoadmapState) -> Int =
    { it.stationGradeCode }
