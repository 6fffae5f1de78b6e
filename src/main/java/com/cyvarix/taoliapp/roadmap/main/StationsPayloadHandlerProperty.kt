/*
 * Exposes RoadmapState.stationsPayloadHandler through a plain extension getter function.
 */
package com.cyvarix.taoliapp.roadmap.main

fun RoadmapState.getStationsPayloadHandlerProperty() = stationsPayloadHandler
