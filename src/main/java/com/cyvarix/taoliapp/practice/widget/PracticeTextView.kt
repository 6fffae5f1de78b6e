/*
 * Builds TextViews that show a practice item as a spelling line above a line of characters, and
 * adds them to a FlowLayout, either plain or as a padded white rounded card. The text is a
 * SpannableStringBuilder over segmentText: the part before its last newline is styled as spelling
 * and the part after it as characters. With a non-empty evaluates list, two running cursors
 * (spelling from 0, characters from just after the newline) are advanced segment by segment, and
 * each segment is colored by its own score grade through getPracticeScoreColor.
 */
package com.cyvarix.taoliapp.practice.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat

import com.blankj.utilcode.util.SizeUtils
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateEntity
import com.cyvarix.taoliapp.fx.common.util.getDp
import com.cyvarix.taoliapp.fx.common.util.getDpf
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.loge
import app.widget.text.OffsetReplacementSpan

import org.apmem.tools.layouts.FlowLayout

/**
 * Tag passed to logd and loge for every log line in this file.
 */
private const val TAG = "PracticeTextView"

/**
 * 跟读-评分颜色
 */
val PRACTICE_TEXT_COLOR_GREEN = "#19BE9D".toColorInt()
/**
 * Base text color, also used for grade 2, which is the default scoreGrade, so ungraded text shows
 * in this color rather than green or red.
 */
val PRACTICE_TEXT_COLOR = "#1A1A32".toColorInt()
val PRACTICE_TEXT_COLOR_RED = "#FC5F5F".toColorInt()

/**
 * Sizes are in sp: setupSpans converts them with SizeUtils.sp2px for AbsoluteSizeSpan and
 * OffsetReplacementSpan, and PracticeTextView also uses the character size as the view's own text
 * size.
 */
val PRACTICE_TEXT_SIZE_SPELL = 14F
val PRACTICE_TEXT_SIZE_ZH = 20F

val PRACTICE_TEXT_SIZE_SPELL_HEAD = 18F
val PRACTICE_TEXT_SIZE_ZH_HEAD = 36F

/**
 * Returns what addView returns; the view is attached with the given layoutParams, which default to
 * wrap_content in both directions.
 */
fun FlowLayout.addPracticeText(
    context: Context,
    sentenceText: String,
    segmentText: String,
    spellTextSize: Float = PRACTICE_TEXT_SIZE_SPELL,
    zhTextSize: Float = PRACTICE_TEXT_SIZE_ZH,
    typefaceStyle: Int = Typeface.BOLD,
    scoreGrade: Int = 2,
    evaluates: List<CharEvaluateEntity>? = null,
    onClickListener: View.OnClickListener? = null,
    layoutParams: FlowLayout.LayoutParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
) = addView(
    PracticeTextView(
        context = context,
        sentenceText = sentenceText,
        segmentText = segmentText,
        spellTextSize = spellTextSize,
        zhTextSize = zhTextSize,
        typefaceStyle = typefaceStyle,
        scoreGrade = scoreGrade,
        evaluates = evaluates,
        onClickListener = onClickListener
    ),
    layoutParams
)

fun FlowLayout.addPracticeCard(
    context: Context,
    sentenceText: String,
    segmentText: String,
    scoreGrade: Int = 2,
    evaluates: List<CharEvaluateEntity>? = null,
    onClickListener: View.OnClickListener? = null,
) {
    val view = PracticeCardView(
        context = context,
        sentenceText = sentenceText,
        segmentText = segmentText,
        scoreGrade = scoreGrade,
        evaluates = evaluates,
        onClickListener = onClickListener
    )
    // Every card gets a 6dp margin on all four sides, so neighbouring cards in the flow sit 12dp
    // apart.
    val params = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.setMargins(getDp(6), getDp(6), getDp(6), getDp(6))
    addView(view, params)
}

/**
 * Uses the default spelling and character sizes and bold style, since none can be passed here,
 * then adds 10dp horizontal and 6dp vertical padding and a white background with 9dp corners.
 */
