/*
 * Builds caption text in which each evaluated character range is colored by its score grade, with
 * an optional pinyin line above the hanzi, and wraps it in TextViews that are added to a
 * FlowLayout. buildCaptionText walks the CharEvaluateEntity list in order, keeps running pinyin
 * and hanzi offsets, and applies spans for each entry. addSegmentsToFlow splits a segment at
 * spaces and hands each chunk its own slice of that list.
 */
package widget.hanzi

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
import android.widget.TextView
import app.prefs.StudyVideoConfig
import app.widget.text.OffsetReplacementSpan
import app.widget.text.getTypefaceForStyle
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.logDebug
import org.apmem.tools.layouts.FlowLayout

const val TAG = "CaptionWidgets"
/**
 * Sizes are in sp: the span helpers convert them to pixels with sp2px, while createCaptionView
 * passes LARGE_TEXT_SIZE straight to setTextSize, which takes sp.
 */
const val SMALL_TEXT_SIZE = 12f
const val LARGE_TEXT_SIZE = 16f

fun createColorSpan(grade: Int) = ForegroundColorSpan(gradeColor(grade))

fun createSizeSpan(hasPinyin: Boolean) =
    AbsoluteSizeSpan(SizeUtils.sp2px(if (hasPinyin) LARGE_TEXT_SIZE else SMALL_TEXT_SIZE))

fun createStyleSpan(hasPinyin: Boolean) =
    StyleSpan(if (hasPinyin) Typeface.BOLD else Typeface.NORMAL)

/**
 * @param withPinyin 是否包含拼音
 * @param text 文本
 */
