/*
 * Holds the immutable state of an oral lesson detail screen: course, unit and lesson ids and
 * indexes, the loaded lesson, playback settings, per-episode timestamps and a pair of channel
 * values. Derived properties read that pair through LessonRoute for colors, text and icons. They
 * also test single-bit step and stage flags on the second value with hasFlag. Each completion
 * check compares an episode's state with 3, so a missing lesson or episode reads as unfinished.
 * requestId is filled with the current milliseconds when a state is built without one, while
 * copy() carries the existing value over.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail

import androidx.collection.ArrayMap
import app.lesson.LessonStage
import app.lesson.LessonStep
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.fx.common.util.hasFlag
import app.lesson.LessonRoute

/**
 * OralLessonDetailState
 *
 * @property requestId 请求 ID
 * @property videoId 播放视频
 */
data class OralLessonDetailState(
	val courseId: String = "",
	val unitId: String = "",
	val unitIndex: Int = 0,
	val lessonId: String = "",
	val lessonIndex: Int = 0,
	val completed: Boolean = false,
	val lesson: OralLessonEntity? = null,
	val requestId: String = TimeUtils.getNowMills().toString(),
	val autoPlay: Boolean = true,
	val videoId: String = "",
	val playbackRate: Float = 1f,
	val episodeTimestamps: MutableMap<Int, Long> = ArrayMap(),
	val channelTuple: Pair<Int, Int> = 0 to 0
) {
	val channelSecond: Int get() = channelTuple.second

	/**
	 * Color, icon and text for each channel value come only from LessonRoute, so changing how the
	 * pair is packed means changing LessonRoute as well.
	 */
	val secondColor: Int get() = LessonRoute.lowByte(channelSecond)
	val secondIcon get() = LessonRoute.resolveCategory(channelSecond)

	val channelFirst: Int get() = channelTuple.first

	val firstColor: Int get() = LessonRoute.lowByte(channelFirst)
	val firstText get() = LessonRoute.toIntValue(channelFirst)
	val firstIcon get() = LessonRoute.resolveCategory(channelFirst)

	val secondText get() = LessonRoute.toIntValue(channelSecond)

	// Single bit flags carried in the second channel value
	val hasBit2048 get() = channelSecond.hasFlag(LessonStep.Companion.STEP_4)

	val hasBit1024 get() = channelSecond.hasFlag(LessonStep.Companion.STEP_3)

	/**
	 * Stage flags (PREVIEW, TEACH, USE) and step flags (STEP_1 to STEP_4) are both tested on the
	 * same second value, so one value can carry a stage and a step together.
	 */
	val hasBit65536 get() = channelSecond.hasFlag(LessonStage.Companion.PREVIEW)

	/**
	 * 预习课程是否完成
	 */
	val isPreviewFinished get() = lesson?.previewEpisode?.state == 3

	val hasBit256 get() = channelSecond.hasFlag(LessonStep.Companion.STEP_1)

	val hasBit131072 get() = channelSecond.hasFlag(LessonStage.Companion.TEACH)

	/**
	 * 教学是否完成
	 */
	val isTeachFinished get() = lesson?.teachEpisode?.state == 3

	val hasBit262144 get() = channelSecond.hasFlag(LessonStage.Companion.USE)

	/**
	 * 应用是否完成
	 */
	val isUseFinished get() = lesson?.useEpisode?.state == 3

	val hasBit512 get() = channelSecond.hasFlag(LessonStep.Companion.STEP_2)

	/**
	 * Only the route keys of both channel values are printed, as "[first -> second]"; ids, the
	 * lesson and playback fields are left out of logs.
	 */
	override fun toString(): String {
		val firstName = LessonRoute.toRouteKey(channelFirst)
		val secondName = LessonRoute.toRouteKey(channelSecond)

		return "OralLessonDetailState(channelTuple=[${firstName} -> $secondName])"
	}
}