fun PracticeCardView(
    context: Context,
    sentenceText: String,
    segmentText: String,
    scoreGrade: Int = 2,
    evaluates: List<CharEvaluateEntity>? = null,
    onClickListener: View.OnClickListener? = null,
): TextView {
    val view = PracticeTextView(
        context = context,
        sentenceText = sentenceText,
        segmentText = segmentText,
        scoreGrade = scoreGrade,
        evaluates = evaluates,
        onClickListener = onClickListener
    )
    view.setPadding(getDp(10), getDp(6), getDp(10), getDp(6))
    ViewCompat.setBackground(
        view,
        DrawableCreator.Builder()
            .setCornersRadius(getDpf(9))
            .setSolidColor(Color.WHITE)
            .build()
    )
    return view
}


/**
 * 跟读-单词
 * @param context
 * @param sentenceText   拼音，位于最后一个换行之前
 * @param segmentText    汉字，位于最后一个换行之后
 */
fun PracticeTextView(
    context: Context,
    sentenceText: String,
    segmentText: String,
    spellTextSize: Float = PRACTICE_TEXT_SIZE_SPELL,
    zhTextSize: Float = PRACTICE_TEXT_SIZE_ZH,
    typefaceStyle: Int = Typeface.BOLD,
    scoreGrade: Int = 2,
    evaluates: List<CharEvaluateEntity>? = null,
    onClickListener: View.OnClickListener? = null
): TextView {
    val textView = TextView(context)
    textView.apply {
        setTextColor(PRACTICE_TEXT_COLOR)
        // The TextView textSize setter takes sp, so unspanned text matches the character spans.
        textSize = zhTextSize
        // Bold by default; spelling ranges get a StyleSpan with NORMAL that overrides this for
        // them.
        typeface = Typeface.defaultFromStyle(typefaceStyle)
        gravity = Gravity.CENTER_HORIZONTAL
        text = PracticeTextSpannable(
            sentenceText,
            segmentText,
            spellTextSize,
            zhTextSize,
            scoreGrade,
            evaluates
        )
        // The listener is only set when one is given, so a view built without one is left without
        // a click listener.
        onClickListener?.let { setOnClickListener(it) }
    }
    return textView
}

/**
 * 跟读-单词-Spannable
 * @param segmentText 整词
 * @param evaluates   评分
 */
private fun PracticeTextSpannable(
    sentenceText: String,
    segmentText: String,
    spellTextSize: Float,
    zhTextSize: Float,
    scoreGrade: Int,
    evaluates: List<CharEvaluateEntity>? = null
): SpannableStringBuilder {

    // Spans are placed on segmentText; sentenceText only decides isOnlyZh and is logged.
    val spannable = SpannableStringBuilder(segmentText)

    // 汉字部分位于最后一个换行之后
    val currSegmentEnd = segmentText.lastIndexOf('\n')
    // With no newline, lastIndexOf gives -1, so the characters start at 0 and cover the whole
    // text, while the spelling end of -1 makes setupSpans skip the spelling spans.
    var currZhStart = currSegmentEnd + 1
    var currZhEnd = segmentText.length

    // 拼音部分位于最后一个换行之前
    val words = sentenceText.lastIndexOf('\n')
        .takeIf { it != -1 }
        ?.let { sentenceText.subSequence(0, it) } ?: ""

    "SpannableStringBuilder: spells=${words.toString().toVisible()}^end".logd(TAG)

    // The spelling cursor always starts at 0, the start of segmentText.
    var currSpellStart = 0
    var currSpellEnd: Int

    // One pass over the whole text with the caller's scoreGrade; e.g. "ni hao\n你好" gives spelling
    // [0,6) and characters [7,9).
    if (evaluates.isNullOrEmpty()) {
        spannable.setupSpans(
            segmentText,
            words.isBlank(),
            spellTextSize,
            zhTextSize,
            scoreGrade,
            currSpellStart,
            currSegmentEnd,
            currZhStart,
            currZhEnd
        )
    } else {
        // Segments are consumed in list order and each uses its own scoreGrade, ignoring the
        // scoreGrade argument; e.g. with "ni hao\n你好" and two evaluates of spelling length 3 and
        // text length 1, spelling gets [0,3) and [3,6) and characters [7,8) and [8,9).
        for (evaluate in evaluates) {
            "Spannable: evaluate=$evaluate".logd(TAG)
            "Spannable: \t > before > spellIndex=$currSpellStart, zhIndex=$currZhStart".logd(TAG)
            currSpellEnd = currSpellStart + evaluate.pinyinLengthOr(1)
            currZhEnd = currZhStart + evaluate.textLengthOr(1)
            spannable.setupSpans(
                segmentText,
                words.isBlank(),
                spellTextSize,
                zhTextSize,
                evaluate.scoreGrade,
                currSpellStart,
                currSpellEnd,
                currZhStart,
                currZhEnd
            )
            // Both cursors move to this segment's end so the next evaluate begins where this one
            // stopped.
            currZhStart = currZhEnd
            "Spannable: \t > after > spellIndex=$currSpellEnd, zhIndex=$currZhStart".logd(TAG)
            currSpellStart = currSpellEnd
        }
    }

    return spannable
}

