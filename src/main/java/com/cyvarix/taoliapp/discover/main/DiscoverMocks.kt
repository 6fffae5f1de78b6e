package com.cyvarix.taoliapp.discover.main

import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

/**
 * Local sections that the discover page shows instead of the server's while DiscoverFlags.flagAlpha is set.
 */
object DiscoverMocks {

    fun sections(): List<DiscoverWrapper> = listOf(
        courseSection("换一换课程", List(5) { CourseMetaEntity(_name = "换一换-${it + 1}") }),
        dubberSection("换一换配音", List(6) { VideoEntity(_title = "换一换-${it + 1}") }),
    )
}
