package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to clockInState on RoadmapUiState, used to select that single field.
 */
val clockInStateProperty = RoadmapUiState::clockInState
