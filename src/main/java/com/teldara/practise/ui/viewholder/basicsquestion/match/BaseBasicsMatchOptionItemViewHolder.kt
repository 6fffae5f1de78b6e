/*
 * Provides shared helpers for match-question option items: loading a rounded, center-cropped image
 * and building pinyin-over-hanzi text blocks inside a FlowLayout. setMatchOptionTextDisplay
 * chooses the text source, inflates one block for each piece of text and styles each block through
 * setContentTextView. Because setContentTextView is open, a subclass that overrides it restyles
 * every block this class builds. Each call to setMatchOptionTextDisplay first empties the
 * FlowLayout, so repeated calls replace the content instead of adding to it.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.match

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.practise.R
import com.teldara.practise.bean.StemContent
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.databinding.IncludeBasicsQuestionStemTextPinyinHanziBinding
import com.teldara.practise.enums.SortStemChildrenTag
import image.ImageLoader
import org.apmem.tools.layouts.FlowLayout

open class BaseBasicsMatchOptionItemViewHolder {
    /**
     * Shows the shared loading placeholder while the image is fetched and the shared error image
     * if loading fails. The image is center-cropped with 12dp rounded corners, and the url is
     * passed to the loader unchanged.
     */
    fun loadImage(url: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .radius(dpToPx(12))
            .into(imageView)
    }

    /**
     * Applies one style to a pinyin and hanzi pair. textGravity aligns the container, while
     * textCenter aligns the text inside both TextViews. The sizes are in sp, and the colour
     * resource and the bold flag apply to both texts alike.
     */
    open fun setContentTextView(
        llPinyinAndChinese: LinearLayout,
        vInterval: View,
        pinyinTextView: TextView,
        chineseTextView: TextView,
        textGravity: Int = Gravity.CENTER,
        textCenter: Int = Gravity.CENTER,
        pinyinStr: String = "",
        chineseStr: String = "",
        pinyinTextSize: Float = 18f,
        hanziTextSize: Float = 36f,
        pinyinTextVisibility: Int = View.VISIBLE,
        hanziTextVisibility: Int = View.VISIBLE,
        vStemIntervalVisibility: Int = View.GONE,
        @ColorRes hanziTextColor: Int = R.color.color_1A1A32,
        isBold: Boolean = false
    ) {

        llPinyinAndChinese.gravity = textGravity
        // The interval view stays GONE unless the caller passes another visibility.
        vInterval.visibility = vStemIntervalVisibility
        pinyinTextView.run {
            text = pinyinStr
            setTextColor(ColorUtils.getColor(hanziTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, pinyinTextSize)
            gravity = textCenter
            visibility = pinyinTextVisibility
            typeface = if (isBold) {
                Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }

        chineseTextView.run {
            text = chineseStr
            setTextColor(ColorUtils.getColor(hanziTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, hanziTextSize)
            gravity = textCenter
            visibility = hanziTextVisibility
            typeface = if (isBold) {
                Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    /**
     * Chooses what to show by priority: the word explanations if any exist, otherwise the joined
     * span texts of the stem content, otherwise optionText.
     */
    fun setMatchOptionTextDisplay(
        optionText: String?,
        stemContentList: MutableList<StemContent>?,
        wordExplains: MutableList<WordExplain>?,
        flowLayout: FlowLayout
    ) {
        flowLayout.removeAllViews()

        // Without word explanations, only one text block is produced, with the pinyin hidden and
        // the hanzi at 20sp.
        if (wordExplains.isNullOrEmpty()) {
            if (stemContentList.isNullOrEmpty().not()) {
                val stringBuilder = StringBuilder()
                //拼接所有 TAG_SPAN 子项的文本
                stemContentList?.forEach { stemContent: StemContent ->
                    if (stemContent.children.isNullOrEmpty().not()) {
                        // Only children tagged as spans whose value is not blank are joined, in
                        // list order. For span values "cat", "  " and "s" the result is "cats".
                        stemContent.children?.forEach { stemChildren ->
                            stemChildren?.run {
                                if (tag == SortStemChildrenTag.TAG_SPAN.tag) {
                                    if (StringUtils.isSpace(value).not()) {
                                        stringBuilder.append(value)
                                    }
                                }
                            }
                        }
                    } else {
                        // An item with no children is skipped, and the remaining items are still
                        // visited.
                        return@forEach
                    }
                }

                // If the joined text is empty or is exactly one space or one non-breaking space,
                // optionText is appended. A null or empty optionText leaves the text as it was.
                if (StringUtils.isEmpty(stringBuilder.toString()) || stringBuilder.toString() == "\u00A0" || stringBuilder.toString() == " ") {
                    if (optionText.isNullOrEmpty().not()) {
                        stringBuilder.append(optionText)
                    }
                }

                // Inflated without a parent, so the layout's root layout parameters are not
                // applied and addView gives the block the FlowLayout's default parameters.
                val pinyinAndHanZiBinding =
                    IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(
                        LayoutInflater.from(flowLayout.context).inflate(
                            R.layout.include_basics_question_stem_text_pinyin_hanzi, null
                        )
                    )

                pinyinAndHanZiBinding.apply {
                    setContentTextView(
                        pinyinAndHanZiBinding.llStemPinYinAndHanZiContainer,
                        pinyinAndHanZiBinding.vStemInterval,
                        pinyinAndHanZiBinding.tvStemPinYin,
                        pinyinAndHanZiBinding.tvStemHanZi,
                        chineseStr = stringBuilder.toString(),
                        hanziTextSize = 20f,
                        pinyinTextVisibility = View.GONE
                    )
                    flowLayout.addView(root)
                }
            } else {
                // With no explanations and no stem content, optionText is shown alone; a null
                // optionText gives an empty block.
                val pinyinAndHanZiBinding = IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(
                    LayoutInflater.from(flowLayout.context).inflate(
                        R.layout.include_basics_question_stem_text_pinyin_hanzi, null
                    )
                )

                pinyinAndHanZiBinding.apply {
                    setContentTextView(
                        pinyinAndHanZiBinding.llStemPinYinAndHanZiContainer,
                        pinyinAndHanZiBinding.vStemInterval,
                        pinyinAndHanZiBinding.tvStemPinYin,
                        pinyinAndHanZiBinding.tvStemHanZi,
                        chineseStr = optionText.orEmpty(),
                        hanziTextSize = 20f,
                        pinyinTextVisibility = View.GONE
                    )
                    flowLayout.addView(root)
                }
            }
        } else {
            // Builds one block for each explanation, in list order, with its pinyin at 14sp above
            // its word at 20sp.
            wordExplains?.forEach { explain ->
                val pinyinAndHanZiBinding = IncludeBasicsQuestionStemTextPinyinHanziBinding.bind(
                    LayoutInflater.from(flowLayout.context).inflate(
                        R.layout.include_basics_question_stem_text_pinyin_hanzi, null
                    )
                )

                pinyinAndHanZiBinding.apply {
                    // Empty pinyin is made INVISIBLE rather than GONE, so it keeps its line's
                    // space. A word without pinyin then has the same vertical layout as
                    // neighbouring words that have pinyin.
                    setContentTextView(
                        pinyinAndHanZiBinding.llStemPinYinAndHanZiContainer,
                        pinyinAndHanZiBinding.vStemInterval,
                        pinyinAndHanZiBinding.tvStemPinYin,
                        pinyinAndHanZiBinding.tvStemHanZi,
                        pinyinStr = explain.pinyin.orEmpty(),
                        chineseStr = explain.word.orEmpty(),
                        pinyinTextSize = 14f,
                        hanziTextSize = 20f,
                        pinyinTextVisibility = if (explain.pinyin.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    )
                    flowLayout.addView(root)
                }
            }
        }
    }
}
