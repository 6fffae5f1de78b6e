/*
 * Selector lambda that returns the box station from a RoadmapState, or null when it has none.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.roadmap.main.RoadmapState

val BoxStationProperty: (state: RoadmapState) -> RoadmapStationEntity? = { it.boxStation }
