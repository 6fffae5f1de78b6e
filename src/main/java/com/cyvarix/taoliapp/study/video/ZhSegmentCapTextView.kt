/*
 * Builds a bold, white, centered caption TextView for one segment and colors its text by
 * pronunciation score grade. CapScoreSpannable reads StudyVideoConfig.showSpell to decide whether
 * a spell line comes before the last newline. It then walks the evaluates in order, moving a spell
 * cursor and a Chinese cursor together and coloring each range by its grade.
 */
package com.cyvarix.taoliapp.study.video

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.local.StudyVideoConfig
import com.cyvarix.taoliapp.fx.common.util.logd

fun ZhSegmentCapTextView(
    context: Context,
    segmentText: String,
    segmentScoreGrade: Int = 2,// 0:破音, 1:半破音， 2:正常，
    evaluates: List<CharEvaluateEntity>? = null,
    onClickListener: View.OnClickListener? = null,
): TextView {
    // The base look is white, bold and 16sp; the spans from CapScoreSpannable override the color
    // per range, and the size and style on the spell line.
    return TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(16f)
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        setGravity(Gravity.CENTER_HORIZONTAL)
        setText(CapScoreSpannable(segmentText, segmentScoreGrade, evaluates = evaluates))
        onClickListener?.let {
            setOnClickListener(it)
        }
    }
}

private const val TAG = "ZhSegmentCapTextView"

/**
 * 评分转换
 */
private fun CapScoreSpannable(
    content: String,
    contentScoreGrade: Int,
    evaluates: List<CharEvaluateEntity>? = null
): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(content)

    // With showSpell, the text is a spell line, a newline, then the Chinese line; e.g. "ni
    // hao\n你好" gives spellIndex 0 and zhIndex 7. Without it, no span is set from spellIndex.
    var spellIndex = if (StudyVideoConfig.showSpell) 0 else -1
    var zhIndex = if (StudyVideoConfig.showSpell) content.lastIndexOf('\n') + 1 else 0

    val setSpanFunction =
        { scoreGrade: Int, startSpell: Int, endSpell: Int, startZh: Int, endZh: Int ->
            if (StudyVideoConfig.showSpell) {
                spannable.setSpan(
                    CapScoreColorSpan(scoreGrade),
                    startSpell,
                    endSpell,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    CapSizeSpan(false),
                    startSpell,
                    endSpell,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    CapStyleSpan(false),
                    startSpell,
                    endSpell,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannable.setSpan(
                CapScoreColorSpan(scoreGrade),
                startZh,
                endZh,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    if (evaluates.isNullOrEmpty()) {
        // With no per-character scores, the spell range 0..zhIndex (newline included) and the rest
        // of the text both get the segment grade's color.
        setSpanFunction(contentScoreGrade, spellIndex, zhIndex, zhIndex, content.length)
    } else {
        evaluates.forEach { e ->
            "CapScoreSpannable: evaluate=$e".logd(TAG)
            "CapScoreSpannable: \t > spellIndex=$spellIndex, zhIndex=$zhIndex".logd(TAG)

            // Each evaluate covers the next pinyinLengthOr(1) spell characters and textLengthOr(1)
            // Chinese characters, so the list order must match the text order.
            val spellEndIndex = spellIndex + e.pinyinLengthOr(1)
            val zhEndIndex = zhIndex + e.textLengthOr(1)

            setSpanFunction(e.scoreGrade, spellIndex, spellEndIndex, zhIndex, zhEndIndex)

            // The spell cursor moves only when a spell line exists; otherwise it stays at -1.
            if (StudyVideoConfig.showSpell) spellIndex = spellEndIndex
            "CapScoreSpannable: \t\t > spellIndex=$spellIndex, zhIndex=$zhEndIndex".logd(TAG)
            zhIndex = zhEndIndex
        }
    }
    return spannable
}

private const val CAP_TEXT_SIZE_ZH = 16f // size of zh
private const val CAP_TEXT_SIZE_SPELL = 12f

/**
 * Grades outside 0..2 fall back to red.
 */
private fun CapScoreColorSpan(scoreGrade: Int) = ForegroundColorSpan(
    when (scoreGrade) {
        0 -> Color.RED // 破音
        1 -> Color.GREEN // 半破音
        2 -> Color.WHITE // 正常
        else -> {
            Color.RED
        }
    }
)

/**
 * Sizes are converted from sp to pixels because this AbsoluteSizeSpan constructor takes pixels.
 */
private fun CapSizeSpan(isZh: Boolean) = AbsoluteSizeSpan(
    SizeUtils.sp2px(if (isZh) CAP_TEXT_SIZE_ZH else CAP_TEXT_SIZE_SPELL)
)

private fun CapStyleSpan(isZh: Boolean) = StyleSpan(
    if (isZh) Typeface.BOLD else Typeface.NORMAL
)
