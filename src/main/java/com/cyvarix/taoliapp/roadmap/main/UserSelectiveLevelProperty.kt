package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to userSelectiveLevel on RoadmapUiState, used to select that single field.
 */
val userSelectiveLevelProperty = RoadmapUiState::userSelectiveLevel
