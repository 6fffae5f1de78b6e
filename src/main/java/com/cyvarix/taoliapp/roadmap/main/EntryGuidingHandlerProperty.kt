package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to entryGuidingHandler on RoadmapState, used to select that single field.
 */
val entryGuidingHandlerProperty = RoadmapState::entryGuidingHandler
