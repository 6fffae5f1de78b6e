/*
 * Builds Android text views that show a pinyin line above its hanzi inside a single TextView and
 * adds them to a FlowLayout. The text is coloured either with one fixed colour or per character
 * from evaluation results. Every builder here ends in PracticeTextView, which styles a TextView
 * and sets its text from createSpannable. createSpannable splits the segment text at its first
 * newline and passes each pinyin and hanzi index range to setupSpans, which attaches the size,
 * style and colour spans. addSegmentLayout puts one such view per segment in a horizontal
 * LinearLayout, giving each segment its own slice of an evaluation list that spans the whole row.
 */
package practice.helper

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import app.mapper.defaultTextColor
import app.mapper.toTextColor
import app.widget.text.OffsetReplacementSpan
import app.widget.text.getTypefaceForStyle
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.spToPx
import com.cyvarix.taoliapp.fx.common.util.spToPxF
import org.apmem.tools.layouts.FlowLayout

/**
 * Tag passed to every LogHelper call in this file.
 */
private const val TAG = "PracticeTextView"

/**
 * 是否开始调试日志
 */
private const val DEBUG = false

/**
 * 默认拼音字体大小，单位sp
 */
private const val TEXT_SIZE_18 = 18F

/**
 * 默认拼音字体大小，单位sp
 */
private const val TEXT_SIZE_14 = 14F

/**
 * 默认汉字字体大小，单位sp
 */
private const val TEXT_SIZE_36 = 36F

/**
 * 默认文本字体大小，单位sp
 */
private const val TEXT_SIZE_20 = 20F

/**
 * 默认文本字体大小，单位sp
 */
private const val TEXT_SIZE_16 = 16F

/**
 * 拼音与汉字行距
 */
val spacing = dpToPx(2)

/**
 * Flow布局子元素间距
 */
val margin = dpToPx(6)

/**
 * 圆角半径
 */
val cornerRadius = dpToPxFloat(8)

/**
 * 默认上下内边距
 */
val verticalPadding = dpToPx(6)

/**
 * 默认左右内边距
 */
val horizontalPadding = dpToPx(10)

/**
 * 构建圆角背景
 *
 * @param bgColor 背景色
 */
internal fun createRoundedBackground(@ColorInt bgColor: Int): Drawable {
    // A new Builder is made on each call, and every background uses the shared cornerRadius of 8dp
    // in pixels.
    return DrawableCreator.Builder().setCornersRadius(cornerRadius).setSolidColor(bgColor).build()
}

/**
 * 创建习题专用文本
 *
 * @param context 上下文
 * @param sentenceText 整句文本，首行为拼音
  * @param segmentText 分段文本#汉字
 * @param bgColor 背景色
 * @param onStyle 文本样式配置器
 * @param clickListener 文本点击事件
 */
fun createPracticeTextView(
        context: Context,
        sentenceText: String,
        segmentText: String,
        isChinese: Boolean? = null,
        fixedColor: Int? = 2,
        evaList: List<CharEvaluateEntity>? = null,
        @ColorInt bgColor: Int = Color.WHITE,
        onStyle: (TextView.() -> Unit)? = null,
        clickListener: View.OnClickListener? = null
): TextView {
    // Padding and the rounded background are applied before the caller's onStyle, so the caller
    // can override either one; fixedColor is still passed raw, and PracticeTextView maps it
    // through toTextColor.
    return PracticeTextView(
            context,
            sentenceText,
            segmentText,
            isChinese,
            fixedColor = fixedColor,
            evaList = evaList,
            onStyle = {
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                ViewCompat.setBackground(this, createRoundedBackground(bgColor))
                onStyle?.invoke(this)
            },
            clickListener = clickListener
    )
}

/**
 * 创建 [TextView] 的文本
 */
