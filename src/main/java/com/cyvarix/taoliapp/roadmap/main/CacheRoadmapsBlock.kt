/*
 * Passes the roadmap list to serializeGzip and stores whatever value its callback receives in
 * RoadmapConfig.roadmaps.
 */
package com.cyvarix.taoliapp.roadmap.main

import app.course2.serializeGzip
import app.prefs.RoadmapConfig
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity

/**
 * 缓存路线配置块
 */
internal class CacheRoadmapsBlock(
    private val roadmaps: List<RoadmapEntity>
) {
    suspend operator fun invoke() {
        serializeGzip(roadmaps) { roadmap ->
            RoadmapConfig.roadmaps = roadmap
        }
    }
}
