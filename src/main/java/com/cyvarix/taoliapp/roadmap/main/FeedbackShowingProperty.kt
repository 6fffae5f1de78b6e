/*
 * Exposes RoadmapState.isFeedbackShowing through a plain extension getter function.
 */
package com.cyvarix.taoliapp.roadmap.main

fun RoadmapState.getFeedbackShowingProperty() = isFeedbackShowing
