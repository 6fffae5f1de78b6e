package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to isUserChangedGradeTipsShowing on RoadmapState, used to select that
 * single field.
 */
val userChangedGradeTipsShowingProperty = RoadmapState::isUserChangedGradeTipsShowing
