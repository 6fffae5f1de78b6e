/*
 * Serializes the banner list through serializeGzip and hands the result to
 * EntranceCache.setEntranceBanners for storage.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import app.prefs.EntranceCache
import app.course2.serializeGzip

suspend fun cacheEntranceBanners(banners: List<BannerEntity>) {
    serializeGzip(banners) { EntranceCache.setEntranceBanners(it) }
}
