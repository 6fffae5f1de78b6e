package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to userChangedGradeTriple on RoadmapUiState, used to select that single
 * field.
 */
val userChangedGradeTripleProperty = RoadmapUiState::userChangedGradeTriple
