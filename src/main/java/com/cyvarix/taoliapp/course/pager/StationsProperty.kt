/*
 * Selector lambda that returns the station list from a RoadmapState; the list is not nullable.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState

val StationsProperty: (state: RoadmapState) -> List<Any> = { it.stations }
