/*
 * Selector lambda that returns the stationsPayloadHandler value from a RoadmapState.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState

val StationsPayloadHandlerProperty: (state: RoadmapState) -> Int = { it.stationsPayloadHandler }
