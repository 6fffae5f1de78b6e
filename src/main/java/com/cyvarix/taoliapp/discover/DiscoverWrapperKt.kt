/*
 * Defines the item type codes and payload codes for the discover feed. It also defines factory
 * functions that pair each type code with the one field that type uses, so a caller does not set
 * the type and the data separately.
 */
@file:JvmName("DiscoverWrapperKt")

package com.cyvarix.taoliapp.discover

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

const val DISCOVER_ITEM_TYPE_BANNERS = 1
const val DISCOVER_ITEM_TYPE_COURSE_COLUMN = 2
const val DISCOVER_ITEM_TYPE_COURSES = 3
const val DISCOVER_ITEM_TYPE_DUBBERS = 4

/**
 * Payload codes are their own range: 1 and 2 equal the banner and column type codes, so a value
 * means a payload only where payloads are read.
 */
const val DISCOVER_PAYLOAD_CHANGE_COURSES = 1
const val DISCOVER_PAYLOAD_CHANGE_DUBBERS = 2

fun DiscoverBanners(banners: List<BannerEntity>) =
    DiscoverWrapper(DISCOVER_ITEM_TYPE_BANNERS, banners = banners)

fun DiscoverCourseColumns(courseColumns: List<CourseGroupEntity>) =
    DiscoverWrapper(DISCOVER_ITEM_TYPE_COURSE_COLUMN, courseColumns = courseColumns)

fun WrapDiscoverCourses(title: String = "", courses: List<CourseItemEntity>) = DiscoverWrapper(
    DISCOVER_ITEM_TYPE_COURSES, coursesWrapper = DiscoverCoursesWrapper(title, courses)
)

fun WrapDiscoverDubbers(title: String = "", dubbers: List<VideoEntity>) =
    DiscoverWrapper(DISCOVER_ITEM_TYPE_DUBBERS, dubbersWrapper = DiscoverDubbersWrapper(title, dubbers))