private fun createSpannable(
        allPinyin: String,
    segmentText: String,
        isChinese: Boolean? = null,
        pinyinTextSize: Float,
        zhTextSize: Float,
        fontStyle: Int,
        @ColorInt fixedColor: Int,
        evaList: List<CharEvaluateEntity>? = null,
): SpannableStringBuilder {
    // Spans are laid over segmentText itself; allPinyin is read only to decide isZh. With no
    // newline, separatorIndex is -1, so the hanzi range covers the whole text and the plain path
    // skips pinyin spans.
    val spannable = SpannableStringBuilder(segmentText)
    // 拼音与汉字分隔符
    val separatorIndex = segmentText.indexOf('\n')
    var pinyinStartIndex: Int
    // Pinyin always starts at offset 0 of segmentText.
    var pinyinEndIndex = 0
    // For "ni\n你" the separator is at 2, so the hanzi run from 3 to 4.
    var hanziStartIndex = separatorIndex + 1
    var hanziEndIndex = segmentText.length

    // Only the first line of allPinyin counts; an allPinyin without a newline yields an empty line
    // here, and so isZh is false unless isChinese is given.
    val pinyinText = allPinyin.substringBefore('\n', "")
    LogHelper.logDebug("SpannableStringBuilder: pinyin=${pinyinText.encodeWhitespace()}^end", TAG)
    // An explicit isChinese wins over the inferred value.
    val isZh = isChinese ?: pinyinText.isNotBlank()
    // Without evaluations, the pinyin range [0, separatorIndex) before the newline and the hanzi
    // range after it each get one set of spans in fixedColor.
    if (evaList.isNullOrEmpty()) {
        setupSpans(
                spannable,
            segmentText,
                isZh,
                pinyinTextSize,
                zhTextSize,
                fontStyle,
                fixedColor,
                pinyinEndIndex,
                separatorIndex,
                hanziStartIndex,
                hanziEndIndex
        )
    } else {
        //// start 单个高亮字符，带颜色
        hanziEndIndex = hanziStartIndex
        // Each evaluation's ranges start where the previous one's ended: pinyin from 0, hanzi from
        // just after the newline. For "ni hao\n你好", with pinyin lengths 3 and 3 and text lengths 1
        // and 1, pinyin gets [0,3) and [3,6) and hanzi gets [7,8) and [8,9).
        for (evaluate in evaList) {
            LogHelper.logDebug("Spannable: evaluate=" + evaluate, TAG)
            LogHelper.logDebug(
                    "Spannable: \t > before > pinyinIndex=$pinyinEndIndex, pinyinIndex=$hanziEndIndex",
                    TAG
            )
            pinyinStartIndex = pinyinEndIndex
            pinyinEndIndex = pinyinStartIndex + evaluate.pinyinLengthOr(1)
            hanziStartIndex = hanziEndIndex
            hanziEndIndex = hanziStartIndex + evaluate.textLengthOr(1)

            // In this branch each evaluation's colour comes from its scoreGrade, and fixedColor is
            // not used.
            val color = evaluate.scoreGrade.toTextColor()
            setupSpans(
                    spannable,
                segmentText, isZh,
                    pinyinTextSize, zhTextSize, fontStyle, color,
                    pinyinStartIndex, pinyinEndIndex,
                    hanziStartIndex, hanziEndIndex
            )
            LogHelper.logDebug(
                    "Spannable: \t > after > pinyinIndex=$pinyinEndIndex, pinyinIndex=$hanziEndIndex",
                    TAG
            )
        }
        //// end
    }
    return spannable
}

/**
 * 创建 [TextView]
 *
 * @param context 上下文
 * @param segmentText 分段文本，用换行符分隔成两段，即 `pinyin\ntext`
 * @param pinyinTextSize 拼音字体大小，单位sp
 * @param zhTextSize 汉字字体大小，单位sp
 * @param onStyle 样式配置器
 * @param clickListener 文本点击事件
 */
fun PracticeTextView(
        context: Context,
    sentenceText: String,
    segmentText: String,
        isZh: Boolean? = null,
        @ColorInt defaultColor: Int = defaultTextColor(),
        fixedColor: Int? = null,
        evaList: List<CharEvaluateEntity>? = null,
        pinyinTextSize: Float = TEXT_SIZE_14,
        zhTextSize: Float = TEXT_SIZE_20,
        fontStyle: Int = Typeface.BOLD,
        onStyle: (TextView.() -> Unit)? = null,
        clickListener: View.OnClickListener? = null
): TextView {
    // Base colour and size apply to any characters that no span covers; the spans override them
    // where they are set.
    val textView = TextView(context)
    textView.setTextColor(defaultColor)
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, zhTextSize)
    textView.gravity = Gravity.CENTER_HORIZONTAL
    // This local shadows the parameter: a null argument falls back to defaultColor, and any other
    // value is mapped through toTextColor first.
    val fixedColor = fixedColor?.toTextColor() ?: defaultColor
    val spannableString = createSpannable(
            sentenceText,
        segmentText,
            isZh,
            pinyinTextSize,
            zhTextSize,
            fontStyle,
            fixedColor,
            evaList
    )
    textView.text = spannableString
    // onStyle runs after the text is set, so it can replace the spanned text or any setting above.
    onStyle?.invoke(textView)
    // The listener is set only when one is given.
    clickListener?.let {
        textView.setOnClickListener(it)
    }
    return textView
}

/**
 * 添加 [createPracticeTextView] 到当前分段布局
 */
