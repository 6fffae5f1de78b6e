package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to userSelectiveLevel on RoadmapState, used to select that single field.
 */
val userSelectiveLevelProperty = RoadmapState::userSelectiveLevel
