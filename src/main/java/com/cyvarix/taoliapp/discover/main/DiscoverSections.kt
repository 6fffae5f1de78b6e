/*
 * Builds DiscoverWrapper rows for the discover feed. Each factory sets an itemType constant and
 * fills only the payload field for that type; DiscoverAdapter.getItemType later returns that
 * constant. Titles default to empty strings, and the layout style constants are not used by these
 * factories.
 */
package com.cyvarix.taoliapp.discover.main

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.MicroLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

/**
 * These ids must stay distinct, because the adapter uses them to choose the provider for each row.
 */
const val TYPE_BANNER = 1
const val TYPE_COURSE_COLUMN = 2
const val TYPE_COURSE = 3
const val TYPE_DUBBER = 4
const val TYPE_MICRO_LESSON = 5
const val TYPE_EXTRA = 6

const val LAYOUT_STYLE_ONE = 1
const val LAYOUT_STYLE_TWO = 2
const val LAYOUT_STYLE_THREE = 3

fun bannerSection(banners: List<BannerEntity>) =
    DiscoverWrapper(TYPE_BANNER, banners = banners)

fun courseColumnSection(courseColumns: List<CourseGroupEntity>) =
    DiscoverWrapper(TYPE_COURSE_COLUMN, courseColumns = courseColumns)

fun dubberSection(
    title: String = "",
    dubbers: List<VideoEntity>,
) = DiscoverWrapper(
    itemType = TYPE_DUBBER,
    dubbersWrapper = DiscoverDubbersWrapper(title, dubbers),
)

/**
 * Course rows keep their list in the landscapeCoursesWrapper field.
 */
fun courseSection(
    title: String = "",
    courses: List<CourseMetaEntity>,
) = DiscoverWrapper(
    itemType = TYPE_COURSE,
    landscapeCoursesWrapper = DiscoverCoursesWrapper(title, courses)
)

/**
 * Micro lesson rows keep their list in the portraitLessonsWrapper field, wrapped in
 * DiscoverLessonsWrapper.
 */
fun microLessonSection(
    title: String = "",
    lessons: List<MicroLessonEntity>,
) = DiscoverWrapper(
    itemType = TYPE_MICRO_LESSON,
    portraitLessonsWrapper = DiscoverLessonsWrapper(title, lessons)
)
