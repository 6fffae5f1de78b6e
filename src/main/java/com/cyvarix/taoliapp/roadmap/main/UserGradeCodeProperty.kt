package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to userGradeCode on RoadmapUiState, used to select that single field.
 */
val userGradeCodeProperty = RoadmapUiState::userGradeCode
