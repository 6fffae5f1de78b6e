/*
 * Passes the banner list to serializeGzip and stores whatever value its callback receives in
 * RoadmapConfig.entries.
 */
package com.cyvarix.taoliapp.roadmap.main

import app.course2.serializeGzip
import app.prefs.RoadmapConfig
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity

/**
 * 缓存入口配置块
 */
internal class CacheEntriesBlock(
    private val banners: List<BannerEntity>
) {
    suspend operator fun invoke() {
        serializeGzip(banners) { entries ->
            RoadmapConfig.entries = entries
        }
    }
}
