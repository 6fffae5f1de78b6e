/*
 * Exposes RoadmapState.isEvaluateGuideShowing through a plain extension getter function.
 */
package com.cyvarix.taoliapp.roadmap.main

fun RoadmapState.getEvaluateGuideShowtimeProperty() = isEvaluateGuideShowing
