/*
 * Handles a fetched rank remind: it logs the entity, emits a RankRemind effect only when upDialog
 * is set, and then always stores its redDot in the view-model state.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.RankRemindEntity
import com.cyvarix.taoliapp.fx.common.util.logInfo

public class RankRemindCollector(
    private val model: RoadmapViewModel,
) {
    public suspend operator fun invoke(entity: RankRemindEntity) {
        "fetchRankRemind: rank=$entity".logInfo()

        if (entity.upDialog) {
            model.sendEffect(RoadmapEvent.RankRemind(entity))
        }

        model.sendState(
            model.getStateStatic().copy(
                redDotBean = entity.redDot,
            ),
        )
    }
}
