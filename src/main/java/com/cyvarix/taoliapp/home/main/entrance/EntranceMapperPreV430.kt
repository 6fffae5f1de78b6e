/*
 * Turns banner and column entities into the ordered EntranceItem list for the entrance screen.
 * buildItems picks columns by type code and hands each one to a mapper, which maps its courses and
 * lessons down to view items. The object holds no state; missing data is logged and then either
 * dropped or replaced by an empty default.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceColumnPrevV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceCoursePrevV430Entity
import com.cyvarix.taoliapp.feat.domain.entity.EntranceLessonPrevV430Entity
import com.cyvarix.taoliapp.fx.common.util.StringResUtils.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logInfo

import app.course2.RoadmapGate

object EntranceMapperPreV430 {

	fun buildItems(
		banners: List<BannerEntity>,
		columnsPrevV430: List<EntranceColumnPrevV430Entity>,
	): List<EntranceItem> {
		// The order is fixed: banners only when non-empty, then the type 341 column, the
		// foundation column always, then the type 342 column. For example, no banners and only a
		// 342 column holding a 323 course yields [foundation, stroke].
		val items = mutableListOf<EntranceItem>()
		if (banners.isNotEmpty()) {
			items += bannerColumn(banners)
		}
		// 341: recommended column
		columnsPrevV430.find { it.type == 341 }?.let { column ->
			items += mapRcmdColumn(column)
		} ?: logInfo("EntranceMapper#mapDataToItem: rcmd column is null", "EntranceViewModel")
		items += foundationColumn()
		// 342: stroke column
		columnsPrevV430.find { it.type == 342 }?.let { column ->
			mapStrokeColumn(column)?.let { items += it }
		} ?: logInfo("EntranceMapper#mapDataToItem: stroke column is null", "EntranceViewModel")
		return items
	}

	fun mapRcmdColumn(column: EntranceColumnPrevV430Entity): EntranceItem {
		val title = column.name
		// Only courses of type 163 or 159 pass, plus 334 when RoadmapGate.isEnabled(). An empty
		// result becomes null, so the fallback logs it, and the column is still emitted with no
		// courses.
		val courses = column.courses
			.filter { it.type == 163 || it.type == 159 || (RoadmapGate.isEnabled() && it.type == 334) }
			.takeIf { it.isNotEmpty() }
		val rcmdCourseItems = courses?.map { course ->
			mapRcmdCourse(course)
		} ?: run {
			logInfo("EntranceMapper#mapToRcmdColumn: rcmd courses is empty", "EntranceViewModel")
			emptyList()
		}
		val columnItem = EntranceRcmdColumnItem(
			columnName = title,
			courseList = rcmdCourseItems,
		)
		return rcmdColumnItem(columnItem)
	}

	fun mapRcmdCourse(courseEntity: EntranceCoursePrevV430Entity): EntranceRcmdCourseItem {
		val courseType = courseEntity.type
		val title = courseEntity.name
		val desc = courseEntity.intro
		val studiedLessonCount = courseEntity.studiedLessonCount
		val totalLesson = courseEntity.totalLessonCount
		// Only the first lesson is mapped. A course with no lessons gets a default
		// EntranceRcmdLessonItem, and null avatar urls become an empty list.
		val lesson = courseEntity.lessons.firstOrNull()?.let { lessonEntity ->
			mapLesson(
				lessonEntity = lessonEntity,
				lessonType = courseEntity.type,
				studyingAvatarList = courseEntity.studyingAvatarUrls ?: emptyList(),
			)
		} ?: run {
			logInfo("EntranceMapper#mapToRcmdCourse: lessons is empty", "EntranceViewModel")
			EntranceRcmdLessonItem()
		}
		return EntranceRcmdCourseItem(
			type = courseType,
			name = title,
			intro = desc,
			studiedLessonCount = studiedLessonCount,
			totalLessonCount = totalLesson,
			lesson = lesson,
		)
	}

	fun mapLesson(
		lessonEntity: EntranceLessonPrevV430Entity,
		lessonType: Int,
		studyingAvatarList: List<String>,
	): EntranceRcmdLessonItem {
		// Arguments are positional, so their order must match the EntranceRcmdLessonItem
		// constructor; reordering its parameters would silently swap same-typed values.
		return EntranceRcmdLessonItem(
			lessonEntity.chapter,
			lessonEntity.coverUrl,
			studyingAvatarList,
			lessonEntity.studyingCount,
			false,
			lessonType,
			lessonEntity.gradeId,
			lessonEntity.gradeCode,
			lessonEntity.stationId,
			lessonEntity.chapterId,
			lessonEntity.courseId,
			lessonEntity.unitId,
			0,
			lessonEntity.lessonId,
			0,
			lessonEntity.name,
			false,
		)
	}

	fun mapStrokeColumn(column: EntranceColumnPrevV430Entity): EntranceItem? {
		// 323: stroke course
		val courseEntity = column.courses.find { it.type == 323 }
		// Only the first course of type 323 is used. Without one, the whole column is dropped.
		if (courseEntity != null) {
			// The title falls back from the column name to the course name to the string resource;
			// ifBlank treats whitespace-only names as missing.
			val columnTitle = column.name.ifBlank { courseEntity.name }.ifBlank {
				getStringResource(R.string.home_main_entrance_course_stroke)
			}
			val courseItem = EntranceStrokeCourseItem(
				name = columnTitle,
				lessons = courseEntity.lessons.map(::mapStrokeLesson),
			)
			return strokeCourseColumn(courseItem)
		}
		logInfo("EntranceMapper#mapDataToItem: stroke course is null", "EntranceViewModel")
		return null
	}

	fun mapStrokeLesson(lesson: EntranceLessonPrevV430Entity): EntranceStrokeLessonItem {
		// New wins over free: a lesson flagged both gets the new tag, and one flagged neither gets
		// an empty tag.
		val tagName = if (lesson.isNew) {
			getStringResource(R.string.tag_new)
		} else if (lesson.isFree) {
			getStringResource(R.string.tag_free)
		} else {
			""
		}
		return EntranceStrokeLessonItem(
			name = lesson.name,
			coverUrl = lesson.coverUrl,
			tag = tagName,
			courseId = lesson.courseId,
			lessonId = lesson.lessonId,
		)
	}
}
