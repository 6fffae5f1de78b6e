/*
 * Holds a section title and its dubbing video list, both empty by default and read through
 * getters.
 */
package com.cyvarix.taoliapp.discover.main

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

data class DiscoverDubbersWrapper(
    private val title: String = "",
    private val dubbers: List<VideoEntity> = emptyList(),
) {
    fun getDubberItems() = dubbers

    fun getTitleText() = title
}
