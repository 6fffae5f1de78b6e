/*
 * Loads the cached roadmap list. It hands the stored RoadmapConfig.roadmaps value to
 * deserializeGzip, with parseRoadmaps as the decoder for the resulting text. The result of
 * deserializeGzip is returned as is, so callers must handle null.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity
import app.common2.Formatter
import app.prefs.RoadmapConfig
import app.course2.deserializeGzip

class LoadRoadmapsCache {

    suspend operator fun invoke(): List<RoadmapEntity>? {
        val data = RoadmapConfig.roadmaps
        return deserializeGzip(data) { parseRoadmaps(it) }
    }

    private fun parseRoadmaps(data: String): List<RoadmapEntity> {
        // The anonymous TypeToken subclass keeps the generic List<RoadmapEntity> type at runtime.
        // A plain List class would lose RoadmapEntity to type erasure, and Gson could not build
        // typed elements.
        return Formatter.json().decodeType(data, object : TypeToken<List<RoadmapEntity>>() {}.type)
    }
}
