/*
 * Emits a RecallShown effect on the view model when the entity's isRecall is true, and otherwise
 * does nothing.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.RecallEntity

public class RecallCollector(
    private val model: RoadmapViewModel,
) {
    public suspend operator fun invoke(entity: RecallEntity) {
        if (entity.isRecall) {
            model.sendEffect(RoadmapEvent.RecallShown(entity))
        }
    }
}
