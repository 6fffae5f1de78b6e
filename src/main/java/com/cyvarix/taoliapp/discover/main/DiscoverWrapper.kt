/*
 * Holds one row of the discover list, where itemType selects the provider that draws it; the
 * banner provider reads banners and the course column provider reads courseColumns, and the
 * remaining fields default to empty lists or fresh wrappers.
 */
package com.cyvarix.taoliapp.discover.main

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardLocalEntity

data class DiscoverWrapper(
    val itemType: Int,
    val banners: List<BannerEntity> = emptyList(),
    val entries: List<BannerEntity> = emptyList(),
    val courseColumns: List<CourseGroupEntity> = emptyList(),
    var coursesWrapper: DiscoverCoursesWrapper = DiscoverCoursesWrapper(),
    var liveWrapper: LiveCardLocalEntity = LiveCardLocalEntity(),
    var landscapeCoursesWrapper: DiscoverCoursesWrapper = DiscoverCoursesWrapper(),
    var portraitLessonsWrapper: DiscoverLessonsWrapper = DiscoverLessonsWrapper(),
    var dubbersWrapper: DiscoverDubbersWrapper = DiscoverDubbersWrapper(),
)
