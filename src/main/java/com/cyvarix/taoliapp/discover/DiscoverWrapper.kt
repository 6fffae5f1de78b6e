/*
 * One row of the discover feed: itemType says which list or wrapper field the row uses, and the
 * other fields keep empty defaults; the two wrappers are var and can be swapped on an existing
 * row.
 */
package com.cyvarix.taoliapp.discover

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity

data class DiscoverWrapper(
    val itemType: Int,
    val banners: List<BannerEntity> = emptyList(),
    val courseColumns: List<CourseGroupEntity> = emptyList(),
    var coursesWrapper: DiscoverCoursesWrapper = DiscoverCoursesWrapper(),
    var dubbersWrapper: DiscoverDubbersWrapper = DiscoverDubbersWrapper()
)
