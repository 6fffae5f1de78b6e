/*
 * Fills a FlowLayout with pinyin-over-hanzi text views for oral evaluation results and for plain
 * text segments, and maps scores to icons and text. renderEvaluateResult prefers per-character
 * evaluations and falls back to renderSegments. Both paths clear the layout before adding views,
 * so a repeated call replaces the content rather than appending to it. Each added view receives
 * the whole sentence, its own piece and a color grade. Every view after the first gets a 3dp left
 * margin.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.fx.common.util.TextWidthUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import app.mapper.toCharEvaluate
import org.apmem.tools.layouts.FlowLayout
import practice.helper.addTextViewWithLayoutParams
import practice.helper.format
import practice.helper.joinHanzi
import practice.helper.joinPinyin
import practice.helper.mergeText

object OralLessonRender {
	const val DEFAULT_DURATION = 600L

	/**
	 * Every view this object adds uses these sizes for its pinyin line and its hanzi line.
	 */
	const val PINYIN_TEXT_SIZE = 14f
	const val HANZI_TEXT_SIZE = 16f

	fun renderEvaluateResult(
		flowLayout: FlowLayout,
		e: OralLessonEvaluateResultEntity?
	) {
		// A null result leaves the layout untouched, so whatever was shown before stays.
		if (e == null) return

		// An empty list counts as absent, so the segment path is tried instead.
		val charScoreEvaluates = e.charScoreEvaluates?.takeIf { it.isNotEmpty() }
		if (charScoreEvaluates != null) {
			flowLayout.removeAllViews()

			// The sentence joins all pinyin, then all hanzi: items ("ni","你") and ("hao","好") give
			// "nihao\n你好", while the first view's own text is "ni\n你".
			val pinyinBuilder = StringBuilder()
			val hanziBuilder = StringBuilder()
			charScoreEvaluates.forEach { item ->
				pinyinBuilder.append(item.pinyin)
				hanziBuilder.append(item.hanzi)
			}

			charScoreEvaluates.forEachIndexed { index, item ->
				flowLayout.addTextViewWithLayoutParams(
					flowLayout.context,
					sentenceText = pinyinBuilder.toString() + "\n" + hanziBuilder,
					segmentText = item.pinyin + "\n" + item.hanzi,
					fixedColor = e.getScoreGrade(),
					evaList = listOf(item.toCharEvaluate()),
					onParams = {
						setMargins(if (index == 0) 0 else dpToPx(3), 0, 0, 0)
					},
					pinyinTextSize = PINYIN_TEXT_SIZE,
					zhTextSize = HANZI_TEXT_SIZE,
				)
			}
			// Returning here keeps the segments from being drawn on top of the character views.
			return
		}

		// When both lists are null or empty, the layout is not cleared.
		val segments = e.segments?.takeIf { it.isNotEmpty() } ?: return
		renderSegments(flowLayout, segments, e.getScoreGrade())
	}

	fun renderSegments(
		flowLayout: FlowLayout,
		segments: List<SegmentCapEntity>,
		scoreGrade: Int = 2,
		keepHanzi: Boolean = true,
	) {
		flowLayout.removeAllViews()
		// With keepHanzi false, filterHanzi masks every non-Chinese character in each hanzi, and
		// the pinyin is kept as it is.
		val fixedSegments = if (keepHanzi) {
			segments
		} else segments.map { item: SegmentCapEntity ->
			SegmentCapEntity(
				hanzi = filterHanzi(item.hanzi),
				pinyin = item.pinyin
			)
		}
		val text = fixedSegments.mergeText()

		// When all pinyin is blank, one view holding the joined hanzi is added instead of one view
		// per segment.
		if (fixedSegments.joinPinyin().isBlank()) {
			flowLayout.addTextViewWithLayoutParams(
				flowLayout.context,
				sentenceText = text,
				segmentText = fixedSegments.joinHanzi(),
				fixedColor = scoreGrade,
				onParams = { }, // 不显示拼音的文本
				pinyinTextSize = PINYIN_TEXT_SIZE,
				zhTextSize = HANZI_TEXT_SIZE,
			)
		} else {
			fixedSegments.forEachIndexed { index, item ->
				flowLayout.addTextViewWithLayoutParams(
					flowLayout.context,
					sentenceText = text,
					segmentText = item.format(),
					fixedColor = scoreGrade,
					onParams = {
						if (item.pinyin.isNotBlank()) {
							setMargins(if (index == 0) 0 else dpToPx(3), 0, 0, 0)
						}
					}, // 添加间距
					pinyinTextSize = PINYIN_TEXT_SIZE,
					zhTextSize = HANZI_TEXT_SIZE,
				)
			}
		}
	}

	/**
	 * 85 and above is excellent, 70 to 84 great and 60 to 69 good. Anything below 60, negatives
	 * included, is fail, so 84 maps to great.
	 */
	fun getScoreIconRes(score: Int): Int {
		return when (score) {
			in (85..Int.MAX_VALUE) -> R.drawable.course_oral_lesson_evaluate_ic_excellent
			in (70 until 85) -> R.drawable.course_oral_lesson_evaluate_ic_great
			in (60 until 70) -> R.drawable.course_oral_lesson_evaluate_ic_good
			else -> R.drawable.course_oral_lesson_evaluate_ic_fail
		}
	}

	fun getScoreText(score: Int) = practice.helper.getScoreText(score)

	fun getVideoIndicatorRes(en: Boolean) = if (en)
		R.drawable.course_oral_lesson_teach_video_ind_en
	else
		R.drawable.course_oral_lesson_teach_video_ind_zh

	/**
	 * Each character maps to exactly one output character, so the length is kept: "你a好" becomes
	 * "你＿好".
	 */
	fun filterHanzi(hanzi: String): String {
		return hanzi.map {
			if (TextWidthUtils.isChineseChar(it.toString())) it else "＿"
		}.joinToString(separator = "")
	}
}
