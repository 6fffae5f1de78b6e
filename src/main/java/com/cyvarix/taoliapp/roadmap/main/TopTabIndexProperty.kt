/*
 * Exposes RoadmapState.topTabIndex through a plain extension getter function.
 */
package com.cyvarix.taoliapp.roadmap.main

fun RoadmapState.getTopTabIndexProperty() = topTabIndex
