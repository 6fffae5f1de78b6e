package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to userGradeCode on RoadmapState, used to select that single field.
 */
val userGradeCodeProperty = RoadmapState::userGradeLevel
