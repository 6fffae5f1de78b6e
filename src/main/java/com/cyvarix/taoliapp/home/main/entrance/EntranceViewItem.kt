/*
 * Closed set of row kinds for the entrance list. Objects are payload-free singletons and classes
 * carry the data their row needs, so a when over this type can be exhaustive.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity

sealed class EntranceViewItem {

	object HeaderItem : EntranceViewItem()

	class ToggleItem(val flag: Boolean) : EntranceViewItem()

	object DividerItem : EntranceViewItem()

	object FooterItem : EntranceViewItem()

	object EmptyStateItem : EntranceViewItem()

	object ShadowItem : EntranceViewItem()

	object TailItem : EntranceViewItem()

	class VisibilityItem(val flag: Boolean) : EntranceViewItem()

	class CountFlagItem(val count: Int, val flag: Boolean) : EntranceViewItem()

	class RouteEntryItem(val entryName: String, val routeUriStr: String) : EntranceViewItem()

	class GradeSelectItem(val gradeId: String) : EntranceViewItem()

	class BannerItem(val banner: BannerEntity) : EntranceViewItem()

	object SkeletonItem : EntranceViewItem()

	class ColorItem(val value: Int) : EntranceViewItem()

	object SpacerItem : EntranceViewItem()

	object SeparatorItem : EntranceViewItem()

	object DescriptionItem : EntranceViewItem()

	object PlaceholderItem : EntranceViewItem()

	object MoreItem : EntranceViewItem()

	/**
	 * These are plain classes, not data classes, so equality is by identity and two wrappers of
	 * the same course compare unequal.
	 */
	class CourseItem(val course: EntranceRcmdCourseItem) : EntranceViewItem()

	/**
	 * Wraps either a lesson built by mapLesson or the default used when a course has no lessons.
	 */
	class LessonItem(val lesson: EntranceRcmdLessonItem) : EntranceViewItem()

	class StrokeLessonItem(val lesson: EntranceStrokeLessonItem) : EntranceViewItem()
}
