package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to entryGuidingHandler on RoadmapUiState, used to select that single field.
 */
val entryGuidingHandlerProperty = RoadmapUiState::entryGuidingHandler
