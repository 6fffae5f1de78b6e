/*
 * Exposes RoadmapState.stationsPayloadPosition through a plain extension getter function.
 */
package com.cyvarix.taoliapp.roadmap.main

fun RoadmapState.getStationsPayloadPositionProperty() = stationsPayloadPosition
