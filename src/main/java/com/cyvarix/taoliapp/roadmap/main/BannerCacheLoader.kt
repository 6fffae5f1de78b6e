/*
 * Loads cached banners: deserializeGzip reads from RoadmapConfig.entries and passes the JSON text
 * to parseBanners, which decodes it with the Gson list token.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import app.course2.deserializeGzip
import app.prefs.RoadmapConfig
import app.common2.Formatter

public class BannerCacheLoader {
    /**
     * A null result can only come from deserializeGzip, since parseBanners never returns null.
     */
    public suspend operator fun invoke(): List<BannerEntity>? {
        return deserializeGzip(RoadmapConfig.entries) { parseBanners(it) }
    }

    private fun parseBanners(json: String): List<BannerEntity> {
        return Formatter.jsonHelper.decodeType(
            json = json,
            typeOfT = BannerListTypeToken().type,
        )
    }
}
