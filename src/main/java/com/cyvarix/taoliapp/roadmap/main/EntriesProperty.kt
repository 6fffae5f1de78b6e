package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to entries on RoadmapState, used to select that single field.
 */
val entriesProperty = RoadmapState::entries
