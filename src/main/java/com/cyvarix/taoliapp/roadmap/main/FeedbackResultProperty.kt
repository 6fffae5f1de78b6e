/*
 * Exposes RoadmapState.feedbackResult through a plain extension getter function.
 */
package com.cyvarix.taoliapp.roadmap.main

fun RoadmapState.getFeedbackResultProperty() = feedbackResult
