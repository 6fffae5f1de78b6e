/*
 * Shared text-rendering helpers for basic-question options. setContentTextView styles a
 * pinyin/Chinese TextView pair and their container. The two display methods build a FlowLayout
 * either from per-word WordExplain entries or from the whole text as a single block. Both display
 * methods clear the FlowLayout, inflate include_basics_question_stem_text_pinyin_hanzi for each
 * piece, style it through setContentTextView and append it in order. The long variant also applies
 * flow gravity, text gravity and line spacing.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.base

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.teldara.practise.R
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.databinding.IncludeBasicsQuestionStemTextPinyinHanziBinding
import com.teldara.practise.util.PracticeCommonUtil

import org.apmem.tools.layouts.FlowLayout

/**
 * 基础试题选项-各种内容文字设置::公共视图处理逻辑
 */
open class BaseBasicsQuestionItemOptionViewHolder {

    /**
     * Both TextViews get the same colour, gravity and bold flag. Sizes are in sp, with defaults of
     * 18 sp for pinyin and 36 sp for Chinese, and the interval view is hidden by default.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    open fun setContentTextView(
        llPinyinAndChinese: LinearLayout,
        vInterval: View,
        pinyinTextView: TextView,
        chineseTextView: TextView,
        layoutGravity: Int = Gravity.CENTER,
        textGravity: Int = Gravity.CENTER,
        pinyinStr: String = "",
        chineseStr: String = "",
        pinyinTextSize: Float = 18F,
        chineseTextSize: Float = 36F,
        pinyinVisibility: Int = View.VISIBLE,
        chineseVisibility: Int = View.VISIBLE,
        intervalVisibility: Int = View.GONE,
        textColorRes: Int = R.color.color_1A1A32,
        lineSpacingExtra: Float = 0F,
        lineSpacingMultiplier: Float = 0F,
        bold: Boolean = false
    ) {
        llPinyinAndChinese.gravity = layoutGravity
        vInterval.visibility = intervalVisibility
        // pinyin
        pinyinTextView.text = pinyinStr
        // ColorUtils.getColor resolves a resource id, so textColorRes must be a colour resource
        // id, not an ARGB value.
        pinyinTextView.setTextColor(ColorUtils.getColor(textColorRes))
        pinyinTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, pinyinTextSize)
        pinyinTextView.gravity = textGravity
        pinyinTextView.visibility = pinyinVisibility
        // Choosing a default-style typeface replaces any font family set in the layout, in both
        // the bold and the normal case.
        pinyinTextView.typeface = if (bold) {
            Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // chinese
        chineseTextView.text = chineseStr
        chineseTextView.setTextColor(ColorUtils.getColor(textColorRes))
        chineseTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, chineseTextSize)
        chineseTextView.gravity = textGravity
        chineseTextView.visibility = chineseVisibility
        chineseTextView.typeface = if (bold) {
            Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // Line spacing is applied to the Chinese view only, and only when either value is
        // positive; the 0/0 defaults leave the layout's spacing untouched. For example,
        // setLongOptionTextDisplay's defaults call setLineSpacing(1F, 1F), which adds 1 px per
        // line at multiplier 1.
        if (lineSpacingExtra > 0 || lineSpacingMultiplier > 0) {
            chineseTextView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        }
    }

    /**
     * This is the same flow as setOptionTextDisplay, except that it also sets the FlowLayout
     * gravity in word mode and passes text gravity and line spacing in single-block mode.
     */
    @SuppressLint("SetTextI18n")
    open fun setLongOptionTextDisplay(
        text: String?,
        list: List<WordExplain>?,
        useWordExplain: Boolean,
        flowLayout: FlowLayout,
        pinyinTextSize: Float = 14F,
        chineseTextSize: Float = 20F,
        bold: Boolean = false,
        lineSpacingExtra: Float = 1F,
        lineSpacingMultiplier: Float = 1F,
        textGravity: Int = Gravity.CENTER,
        flowGravity:Int = Gravity.CENTER
    ) {
        flowLayout.removeAllViews()
        // Word mode needs both the flag and a non-empty list. A null or empty list with the flag
        // set falls through to the single-block display.
        if (useWordExplain && list.isNullOrEmpty().not()) {
            // Each entry returned by the conversion becomes one pinyin-over-word view.
            val newList: List<WordExplain> = PracticeCommonUtil.simpleConvertTextToWordExplain(
                text,
                list
            )
            // Gravity is set only in word mode; the single-block branch leaves the FlowLayout's
            // gravity as it was.
            flowLayout.gravity = flowGravity
            newList.forEach {
                val itemLayoutBinding = IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(
                    LayoutInflater.from(flowLayout.context).inflate(
                        R.layout.include_basics_question_stem_text_pinyin_hanzi,
                        null
                    )
                )
                // An empty pinyin is made INVISIBLE rather than GONE, so it keeps its space and
                // words without pinyin take the same vertical room as those with it.
                setContentTextView(
                    itemLayoutBinding.llStemPinYinAndHanZiContainer,
                    itemLayoutBinding.vStemInterval,
                    itemLayoutBinding.tvStemPinYin,
                    itemLayoutBinding.tvStemHanZi,
                    pinyinStr ="${it.pinyin}",
                    chineseStr = "${it.word}",
                    pinyinTextSize = pinyinTextSize,
                    chineseTextSize = chineseTextSize,
                    pinyinVisibility = if ("${it.pinyin}".isEmpty()) View.INVISIBLE else View.VISIBLE,
                    bold = bold
                )
                flowLayout.addView(itemLayoutBinding.root)
            }
        } else {
            // Single-block mode shows the whole text as one Chinese view with pinyin removed; a
            // null text becomes an empty string.
            val itemLayoutBinding = IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(
                LayoutInflater.from(flowLayout.context).inflate(
                    R.layout.include_basics_question_stem_text_pinyin_hanzi,
                    null
                )
            )
            setContentTextView(
                itemLayoutBinding.llStemPinYinAndHanZiContainer,
                itemLayoutBinding.vStemInterval,
                itemLayoutBinding.tvStemPinYin,
                itemLayoutBinding.tvStemHanZi,
                textGravity = textGravity,
                chineseStr = text ?: "",
                chineseTextSize = chineseTextSize,
                pinyinVisibility = View.GONE,
                lineSpacingExtra = lineSpacingExtra,
                lineSpacingMultiplier = lineSpacingMultiplier,
                bold = bold
            )
            flowLayout.addView(itemLayoutBinding.root)
        }
    }

