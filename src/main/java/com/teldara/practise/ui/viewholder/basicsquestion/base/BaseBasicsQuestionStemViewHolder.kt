/*
 * Renders a question's stem text into a FlowLayout as a row of inflated pinyin-over-hanzi items,
 * one item per word explanation, line segment or whole string. Each public entry point first
 * clears the FlowLayout. Where it sizes text, it then picks text sizes and weight from the text
 * length. It then either walks the word list built by PracticeCommonUtil or splits the raw text on
 * "\n". Every item is styled through setContentTextView, so subclasses can restyle all paths by
 * overriding that one method. A newline becomes its own item with match-parent width, showing only
 * the interval view, so it takes a row of its own.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.base

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.databinding.IncludeBasicsQuestionStemTextPinyinHanziBinding
import com.teldara.practise.enums.PracticeQuestionCode
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import org.apmem.tools.layouts.FlowLayout

/**
 * Abstract base for stem view holders; subclasses call these open methods with their own
 * FlowLayout, and each call rebuilds that container's children from scratch.
 */
abstract class BaseBasicsQuestionStemViewHolder :
    BasePracticeStrategyViewBindingViewHolder() {

    /**
     * 设置填空内容的展示
     *
     * @param textGravity TextView 文字位置 [Gravity]
     * @param pinyinStr 拼音文字
     * @param chineseStr 汉字文字
     * @param pinyinTextSize 拼音文字大小
     * @param chineseTextSize 汉字文字大小
     * @param pinyinVisibility 拼音文字 View [View.setVisibility]
     * @param chineseVisibility 汉字文字 View [View.setVisibility]
     * @param intervalVisibility 间隔 View [View.setVisibility]
     */
    open fun setContentTextView(
        llPinyinAndChinese: LinearLayout,
        vInterval: View,
        pinyinTextView: TextView,
        chineseTextView: TextView,
        gravity: Int = Gravity.CENTER,
        textGravity: Int = Gravity.CENTER,
        pinyinStr: String = "",
        chineseStr: String = "",
        pinyinTextSize: Float = 18f,
        chineseTextSize: Float = 36f,
        pinyinVisibility: Int = View.VISIBLE,
        chineseVisibility: Int = View.VISIBLE,
        intervalVisibility: Int = View.GONE,
        textColor: Int = R.color.color_1A1A32,
        isBlod: Boolean = false
    ) {
        // Every styling property of both text views is written on each call, so omitted arguments
        // fall back to the defaults rather than keeping a previous value.
        llPinyinAndChinese.gravity = gravity
        vInterval.visibility = intervalVisibility
        pinyinTextView.text = pinyinStr
        // textColor is a color resource id resolved through ColorUtils.getColor, not an ARGB
        // value; passing a raw color int here would be treated as a resource id.
        pinyinTextView.setTextColor(ColorUtils.getColor(textColor))
        // Sizes are applied in sp, so they follow the user's font-scale setting.
        pinyinTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, pinyinTextSize)
        pinyinTextView.gravity = textGravity
        pinyinTextView.visibility = pinyinVisibility
        // Both the pinyin and hanzi views get the same weight; there is no way to bold only one of
        // them.
        pinyinTextView.typeface = if (isBlod) Typeface.defaultFromStyle(Typeface.BOLD)
        else Typeface.defaultFromStyle(Typeface.NORMAL)
        chineseTextView.text = chineseStr
        chineseTextView.setTextColor(ColorUtils.getColor(textColor))
        chineseTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, chineseTextSize)
        chineseTextView.gravity = textGravity
        chineseTextView.visibility = chineseVisibility
        chineseTextView.typeface = if (isBlod) Typeface.defaultFromStyle(Typeface.BOLD)
        else Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    open fun setReadPinYinTextDisplay(
        wordExplains: List<WordExplain>?,
        flowLayout: FlowLayout
    ) {
        // Clearing first keeps repeated binds of a recycled holder from stacking old items.
        flowLayout.removeAllViews()
        // A null or empty list leaves the container empty rather than showing placeholder items.
        if (wordExplains.isNullOrEmpty()) {
            return
        }
        var pinyin: String?
        for (wordExplain in wordExplains) {
            // Entries whose pinyin is null or empty produce no item at all, so the row holds only
            // the entries that carry pinyin.
            pinyin = wordExplain.pinyin
            // 解析文字存在拼音
            if (!pinyin.isNullOrEmpty()) {
                val inflater = LayoutInflater.from(flowLayout.context)
                // Inflating with a null parent means the XML root's layout attributes are not
                // applied; the FlowLayout supplies the params on addView.
                val itemView = inflater.inflate(
                    R.layout.include_basics_question_stem_text_pinyin_hanzi,
                    null
                )
                val itemViewBinding =
                    IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(itemView)

                // The pinyin string goes into the large hanzi view at 26sp, while the small upper
                // view is INVISIBLE and keeps its space, so each item keeps the same two-line
                // height.
                setContentTextView(
                    llPinyinAndChinese = itemViewBinding.llStemPinYinAndHanZiContainer,
                    vInterval = itemViewBinding.vStemInterval,
                    pinyinTextView = itemViewBinding.tvStemPinYin,
                    chineseTextView = itemViewBinding.tvStemHanZi,
                    chineseStr = pinyin,
                    pinyinTextSize = 14f,
                    chineseTextSize = 26f,
                    pinyinVisibility = View.INVISIBLE
                )
                // The 4dp end padding is the only gap between neighbouring items in this row.
                itemViewBinding.llStemPinYinAndHanZiContainer.setPadding(0, 0, dpToPx(4), 0)
                flowLayout.addView(itemViewBinding.root)
            }
        }
    }

    /**
     * 设置长填空题的文字显示
     *
     * @param text 文字内容
     * @param wordExplains 文字解析支持拼音显示
     * @param pinyinSupport 是否支持拼音显示
     * @param flowLayout 承载文字的布局容器
     */
    open fun setStemLongTextDisplay(
        text: String?,
        wordExplains: List<WordExplain>?,
        pinyinSupport: Boolean,
        flowLayout: FlowLayout
    ) {
        flowLayout.removeAllViews()
        // A null text becomes "null" here, length 4, so it falls into the first band even though
        // nothing is drawn for it later.
        val textLength = text.toString().length
        val pinyinTextSize: Float
        val chineseTextSize: Float
        val isBlod: Boolean
        // Length bands, for example: 3 chars gives 18/36 sp bold and centred; 10 chars gives 14/20
        // sp bold and centred; 30 chars gives 12/16 sp normal weight and left-aligned. Lengths are
        // never negative, so 0..4 also covers empty text.
        when {
            textLength in 0..4 -> {
                flowLayout.gravity = Gravity.CENTER_HORIZONTAL
                pinyinTextSize = 18f
                chineseTextSize = 36f
                isBlod = true
            }
            textLength in 5..17 -> {
                flowLayout.gravity = Gravity.CENTER_HORIZONTAL
                pinyinTextSize = 14f
                chineseTextSize = 20f
                isBlod = true
            }
            else -> {
                flowLayout.gravity = Gravity.LEFT
                pinyinTextSize = 12f
                chineseTextSize = 16f
                isBlod = false
            }
        }
        // The pinyin path needs both the flag and a non-empty list; if either is missing, the raw
        // text is laid out without pinyin.
        if (pinyinSupport && !wordExplains.isNullOrEmpty()) { // 支持拼音显示
            // 获取文字解析拼音转换的文字解析对象集合
            val simpleConvertTextToWordExplain =
                PracticeCommonUtil.simpleConvertTextToWordExplain(text, wordExplains)
            for (wordExplain in simpleConvertTextToWordExplain) {
                val inflater = LayoutInflater.from(flowLayout.context)
                val itemView = inflater.inflate(
                    R.layout.include_basics_question_stem_text_pinyin_hanzi,
                    null
                )
                val itemViewBinding =
                    IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(itemView)

                // An entry containing a newline turns into a line-break item. Its word is
                // rewritten in place on the list object, but both text views are GONE, so only the
                // interval view shows.
                if (wordExplain.word.toString().contains("\n")) {
                    // 处理文字中的换行符
                    wordExplain.word = PracticeCommonUtil.strLineBreakProcessing(wordExplain.word)
                    // 换行标记独占一行
                    itemView.layoutParams = ViewGroup.LayoutParams(-1, -2)

                    setContentTextView(
                        llPinyinAndChinese = itemViewBinding.llStemPinYinAndHanZiContainer,
                        vInterval = itemViewBinding.vStemInterval,
                        pinyinTextView = itemViewBinding.tvStemPinYin,
                        chineseTextView = itemViewBinding.tvStemHanZi,
                        pinyinVisibility = View.GONE,
                        chineseVisibility = View.GONE,
                        intervalVisibility = View.VISIBLE
                    )

                } else {
                    // An empty pinyin is made INVISIBLE rather than GONE, so that hanzi sits on
                    // the same line as neighbours that do show pinyin.
                    setContentTextView(
                        llPinyinAndChinese = itemViewBinding.llStemPinYinAndHanZiContainer,
                        vInterval = itemViewBinding.vStemInterval,
                        pinyinTextView = itemViewBinding.tvStemPinYin,
                        chineseTextView = itemViewBinding.tvStemHanZi,
                        pinyinStr = wordExplain.pinyin.toString(),
                        chineseStr = wordExplain.word.toString(),
                        pinyinTextSize = pinyinTextSize,
                        chineseTextSize = chineseTextSize,
                        pinyinVisibility = if (wordExplain.pinyin.toString()
                                .isEmpty()
                        ) View.INVISIBLE else View.VISIBLE,
                        isBlod = isBlod
                    )
                }
                flowLayout.addView(itemViewBinding.root)
            }
        } else { // 不支持拼音显示：将 \n 进行手动分割并进行换行标记以便 UI 展示换行
            //判断文字是否包含转义字符 \n
            if (text.toString().contains("\n")) {
                // 按换行拆分，并在各段之间插入换行标记
                val wordArr = text.toString().split("\n")
                val wordList = ArrayList<String>()
                for (word in wordArr) {
                    wordList.add(word)
                    wordList.add("\n")
                }
                // split always returns at least one element, so the list holds at least two
                // entries here and removeAt cannot underflow.
                wordList.removeAt(wordList.size - 1)

                var wordStr: String
                for (word in wordList) {
                    wordStr = word
                    val inflater = LayoutInflater.from(flowLayout.context)
                    val itemView = inflater.inflate(
                        R.layout.include_basics_question_stem_text_pinyin_hanzi,
                        null
                    )
                    val itemViewBinding =
                        IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(itemView)

                    // Segments produced by split never contain "\n", so only the inserted markers
                    // take this branch.
                    if (wordStr.contains("\n")) {
                        // 换行标记独占一行
                        itemView.layoutParams = ViewGroup.LayoutParams(-1, -2)

                        setContentTextView(
                            llPinyinAndChinese = itemViewBinding.llStemPinYinAndHanZiContainer,
                            vInterval = itemViewBinding.vStemInterval,
                            pinyinTextView = itemViewBinding.tvStemPinYin,
                            chineseTextView = itemViewBinding.tvStemHanZi,
                            pinyinVisibility = View.GONE,
                            chineseVisibility = View.GONE,
                            intervalVisibility = View.VISIBLE
                        )

                    } else {
                        // Plain segments use GONE for pinyin, so no space is reserved above the
                        // hanzi, and pinyinTextSize is not used on this path.
                        setContentTextView(
                            llPinyinAndChinese = itemViewBinding.llStemPinYinAndHanZiContainer,
                            vInterval = itemViewBinding.vStemInterval,
                            pinyinTextView = itemViewBinding.tvStemPinYin,
                            chineseTextView = itemViewBinding.tvStemHanZi,
                            chineseStr = wordStr,
                            chineseTextSize = chineseTextSize,
                            pinyinVisibility = View.GONE,
                            isBlod = isBlod
                        )
                    }
                    flowLayout.addView(itemViewBinding.root)
                }
            } else {
                // Without newlines the whole text is a single item; orEmpty shows nothing for
                // null, though the size band was chosen from the length of "null".
                val inflater = LayoutInflater.from(flowLayout.context)
                val itemView = inflater.inflate(
                    R.layout.include_basics_question_stem_text_pinyin_hanzi,
                    null
                )
                val itemViewBinding =
                    IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(itemView)

                setContentTextView(
                    llPinyinAndChinese = itemViewBinding.llStemPinYinAndHanZiContainer,
                    vInterval = itemViewBinding.vStemInterval,
                    pinyinTextView = itemViewBinding.tvStemPinYin,
                    chineseTextView = itemViewBinding.tvStemHanZi,
                    chineseStr = text.orEmpty(),
                    chineseTextSize = chineseTextSize,
                    pinyinVisibility = View.GONE,
                    isBlod = isBlod
                )
                flowLayout.addView(itemViewBinding.root)
            }
        }
    }

    /**
     * 设置填空题的文字显示
     *
     * @param text 文字内容
     * @param wordExplains 文字解析支持拼音显示
     * @param pinyinSupport 是否支持拼音显示
     * @param flowLayout 承载文字的布局容器
     */
    open fun setStemTextDisplay(
        text: String?,
        wordExplains: List<WordExplain>?,
        pinyinSupport: Boolean,
        flowLayout: FlowLayout,
        practiseBean: PractiseBean? = null,
        isBold: Boolean = true
    ) {
        flowLayout.removeAllViews()
        var smallLength = false
        // Text longer than 120 chars switches to the compact, start-aligned, letter-spaced layout
        // used further down.
        if (text.toString().length > 120) {
            smallLength = true
        }
        val textLength = text.toString().length
        var pinyinTextSize: Float
        var chineseTextSize: Float
        var needBold = isBold
        // Order matters: the length ≤ 4 check runs before smallLength. For example, 3 chars gives
        // 18/36 sp and keeps the caller's isBold; 50 chars gives 14/20 sp without bold; 200 chars
        // gives 14/16 sp without bold.
        when {
            textLength <= 4 -> {
                pinyinTextSize = 18f
                chineseTextSize = 36f
            }
            smallLength -> {
                pinyinTextSize = 14f
                chineseTextSize = 16f
                needBold = false
            }
            else -> {
                pinyinTextSize = 14f
                chineseTextSize = 20f
                needBold = false
            }
        }
        // The question-code overrides run after the length bands and replace only sizes, never
        // weight. CODE_PINYIN_WRITE_WORD forces 16/20 sp for any length, and CODE_READ_PINYIN
        // changes only the hanzi size to 26 sp. A null bean, or any other code, keeps the band
        // values.
        when (practiseBean?.questionCode) {
            PracticeQuestionCode.CODE_PINYIN_WRITE_WORD.type -> {
                pinyinTextSize = 16f
                chineseTextSize = 20f
            }
            PracticeQuestionCode.CODE_READ_PINYIN.type -> {
                chineseTextSize = 26f
            }
        }
        // Same pinyin-versus-plain split as the long-text method, but sized by the bands and
        // overrides above.
        if (pinyinSupport && !wordExplains.isNullOrEmpty()) { // 支持拼音显示
            // 获取文字解析拼音转换的文字解析对象集合
            val simpleConvertTextToWordExplain =
                PracticeCommonUtil.simpleConvertTextToWordExplain(text, wordExplains)
            for (wordExplain in simpleConvertTextToWordExplain) {
                val inflater = LayoutInflater.from(flowLayout.context)
                val itemView = inflater.inflate(
                    R.layout.include_basics_question_stem_text_pinyin_hanzi,
                    null
                )
                val itemViewBinding =
                    IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(itemView)

                // A newline entry becomes a full-width break item showing only the interval view,
                // exactly as in the long-text method.
                if (wordExplain.word.toString().contains("\n")) {
                    // 处理文字中的换行符
                    wordExplain.word = PracticeCommonUtil.strLineBreakProcessing(wordExplain.word)
                    // 换行标记独占一行
                    itemView.layoutParams = ViewGroup.LayoutParams(-1, -2)

                    setContentTextView(
                        llPinyinAndChinese = itemViewBinding.llStemPinYinAndHanZiContainer,
                        vInterval = itemViewBinding.vStemInterval,
                        pinyinTextView = itemViewBinding.tvStemPinYin,
                        chineseTextView = itemViewBinding.tvStemHanZi,
                        pinyinVisibility = View.GONE,
                        chineseVisibility = View.GONE,
                        intervalVisibility = View.VISIBLE
                    )

                } else {
                    // The weight follows needBold, as in the plain-text paths below.
                    setContentTextView(
                        llPinyinAndChinese = itemViewBinding.llStemPinYinAndHanZiContainer,
                        vInterval = itemViewBinding.vStemInterval,
                        pinyinTextView = itemViewBinding.tvStemPinYin,
                        chineseTextView = itemViewBinding.tvStemHanZi,
                        pinyinStr = wordExplain.pinyin.toString(),
                        chineseStr = wordExplain.word.toString(),
                        pinyinTextSize = pinyinTextSize,
                        chineseTextSize = chineseTextSize,
                        pinyinVisibility = if (wordExplain.pinyin.toString()
                                .isEmpty()
                        ) View.INVISIBLE else View.VISIBLE,
                        isBlod = needBold
                    )
                }
                // Items are added in list order, so the FlowLayout's reading order matches the
                // text.
                flowLayout.addView(itemViewBinding.root)
            }
        } else { // 不支持拼音显示：将 \n 进行手动分割并进行换行标记以便 UI 展示换行
            //判断文字是否包含转义字符 \n
            if (text.toString().contains("\n")) {
                // 按换行拆分，并在各段之间插入换行标记
                val wordArr = text.toString().split("\n")
                val wordList = ArrayList<String>()
                for (word in wordArr) {
                    wordList.add(word)
                    wordList.add("\n")
                }
                wordList.removeAt(wordList.size - 1)

                var wordStr: String
                for (word in wordList) {
                    wordStr = word
                    val inflater = LayoutInflater.from(flowLayout.context)
                    val itemView = inflater.inflate(
                        R.layout.include_basics_question_stem_text_pinyin_hanzi,
                        null
                    )
                    val itemViewBinding =
                        IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(itemView)

                    // Only the inserted "\n" markers match here, because split strips every
                    // newline from the segments.
                    if (wordStr.contains("\n")) {
                        // 换行标记独占一行
                        itemView.layoutParams = ViewGroup.LayoutParams(-1, -2)

                        setContentTextView(
                            llPinyinAndChinese = itemViewBinding.llStemPinYinAndHanZiContainer,
                            vInterval = itemViewBinding.vStemInterval,
                            pinyinTextView = itemViewBinding.tvStemPinYin,
                            chineseTextView = itemViewBinding.tvStemHanZi,
                            pinyinVisibility = View.GONE,
                            chineseVisibility = View.GONE,
                            intervalVisibility = View.VISIBLE
                        )

                    } else {
                        // Segment items hide pinyin completely and use the band or override hanzi
                        // size. Their alignment stays at the CENTER defaults even when smallLength
                        // is set.
                        setContentTextView(
                            llPinyinAndChinese = itemViewBinding.llStemPinYinAndHanZiContainer,
                            vInterval = itemViewBinding.vStemInterval,
                            pinyinTextView = itemViewBinding.tvStemPinYin,
                            chineseTextView = itemViewBinding.tvStemHanZi,
                            chineseStr = wordStr,
                            chineseTextSize = chineseTextSize,
                            pinyinVisibility = View.GONE,
                            isBlod = needBold
                        )
                    }
                    flowLayout.addView(itemViewBinding.root)
                }
            } else {
                val inflater = LayoutInflater.from(flowLayout.context)
                val itemView = inflater.inflate(
                    R.layout.include_basics_question_stem_text_pinyin_hanzi,
                    null
                )
                val itemViewBinding =
                    IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(itemView)
                // Letter spacing is in ems. Long text gets 0.1 em of extra tracking, and other
                // text is reset to 0, so a reused view does not keep stale spacing.
                itemViewBinding.tvStemHanZi.setLetterSpacing(if (smallLength) 0.1f else 0f)

                // Only this single-item path start-aligns long text, in both the container and the
                // text view. Shorter text stays centred.
                setContentTextView(
                    llPinyinAndChinese = itemViewBinding.llStemPinYinAndHanZiContainer,
                    vInterval = itemViewBinding.vStemInterval,
                    pinyinTextView = itemViewBinding.tvStemPinYin,
                    chineseTextView = itemViewBinding.tvStemHanZi,
                    gravity = if (smallLength) Gravity.START else Gravity.CENTER,
                    textGravity = if (smallLength) Gravity.START else Gravity.CENTER,
                    chineseStr = text.orEmpty(),
                    chineseTextSize = chineseTextSize,
                    pinyinVisibility = View.GONE,
                    isBlod = needBold
                )
                // This path always adds exactly one child, which holds the whole stem string.
                flowLayout.addView(itemViewBinding.root)
            }
        }
    }
}
