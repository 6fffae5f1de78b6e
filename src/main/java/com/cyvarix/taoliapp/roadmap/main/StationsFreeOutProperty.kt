/*
 * Exposes RoadmapState.isStationsFreeOut through a plain extension getter function.
 */
package com.cyvarix.taoliapp.roadmap.main

fun RoadmapState.getStationsFreeOutProperty() = isStationsFreeOut
