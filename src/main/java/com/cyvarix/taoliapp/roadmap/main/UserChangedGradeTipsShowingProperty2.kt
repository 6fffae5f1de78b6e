package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to isUserChangedGradeTipsShowing on RoadmapUiState, used to select that
 * single field.
 */
val userChangedGradeTipsShowingProperty = RoadmapUiState::isUserChangedGradeTipsShowing
