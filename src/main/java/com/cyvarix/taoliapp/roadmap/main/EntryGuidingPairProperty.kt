package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to entryGuidingPair on RoadmapUiState, used to select that single field.
 */
val entryGuidingPairProperty = RoadmapUiState::entryGuidingPair
