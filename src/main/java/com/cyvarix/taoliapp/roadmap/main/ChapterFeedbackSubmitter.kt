/*
 * Forwards a chapter evaluation to the roadmap repository, passing the station's chapId with the
 * rating, skill value and goodAt text unchanged, and returns its response.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer

internal suspend fun chapterFeedbackSubmitter(
    station: RoadmapStationEntity,
    rating: Float,
    skillValue: Int,
    goodAt: String,
): IxrotorResp<Any> {
    return AppContainer
        .roadmapRepository()
        .submitEvaluation(
            station.chapId,
            rating,
            skillValue,
            goodAt,
        )
}
