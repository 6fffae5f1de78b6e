package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to entries on RoadmapUiState, used to select that single field.
 */
val entriesProperty = RoadmapUiState::entries
