/*
 * Serializes the EntranceColumnPrevV430Entity list through serializeGzip and stores the result
 * with EntranceCache.setEntranceColumns, the setter without a version suffix.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.EntranceColumnPrevV430Entity
import app.prefs.EntranceCache
import app.course2.serializeGzip

suspend fun cacheEntranceColumnsPrevV430(columns: List<EntranceColumnPrevV430Entity>) {
    serializeGzip(columns) { EntranceCache.setEntranceColumns(it) }
}
