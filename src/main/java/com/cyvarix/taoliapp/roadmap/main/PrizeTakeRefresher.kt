/*
 * Reloads the roadmaps, then refreshes the station grade, in that order.
 */
package com.cyvarix.taoliapp.roadmap.main

private suspend fun RoadmapViewModel.prizeTakeRefresher() {
    loadRoadmaps()
    refreshStationGrade()
}
