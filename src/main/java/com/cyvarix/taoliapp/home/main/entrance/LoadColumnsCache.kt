/*
 * Reads the cached entrance columns through deserializeGzip and parses the text as JSON into
 * EntranceMainV430Entity, which may be null.
 */
package com.cyvarix.taoliapp.home.main.entrance

import app.course2.deserializeGzip
import com.cyvarix.taoliapp.feat.domain.entity.EntranceMainV430Entity
import app.common2.fromJson
import app.prefs.EntranceCache

suspend fun loadEntranceColumnsV430Cache(): EntranceMainV430Entity? {
    return deserializeGzip(EntranceCache.getEntranceColumnsV430()) {
        it.fromJson<EntranceMainV430Entity>()
    }
}