fun FlowLayout.addPracticeTextView(
        context: Context,
    sentenceText: String,
    segmentText: String,
        isZh: Boolean? = null,
        fixedColor: Int? = 2,
        evaList: List<CharEvaluateEntity>? = null,
        @ColorInt bgColor: Int = Color.WHITE,
        onStyle: (TextView.() -> Unit)? = null,
        onParams: (FlowLayout.LayoutParams.() -> Unit)? = null,
        clickListener: View.OnClickListener? = null
) {
    //创建文本控件
    val item = createPracticeTextView(
            context,
            sentenceText,
            segmentText,
            isZh,
            fixedColor,
            evaList,
            bgColor,
            onStyle,
            clickListener
    )

    //创建当前分段子元素布局参数
    val layoutParams = FlowLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        // Default margins are set first so that onParams can override them.
        setMargins(margin, margin, margin, margin)
        onParams?.invoke(this)
    }

    addView(item, layoutParams)
}

/**
 * Wraps one text view per segment in a horizontal LinearLayout with a rounded background and adds
 * that row to the FlowLayout as a single child; this function sets the click listener on the row,
 * not on the individual texts.
 */
fun FlowLayout.addSegmentLayout(
        context: Context,
        segments: List<SegmentCapEntity>,
        isZh: Boolean? = null,
        @ColorInt defaultColor: Int = defaultTextColor(),
        fixedColor: Int? = 2,
        evaList: List<CharEvaluateEntity>? = null,
        @ColorInt bgColor: Int = Color.WHITE,
        onStyle: (TextView.() -> Unit)? = null,
        onSegmentLayout: (LinearLayout.() -> Unit)? = null,
        onParams: (FlowLayout.LayoutParams.() -> Unit)? = null,
        clickListener: View.OnClickListener? = null
) {
    // Every segment gets the same merged value as allPinyin, which createSpannable reads only to
    // infer isZh when isZh is null.
    val defaultAllPinyin = segments.mergeText()
    //内部横向布局
    val segmentLayout = LinearLayout(context)
    // The evaluations run over the whole row: each segment takes those after the earlier
    // segments' ones, as many as cover its own hanzi.
    var evaluatedCount = 0
    for (segment in segments) {
        val allPinyin = defaultAllPinyin
        val segmentText = segment.format()
        var hanziCount = 0
        // The takeWhile checks the hanzi already covered before adding each evaluation's
        // textLengthOr(1). For hanzi of length 2 and three evaluations of length 1, it takes two
        // (0<2, 1<2) and stops at the third (2<2). A single evaluation of length 3 is taken alone,
        // because the next check is 3<2. Empty hanzi give an empty list, so that segment is
        // coloured with fixedColor.
        val segmentEvaList = evaList?.drop(evaluatedCount)?.takeWhile { evaluate ->
            (hanziCount < segment.hanzi.length).also { hanziCount += evaluate.textLengthOr(1) }
        }
        // A null evaList keeps the count at 0, and every segment gets null.
        evaluatedCount += segmentEvaList?.size ?: 0

        //创建文本控件
        val textView = PracticeTextView(
                context,
                allPinyin,
                segmentText,
                isZh,
                defaultColor,
                fixedColor,
                segmentEvaList,
                fontStyle = Typeface.NORMAL,
                onStyle = onStyle
        )

        //创建当前分段子元素布局参数
        val textViewLayoutParems = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // These margins space the segment texts inside the row.
            setMargins(margin, margin, margin, margin)
        }

        //将控件加入布局
        segmentLayout.addView(textView, textViewLayoutParems)
    }
    // Background, listener and onSegmentLayout are applied after the children are added, with
    // onSegmentLayout last so it can override the first two.
    ViewCompat.setBackground(segmentLayout, createRoundedBackground(bgColor))
    clickListener?.let {
        segmentLayout.setOnClickListener(it)
    }
    onSegmentLayout?.invoke(segmentLayout)

    //创建当前分段子元素布局参数
    val segmentLayoutParams = FlowLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(margin, margin, margin, margin)
        onParams?.invoke(this)
    }

    addView(segmentLayout, segmentLayoutParams)
}

/**
 * 添加 [PracticeTextView] 到当前分段布局
 */
