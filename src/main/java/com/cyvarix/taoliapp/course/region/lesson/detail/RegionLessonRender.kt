/*
 * Turns pronunciation scoring results and text segments into practice text views inside a
 * FlowLayout, and maps scores and orientation to drawables and text. renderEvaluateResult prefers
 * per-character evaluations, clearing the layout and adding one view per character. It falls back
 * to renderSegments, which also clears the layout first and adds one view per segment, or a single
 * view when no pinyin exists. All views use the same two text sizes and fresh wrap-content params,
 * with a 3dp left gap before every item except the first.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.fx.common.util.removePunctuation
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import app.mapper.toCharEvaluate
import org.apmem.tools.layouts.FlowLayout
import android.view.ViewGroup
import practice.helper.getScoreText as feedbackScoreText
import com.cyvarix.taoliapp.practice.widget.addPracticeText
import practice.helper.format
import practice.helper.joinHanzi
import practice.helper.joinPinyin
import practice.helper.mergeText

object RegionLessonRender {

    const val DELAY_MS = 600L

    /**
     * TITLE_SIZE_SP is passed as the pinyin size (spellTextSize) and CONTENT_SIZE_SP as the
     * Chinese text size.
     */
    const val TITLE_SIZE_SP = 14f
    const val CONTENT_SIZE_SP = 16f

    // Characters that are not kept are masked with a fullwidth underscore.
    fun sanitizeText(text: String): String =
        text.map { char ->
            if ("$char".removePunctuation().isEmpty()) char else "\uff3f"
        }.joinToString("")

    /**
     * Ranges are inclusive: 85 or above is excellent, 84 is great, 69 is good, and 59 or any
     * negative score falls to the fail icon.
     */
    fun getScoreIconRes(score: Int): Int = when (score) {
        in 85..Int.MAX_VALUE -> R.drawable.course_oral_lesson_evaluate_ic_excellent
        in 70..84 -> R.drawable.course_oral_lesson_evaluate_ic_great
        in 60..69 -> R.drawable.course_oral_lesson_evaluate_ic_good
        else -> R.drawable.course_oral_lesson_evaluate_ic_fail
    }

    fun getScoreText(score: Int): String =
        feedbackScoreText(score)

    fun renderEvaluateResult(flowLayout: FlowLayout, entity: RegionLessonEvaluateResultEntity?) {
        // A null entity adds nothing and leaves the layout as it is.
        entity?.let {
            // An empty character list is treated like null, so segments are tried next.
            val charEvaluates = it.charScoreEvaluates?.takeIf { list -> list.isNotEmpty() }

            if (charEvaluates != null) {
                flowLayout.removeAllViews()
                // The full pinyin and hanzi are built once, with no separators between characters,
                // and every character view gets this same sentence text.
                val pinyinSegmentSB = StringBuilder()
                val hanziSegmentSB = StringBuilder()
                charEvaluates.forEach { item ->
                    pinyinSegmentSB.append(item.pinyin)
                    hanziSegmentSB.append(item.hanzi)
                }
                charEvaluates.forEachIndexed { index, charEvaluate ->
                    flowLayout.addPracticeText(
                        flowLayout.context,
                        sentenceText = "$pinyinSegmentSB\n$hanziSegmentSB",
                        scoreGrade = it.getScoreGrade(),
                        evaluates = listOf(charEvaluate.toCharEvaluate()),
                        spellTextSize = TITLE_SIZE_SP,
                        zhTextSize = CONTENT_SIZE_SP,
                        segmentText = "${charEvaluate.pinyin}\n${charEvaluate.hanzi}",
                        layoutParams = practiceParams().apply { applyPracticeMargin(index) }
                    )
                }
                // Returns so that segments are ignored whenever character evaluations exist.
                return
            }

            // If neither character evaluations nor segments are present, the layout is not
            // cleared, and views from an earlier call stay.
            it.segments?.takeIf { list -> list.isNotEmpty() }?.let { segments ->
                renderSegments(flowLayout, segments, it.getScoreGrade())
            }
        }
    }

    /**
     * score defaults to 2 when a caller gives no grade; renderEvaluateResult passes the entity's
     * grade instead.
     */
    fun renderSegments(
        flowLayout: FlowLayout,
        segments: List<SegmentCapEntity>,
        score: Int = 2,
        needHanzi: Boolean = true
    ) {
        flowLayout.removeAllViews()

        // With needHanzi false, each segment keeps its pinyin but its hanzi is passed through
        // sanitizeText, so masked characters are shown in place of the text.
        val segmentList = if (!needHanzi) {
            segments.map { segment ->
                val pinyin = segment.pinyin
                val hanzi = sanitizeText(segment.hanzi)
                SegmentCapEntity(hanzi = hanzi, pinyin = pinyin)
            }
        } else {
            segments
        }

        // mergeText of the whole list is the sentence text for every view added below.
        val pinyinGroup = segmentList.mergeText()

        // Without any pinyin the whole text is shown in a single view.
        if (segmentList.joinPinyin().isBlank()) {
            flowLayout.addPracticeText(
                flowLayout.context,
                sentenceText = pinyinGroup,
                scoreGrade = score,
                spellTextSize = TITLE_SIZE_SP,
                segmentText = segmentList.joinHanzi(),
                zhTextSize = CONTENT_SIZE_SP,
                layoutParams = practiceParams().apply { noopPracticeStyle(this) }
            )
            return
        }

        // Each segment gets its own view; its margin depends on whether that segment has pinyin.
        segmentList.forEachIndexed { index, segment ->
            flowLayout.addPracticeText(
                flowLayout.context,
                sentenceText = pinyinGroup,
                scoreGrade = score,
                spellTextSize = TITLE_SIZE_SP,
                segmentText = segment.format(),
                zhTextSize = CONTENT_SIZE_SP,
                layoutParams = practiceParams().apply { applyPinyinMargin(segment, index) }
            )
        }
    }

    /**
     * A true value selects the _en indicator drawable, and false selects the _zh one.
     */
    fun getTeachVideoIndicatorRes(isVertical: Boolean): Int =
        if (isVertical) {
            R.drawable.course_oral_lesson_teach_video_ind_en
        } else {
            R.drawable.course_oral_lesson_teach_video_ind_zh
        }

    /**
     * New params are built for each view, so margins set for one view never carry over to the
     * next.
     */
    private fun practiceParams() =
        FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    private fun FlowLayout.LayoutParams.applyPracticeMargin(index: Int) {
        setMargins(if (index == 0) 0 else dpToPx(3), 0, 0, 0)
    }

    /**
     * Leaves the params untouched, so the single combined view has no margins.
     */
    private fun noopPracticeStyle(@Suppress("UNUSED_PARAMETER") layoutParams: FlowLayout.LayoutParams) = Unit

    private fun FlowLayout.LayoutParams.applyPinyinMargin(
        segment: SegmentCapEntity,
        index: Int
    ) {
        // A segment with blank pinyin keeps zero margins even when it is not first; otherwise
        // index 0 gets no gap and later segments get 3dp.
        if (!segment.pinyin.isBlank()) {
            setMargins(if (index == 0) 0 else dpToPx(3), 0, 0, 0)
        }
    }
}
