/*
 * Selector lambda that returns the stationsHandler value from a RoadmapState.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState

val StationsHandlerProperty: (state: RoadmapState) -> Int = { it.stationsHandler }
