/*
 * Supplies a fixed sample feed for debugging, alongside a log tag and three switches that are all
 * false. SimulateDiscoverData builds one wrapper per item type through the factory functions in
 * DiscoverWrapperKt. Each entry therefore gets the matching DISCOVER_ITEM_TYPE value and only its
 * own field filled.
 */
@file:JvmName("DiscoverViewModelKt")

package com.cyvarix.taoliapp.discover

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

private const val TAG = "DiscoverViewModel"

// For debug
private val simulateFetchContent = false
private val simulateChangeCourses = false
private val simulateChangeDubbers = false

/**
 * The list order is banners, course columns, courses, then dubbers. The banners carry empty
 * strings. The course row holds five items with the same name under one title. The dubber row
 * holds six videos numbered 1 to 6 at the start of their titles.
 */
private fun SimulateDiscoverData(): List<DiscoverWrapper> {
    return listOf(
        DiscoverBanners(
            listOf(
                BannerEntity("", ""),
                BannerEntity("", ""),
                BannerEntity("", "")
            )
        ),
        DiscoverCourseColumns(
            listOf(
                CourseGroupEntity(_title = "专栏1"),
                CourseGroupEntity(_title = "专栏2"),
                CourseGroupEntity(_title = "专栏3")
            )
        ),
        WrapDiscoverCourses(
            title = "Xxx课程", courses = listOf(
                CourseItemEntity(name = "123456789012345678901234567890"),
                CourseItemEntity(name = "123456789012345678901234567890"),
                CourseItemEntity(name = "123456789012345678901234567890"),
                CourseItemEntity(name = "123456789012345678901234567890"),
                CourseItemEntity(name = "123456789012345678901234567890")
            )
        ),
        WrapDiscoverDubbers(
            title = "Xxx配音",
            dubbers = listOf(
                VideoEntity(_title = "1-123456789012345678901234567890"),
                VideoEntity(_title = "2-123456789012345678901234567890"),
                VideoEntity(_title = "3-123456789012345678901234567890"),
                VideoEntity(_title = "4-123456789012345678901234567890"),
                VideoEntity(_title = "5-123456789012345678901234567890"),
                VideoEntity(_title = "6-123456789012345678901234567890")
            )
        )
    )
}
