/*
 * Pairs a discover section title with its dubbing videos; both default to empty.
 */
package com.cyvarix.taoliapp.discover

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

data class DiscoverDubbersWrapper(
    val title: String = "",
    val dubbers: List<VideoEntity> = emptyList()
)