    /**
     * This uses the same two modes as setLongOptionTextDisplay but leaves FlowLayout gravity
     * unchanged and uses setContentTextView's centred text gravity. Its 0/0 spacing defaults mean
     * setLineSpacing is never called.
     */
    @SuppressLint("SetTextI18n")
    open fun setOptionTextDisplay(
        text: String?,
        list: List<WordExplain>?,
        useWordExplain: Boolean,
        flowLayout: FlowLayout,
        pinyinTextSize: Float = 14F,
        chineseTextSize: Float = 20F,
        bold: Boolean = false
    ) {
        flowLayout.removeAllViews()
        // As in the long variant, a null or empty list falls back to showing the raw text even
        // when useWordExplain is true.
        if (useWordExplain && list.isNullOrEmpty().not()) {
            val newList: List<WordExplain> = PracticeCommonUtil.simpleConvertTextToWordExplain(
                text,
                list
            )
            newList.forEach {
                val itemLayoutBinding = IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(
                    LayoutInflater.from(flowLayout.context).inflate(
                        R.layout.include_basics_question_stem_text_pinyin_hanzi,
                        null
                    )
                )
                setContentTextView(
                    itemLayoutBinding.llStemPinYinAndHanZiContainer,
                    itemLayoutBinding.vStemInterval,
                    itemLayoutBinding.tvStemPinYin,
                    itemLayoutBinding.tvStemHanZi,
                    pinyinStr ="${it.pinyin}",
                    chineseStr = "${it.word}",
                    pinyinTextSize = pinyinTextSize,
                    chineseTextSize = chineseTextSize,
                    pinyinVisibility = if ("${it.pinyin}".isEmpty()) View.INVISIBLE else View.VISIBLE,
                    bold = bold
                )
                flowLayout.addView(itemLayoutBinding.root)
            }
        } else {
            val itemLayoutBinding = IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(
                LayoutInflater.from(flowLayout.context).inflate(
                    R.layout.include_basics_question_stem_text_pinyin_hanzi,
                    null
                )
            )
            // Only text, size and bold are passed here, so pinyin is GONE and the colour is the
            // default resource.
            setContentTextView(
                itemLayoutBinding.llStemPinYinAndHanZiContainer,
                itemLayoutBinding.vStemInterval,
                itemLayoutBinding.tvStemPinYin,
                itemLayoutBinding.tvStemHanZi,
                chineseStr = text ?: "",
                chineseTextSize = chineseTextSize,
                pinyinVisibility = View.GONE,
                bold = bold
            )
            flowLayout.addView(itemLayoutBinding.root)
        }
    }
}