//将相关文字内容替换成可视化
//比如\n=>[换行];空格=>[空格]
private fun String.toVisible(): String {
    return this.replace("\n", "[换行]")
        .replace(" ", "[空格]")
}

/**
 * 设置span
 */
private fun SpannableStringBuilder.setupSpans(
    content: String,
    isOnlyZh: Boolean,
    spellTextSize: Float,
    zhTextSize: Float,
    scoreGrade: Int,
    currSpellStart: Int,
    currSpellEnd: Int,
    currZhStart: Int,
    currZhEnd: Int
) {
    // Only used in the error log; spaces become '#', unlike toVisible.
    val contentVisible = content.replace("\n", "[换行]")
        .replace(" ", "#")

    val spells: CharSequence?
    val zhPart: CharSequence

    try {
        // 拼音
        spells = if (currSpellEnd == -1) null
        else try {
            // Because the end is raised to at least content.length, this succeeds only when
            // currSpellEnd is no greater than the length; otherwise the exception is logged,
            // spells stays null, and no spelling spans are set. The spans themselves still use
            // currSpellEnd.
            content.subSequence(currSpellStart, currSpellEnd.coerceAtLeast(content.length))
        } catch (e: Exception) {
            "setupSpans: subSequence at [$currSpellStart, $currSpellEnd], occur an error > ${e.message}".logd(TAG)
            null
        }

        // 拼音
        if (spells != null) {
            // Spelling gets the smaller pixel size, normal weight and the grade color.
            setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(spellTextSize)), currSpellStart, currSpellEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.NORMAL), currSpellStart, currSpellEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(PracticeScoreColorSpan(scoreGrade), currSpellStart, currSpellEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 字词
        zhPart = content.subSequence(currZhStart, currZhEnd)

        // 字词
        if (isOnlyZh) {
            // With blank spelling text, characters get only an absolute size and the grade color.
            setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(zhTextSize)), currZhStart, currZhEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(PracticeScoreColorSpan(scoreGrade), currZhStart, currZhEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            "setupSpans: zh=${zhPart} and add [VerticalCenterSpan]".logd(TAG)
            // With spelling present, size and grade color are handed to OffsetReplacementSpan
            // instead.
            setSpan(OffsetReplacementSpan(SizeUtils.sp2px(zhTextSize).toFloat(), getPracticeScoreColor(scoreGrade)), currZhStart, currZhEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    } catch (e: Exception) {
        (
            "setupSpans: occur an error > scoreGrade=$scoreGrade, spellStart=$currSpellStart," +
                    " spellEnd=$currSpellEnd, zhStart=$currZhStart, zhEnd=$currZhEnd" +
                    " => ${e.message}" + " => content=$contentVisible"
        ).loge(TAG)
        // A failure here is only logged, so any spans set before it stay and the view still shows
        // the rest of the text.
        e.printStackTrace()
    }
}

/**
 * @return scoreGrade=>color
 */
private fun PracticeScoreColorSpan(scoreGrade: Int) = ForegroundColorSpan(getPracticeScoreColor(scoreGrade))

/**
 * Grade 2 maps to the base color, 1 to green, and any other value, including 0 or negatives, to
 * red.
 */
private fun getPracticeScoreColor(scoreGrade: Int): Int {
    return when (scoreGrade) {
        2 -> PRACTICE_TEXT_COLOR
        1 -> PRACTICE_TEXT_COLOR_GREEN
        else -> PRACTICE_TEXT_COLOR_RED
    }
}