fun FlowLayout.addTextViewWithLayoutParams(
        context: Context,
    sentenceText: String,
    segmentText: String,
        isZh: Boolean? = null,
        @ColorInt defaultColor: Int = defaultTextColor(),
        fixedColor: Int? = 2,
        evaList: List<CharEvaluateEntity>? = null,
        pinyinTextSize: Float = TEXT_SIZE_14,
        zhTextSize: Float = TEXT_SIZE_20,
        fontStyle: Int = Typeface.BOLD,
        onStyle: (TextView.() -> Unit)? = null,
        clickListener: View.OnClickListener? = null,
        layoutParams: FlowLayout.LayoutParams = FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT
        ),
        onParams: (FlowLayout.LayoutParams.() -> Unit)? = null
) {
    //创建文本控件
    val item = PracticeTextView(
            context,
            sentenceText,
            segmentText,
            isZh,
            defaultColor = defaultColor,
            fixedColor = fixedColor,
            evaList = evaList,
            pinyinTextSize = pinyinTextSize,
            zhTextSize = zhTextSize,
            fontStyle = fontStyle,
            onStyle = onStyle,
            clickListener = clickListener
    )

    // onParams changes the params object in place. The default is a fresh instance on each call,
    // because Kotlin evaluates default arguments per call, but params supplied by the caller are
    // modified. No margins are set here.
    onParams?.invoke(layoutParams)

    //将控件加入布局
    addView(item, layoutParams)
}

/**
 * Applies spans for one pinyin range [pinyinIndex, pinyinIndex2) and one hanzi range [eIndex,
 * hanziEnd) on builder, where pinyinIndex2 of -1 means no pinyin. Every failure is caught and
 * logged instead of thrown, so a bad range leaves whatever spans were already set.
 */
private fun setupSpans(
    builder: SpannableStringBuilder, segmentText: String, isZh: Boolean, pinyinTextSize: Float, zhTextSize: Float, fontType: Int,
    @ColorInt color: Int,
    pinyinIndex: Int,
    pinyinIndex2: Int,
    eIndex: Int,
    hanziEnd: Int,
) {
    try {
        // This subSequence only checks the range, and its content is unused; a start past the
        // clamped end throws, becomes null, and so no pinyin spans are set.
        val pinyin = if (pinyinIndex2 != -1) {
            try {
                segmentText.subSequence(
                        pinyinIndex, pinyinIndex2.coerceAtMost(
                    segmentText.length
                ))
            } catch (exception: Exception) {
                LogHelper.logDebug(
                        "setupSpans: subSeq [$pinyinIndex, $pinyinIndex2] error > ${exception.message}",
                        TAG)
                null
            }
        } else {
            null
        }
        // Pinyin is always drawn in NORMAL style at pinyinTextSize, whatever fontType is, and its
        // end is clamped to the text length as in the check above.
        pinyin?.let {
                val addSpan: (Any) -> Unit = { span ->
                    //前闭后开
                    builder.setSpan(span, pinyinIndex, pinyinIndex2.coerceAtMost(segmentText.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                //拼音SP
                addSpan(AbsoluteSizeSpan(pinyinTextSize.spToPx()))

                //拼音常规样式
                addSpan(StyleSpan(Typeface.NORMAL))

                //拼音色值
                addSpan(ForegroundColorSpan(color))
            }

        // Unlike the pinyin check, an out-of-range hanzi index throws to the outer catch, so only
        // this call's hanzi spans are lost and any pinyin spans set above remain.
        segmentText.subSequence(eIndex, hanziEnd)
            .let {
                //前闭后开
                val addSpan: (Any) -> Unit = { span ->
                    builder.setSpan(span, eIndex, hanziEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Chinese text gets a single OffsetReplacementSpan that carries width, colour and
                // typeface, in place of the three separate spans used for other text.
                if (isZh) {
                    //中文垂直居中
                    LogHelper.logDebug("setupSpans: zh=$it and add [VerticalCenterSpan]", TAG)
                    // The span's width is zhTextSize converted to float pixels.
                    val fontWidth = zhTextSize.spToPxF()
                    addSpan(OffsetReplacementSpan(fontWidth, color, typeface = getTypefaceForStyle(fontType)))
                } else {
                    //非中文
                    //汉字SP
                    addSpan(AbsoluteSizeSpan(zhTextSize.spToPx()))

                    //汉字字体样式
                    addSpan(StyleSpan(fontType))

                    //汉字色值
                    addSpan(ForegroundColorSpan(color))
                }
            }
    } catch (exception: Exception) {
        // The log message records both ranges and the segment text with its newlines and spaces
        // made visible.
        LogHelper.logDebug(
                """
                    setupSpans: occur an error > pinyinStart=$pinyinIndex, pinyinEnd=$pinyinIndex2
                    setupSpans: occur an error > hanziStart=$eIndex, hanziEnd=$hanziEnd
                    setupSpans: occur an error > ${exception.message} => content=${
                        segmentText.encodeWhitespace()
                    }
                    """.trimIndent(),
                TAG,
                isEnableLog = true
        )
        exception.printStackTrace()
    }
}

/**
 * Makes newlines and spaces visible in log output by replacing each with a bracketed marker; tabs
 * and other whitespace are left unchanged.
 */
fun String.encodeWhitespace(): String {
    return replace("\n", "[换行]").replace(" ", "[空格]")
}
