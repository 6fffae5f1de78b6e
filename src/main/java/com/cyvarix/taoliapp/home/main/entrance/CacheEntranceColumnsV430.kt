/*
 * Serializes a single EntranceMainV430Entity through serializeGzip and stores it with
 * EntranceCache.setEntranceColumnsV430, separate from the list-based column setter.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.EntranceMainV430Entity
import app.prefs.EntranceCache
import app.course2.serializeGzip

suspend fun cacheEntranceColumnsV430(entity: EntranceMainV430Entity) {
    serializeGzip(entity) { EntranceCache.setEntranceColumnsV430(it) }
}
