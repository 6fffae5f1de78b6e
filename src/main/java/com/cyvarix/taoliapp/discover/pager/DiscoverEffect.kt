/*
 * One-shot effects from the discover video tab: open a clicked video with its list, position, page
 * and ids, or report that the list was refreshed.
 */
package com.cyvarix.taoliapp.discover.pager

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

sealed class DiscoverEffect {
    class OpenVideoEffect(
        val from: String,
        val position: Int,
        val videos: List<VideoEntity>,
        val index: Int,
        val courseId: String,
        val lessonId: String,
    ) : DiscoverEffect()

    object ListRefreshedEffect : DiscoverEffect()
}