fun buildCaptionText(
    withPinyin: Boolean,
    text: String,
    grade: Int,
    list: List<CharEvaluateEntity>? = null
): SpannableStringBuilder {
    // With pinyin, text is the pinyin line, then a '\n', then the hanzi: "ni hao\n你好" gives
    // startPinyin 0 and startHanzi 7, so the newline falls inside the pinyin range. If there is no
    // '\n', indexOf returns -1 and startHanzi becomes 0.
    val startHanzi: Int
    val startPinyin: Int
    if (withPinyin) {
        startPinyin = 0 //拼音的开始位置
        startHanzi = text.indexOf('\n') + 1 //汉字的开始位置, 换行符后面的所有的
    } else {
        startPinyin = -1
        startHanzi = 0
    }
    val builder = SpannableStringBuilder(text)
    // With pinyin, the pinyin range gets the grade color, 12sp and normal style, and the hanzi
    // range gets one OffsetReplacementSpan built from 16sp in pixels, the grade color and 1dp.
    // Without pinyin, only the hanzi range is colored and bolded, and its size comes from the
    // TextView.
    val applySpans =
        applySpans@{ ss: SpannableStringBuilder, _text: String, grade: Int, pyi_ss: Int, pyi_ee: Int, zhh_ss: Int, zh_ee: Int ->
            if (withPinyin) {
                ss.applySpanToFirstRange(pyi_ss, pyi_ee, _text, createColorSpan(grade))
                ss.applySpanToFirstRange(pyi_ss, pyi_ee, _text, createSizeSpan(false))
                ss.applySpanToFirstRange(pyi_ss, pyi_ee, _text, createStyleSpan(false))

                //replaceSpan last
                ss.setSpan(
                    OffsetReplacementSpan(
                        SizeUtils.sp2px(LARGE_TEXT_SIZE).toFloat(),
                        gradeColor(grade),
                        getTypefaceForStyle(1),
                        1.dpToPxFloat()
                    ),
                    zhh_ss, zh_ee.coerceAtMost(_text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                ss.applySpanToSecondRange(zhh_ss, zh_ee, _text, createColorSpan(grade))
                ss.applySpanToSecondRange(zhh_ss, zh_ee, _text, createStyleSpan(true))
            }
        }

    // With no evaluations, the whole pinyin part and the whole hanzi part take the single grade
    // passed in.
    if (list == null || list.isEmpty()) {
        var pOffsetStart = startPinyin
        var pOffsetEnd = startHanzi

        var zOffsetStart = startHanzi
        var zOffsetEnd = text.length

        applySpans(builder, text, grade, pOffsetStart, pOffsetEnd, zOffsetStart, zOffsetEnd)
    } else {
        // Each entry covers the next pinyinLengthOr(1) pinyin chars and textLengthOr(1) hanzi
        // chars, so the ranges sit end to end. For example, without pinyin, "你好吗" with three
        // one-char entries of grades 2, 1 and 0 colors 0..1 white, 1..2 green and 2..3 red.
        var pOffsetStart = startPinyin
        var pOffsetEnd = startPinyin//真正的包含拼音的,拼音上一次的结束为下一次的开始
        var zOffsetStart = startHanzi
        var zOffsetEnd = startHanzi //真正的包含汉字的, 汉字上一次结束, 是下一次的开始

        list.forEach { c: CharEvaluateEntity ->
            "ZhSegmentCapSpannable: evaluate=$c".logDebug(TAG)
            "ZhSegmentCapSpannable: \t > pinyin=$pOffsetStart vs hanzi=$zOffsetStart".logDebug(TAG)

            pOffsetEnd = pOffsetStart + c.pinyinLengthOr(1)

            zOffsetEnd = zOffsetStart + c.textLengthOr(1)

            applySpans(builder, text, c.scoreGrade, pOffsetStart, pOffsetEnd, zOffsetStart, zOffsetEnd)

            //只有包含拼音时, 拼音的开始位置才前进
            if (withPinyin) {
                pOffsetStart = pOffsetEnd
            }
            "ZhSegmentCapSpannable: \t\t > pinyin=$pOffsetStart vs hanzi=$zOffsetEnd".logDebug(TAG)
            zOffsetStart = zOffsetEnd
        }
    }

    return builder
}

/**
 * Caps end at the text length, so an entry whose summed offsets run past the text stops at its
 * end.
 */
private fun SpannableStringBuilder.applySpanToFirstRange(
    start: Int,
    end: Int,
    text: String,
    span: Any
) {
    setSpan(
        span,
        start, end.coerceAtMost(text.length),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

private fun SpannableStringBuilder.applySpanToSecondRange(
    start: Int,
    end: Int,
    text: String,
    span: Any
) {
    setSpan(
        span,
        start, end.coerceAtMost(text.length),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun createCaptionView(
    context: Context,
    content: String,
    withPinyin: Boolean = StudyVideoConfig.isShowPinyin,
    grade: Int = 2,
    listItem: List<CharEvaluateEntity>? = null,
    listener: View.OnClickListener? = null
): TextView {
    // Characters that no span covers keep this base 16sp white style, and the grade spans override
    // color and size for their ranges.
    val tv = TextView(context).also {
        it.text = buildCaptionText(withPinyin, content, grade, listItem)
        it.setTextSize(LARGE_TEXT_SIZE)
        it.setTextColor(Color.WHITE)
        it.setGravity(Gravity.CENTER_HORIZONTAL)

        listener?.also(it::setOnClickListener)
    }
    return tv
}

fun FlowLayout.addSegmentsToFlow(
    context: Context, segment: SegmentCapEntity,
    grade: Int = 2,
    listItem: List<CharEvaluateEntity>? = null,
    listener: View.OnClickListener? = null
) {
    val withPinyin = false //句子的分词, 是完全没有拼音的

    val buffer = StringBuilder()

    // A chunk ends at each space, which stays in the chunk, or at the last char. "ab cd" yields
    // "ab " over 0..3 and "cd" over 3..5. An empty hanzi gives lastIndex -1 and adds no view.
    val backgroundSpaceIndex = segment.hanzi.lastIndex

    segment.hanzi.forEachIndexed { index, c ->
        buffer.append(c)
        if (c == ' ' || index == backgroundSpaceIndex) {
            val text = buffer.toString()
            // Each chunk gets only the entries that start inside it, so its offsets are read from
            // the start of that chunk.
            val chunkItems = listItem?.sliceForRange(index + 1 - text.length, index + 1)
            addCaptionView(context, text, withPinyin, grade, chunkItems, listener)
            buffer.clear()
        }
    }
}

/**
 * filter visits entries in order, so offset is the running start of each entry in the whole
 * segment. An entry that starts inside the range is kept even if it runs past the range end.
 */
private fun List<CharEvaluateEntity>.sliceForRange(start: Int, end: Int): List<CharEvaluateEntity> {
    var offset = 0
    return filter { c ->
        val entryStart = offset
        offset += c.textLengthOr(1)
        entryStart in start until end
    }
}

fun FlowLayout.addCaptionView(
    context: Context, content: String,
    withPinyin: Boolean = StudyVideoConfig.isShowPinyin,
    grade: Int = 2,
    listItem: List<CharEvaluateEntity>? = null,
    listener: View.OnClickListener? = null
): TextView {
    val tView = createCaptionView(context, content, withPinyin, grade, listItem, listener)
    addView(tView)
    return tView
}

/**
 * Any grade other than 2 or 1, such as 0 or 3, shows red.
 */
fun gradeColor(grade: Int): Int = when (grade) {
    2 -> Color.WHITE
    1 -> Color.GREEN
    else -> Color.RED
}
