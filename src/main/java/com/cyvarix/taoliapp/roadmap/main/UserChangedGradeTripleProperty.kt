package com.cyvarix.taoliapp.roadmap.main

/**
 * Property reference to userChangedGradeTriple on RoadmapState, used to select that single
 * field.
 */
val userChangedGradeTripleProperty = RoadmapState::userChangedGradeTriple
