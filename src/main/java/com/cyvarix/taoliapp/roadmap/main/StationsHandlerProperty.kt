/*
 * Exposes RoadmapState.stationsHandler through a plain extension getter function.
 */
package com.cyvarix.taoliapp.roadmap.main

fun RoadmapState.getStationsHandlerProperty() = stationsHandler
