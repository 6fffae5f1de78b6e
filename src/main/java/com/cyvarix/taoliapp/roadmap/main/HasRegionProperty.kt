/*
 * Exposes RoadmapState.hasRegion through a plain extension getter function.
 */
package com.cyvarix.taoliapp.roadmap.main

fun RoadmapState.getHasRegionProperty() = hasRegion
