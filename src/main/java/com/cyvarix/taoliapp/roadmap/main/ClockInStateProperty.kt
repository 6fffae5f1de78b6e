package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to clockInState on RoadmapState, used to select that single field.
 */
val clockInStateProperty = RoadmapState::clockInState
