package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to entryGuidingPair on RoadmapState, used to select that single field.
 */
val entryGuidingPairProperty = RoadmapState::entryGuidingPair
