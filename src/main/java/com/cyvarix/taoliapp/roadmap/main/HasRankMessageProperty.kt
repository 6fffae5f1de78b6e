/*
 * Exposes RoadmapState.hasRankMessage through a plain extension getter function.
 */
package com.cyvarix.taoliapp.roadmap.main

fun RoadmapState.getHasRankMessageProperty() = hasRankMessage
