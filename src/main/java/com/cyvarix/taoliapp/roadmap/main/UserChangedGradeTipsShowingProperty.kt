/*
 * Exposes RoadmapState.isUserChangedGradeTipsShowing through a plain extension getter function.
 */
package com.cyvarix.taoliapp.roadmap.main

fun RoadmapState.getUserChangedGradeTipsShowingProperty() = isUserChangedGradeTipsShowing
