/*
 * Builds the views for Chinese-character sorting exercises inside a FlowLayout and formats a score
 * line. Both flow builders clear the layout, inflate one item view per list entry, store the entry
 * as the tag of the card that can be clicked, and add the item. setContentTextView does all the
 * text styling for each card. Click listeners are attached only when the practice business type
 * read from PracticeDataCollectionUtil is not one of the two look-and-answer types. setScoreTip
 * colours only the score part of the tip string.
 */
package com.teldara.practise.helper

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils.getColor
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.teldara.practise.R
import com.teldara.practise.bean.HanziClassifyBean
import com.teldara.practise.bean.HanziClassifyChildBean
import com.teldara.practise.databinding.ItemSortOptionFlowBgWhiteTextBinding
import com.teldara.practise.databinding.ItemSortStemFlowFillTextBinding
import com.teldara.practise.databinding.ItemSortStemFlowNotFillTextBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.HanziClassifyOptionClickListener
import com.teldara.practise.inter.HanziClassifyStemClickListener
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.apmem.tools.layouts.FlowLayout
import app.strings.StringResources

/**
 * Stateless singleton, so its methods can be called from any holder without setup.
 */
object PracticeHolderHelper {

    /**
     * 拼音，汉字 左对齐 右对齐 居中 每个配置项
     *
     * @param llPinyinAndChinese
     * @param vInterval
     * @param pinyinTextView
     * @param chineseTextView
     * @param llGravity 控制父布局的对齐方式
     * @param textGravity 控制TextView内配置文本的对齐
     * @param pinyinStr 设置拼音文字
     * @param chineseStr 设置中文文字
     * @param pinyinTextSize 拼音文字大小
     * @param chineseTextSize 中文文字大小
     * @param pinyinVisibility 拼音文字隐藏
     * @param chineseVisibility 中文文字隐藏
     * @param intervalVisibility 是否显示间隔
     * @param textColorRes 文字颜色
     * @param bold 是否要加粗
     * @param typeface 中文字体
     *
     */
    fun setContentTextView(
        llPinyinAndChinese: LinearLayout,
        vInterval: View,
        pinyinTextView: TextView,
        chineseTextView: TextView,
        llGravity: Int = Gravity.CENTER,
        textGravity: Int = Gravity.CENTER,
        pinyinStr: String = "",
        chineseStr: String = "",
        pinyinTextSize: Float = 18f,
        chineseTextSize: Float = 36f,
        pinyinVisibility: Int = View.VISIBLE,
        chineseVisibility: Int = View.VISIBLE,
        intervalVisibility: Int = View.GONE,
        textColorRes: Int = R.color.color_1A1A32,
        bold: Boolean = false,
        typeface: Typeface? = null
    ) {
        //设置父布局的对齐方式
        llPinyinAndChinese.gravity = llGravity
        //拼音和汉字的间隔
        vInterval.visibility = intervalVisibility
        // The pinyin view is always filled and styled, even when pinyinVisibility hides it.
        pinyinTextView.text = pinyinStr
        pinyinTextView.setTextColor(getColor(textColorRes))
        pinyinTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, pinyinTextSize)
        //设置TextView运用的对齐方式
        pinyinTextView.gravity = textGravity
        pinyinTextView.visibility = pinyinVisibility
        // Pinyin never gets the custom typeface; only bold or normal of the default font.
        pinyinTextView.typeface = if (bold) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)

        chineseTextView.text = chineseStr
        chineseTextView.setTextColor(getColor(textColorRes))
        chineseTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, chineseTextSize)
        chineseTextView.gravity = textGravity
        chineseTextView.visibility = chineseVisibility

        // A non-null typeface replaces the bold flag for the Chinese text, so bold = true has no
        // effect when a font is passed.
        if (typeface != null) {
            chineseTextView.typeface = typeface
        } else {
            chineseTextView.typeface = if (bold) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }


    /**
     * 汉字归类-选项
     *
     * @param flowLayout
     * @param list
     * @param clickListener
     * @param typeface
     *
     */
    fun setHanziClassifyOption(
        flowLayout: FlowLayout,
        list: List<HanziClassifyChildBean>?,
        clickListener: HanziClassifyOptionClickListener? = null,
        typeface: Typeface? = null
    ) {
        // Clearing first makes repeated calls rebuild the options instead of appending to them; a
        // null or empty list leaves the layout empty.
        flowLayout.removeAllViews()
        if (!list.isNullOrEmpty()) {

            list.forEachIndexed { index, hanziClassifyChildBean ->
                val optionBinding = ItemSortOptionFlowBgWhiteTextBinding.bind(LayoutInflater.from(flowLayout.context).inflate(R.layout.item_sort_option_flow_bg_white_text_width56, null))
                // The bean is stored as the tag so the click handler below can pass it back
                // without capturing the loop variable.
                optionBinding.cvNormal.tag = hanziClassifyChildBean

                // Only the last option has no trailing divider, e.g. for 4 options, indices 0 to 2
                // show one and index 3 does not.
                optionBinding.vDivider.visibility = if (index == list.size - 1) View.GONE else View.VISIBLE
                // A selected option is drawn in the press card with color_91A0B6 text, while the
                // normal card, which alone carries the click listener, is hidden. So an option
                // already placed cannot be tapped again.
                if (hanziClassifyChildBean.isSelected) {
                    optionBinding.cvNormal.visibility = View.GONE
                    optionBinding.cvPress.visibility = View.VISIBLE

                    setContentTextView(llPinyinAndChinese = optionBinding.llPressPinYinAndHanZiContainer,
                        vInterval = optionBinding.vStemInterval,
                        pinyinTextView = optionBinding.tvPressPinYin,
                        chineseTextView = optionBinding.tvPressHanZi,
                        chineseStr = hanziClassifyChildBean.text,
                        chineseTextSize = 26f,
                        pinyinVisibility = View.GONE,
                        bold = false,
                        textColorRes = R.color.color_91A0B6,
                        typeface = typeface)
                } else {
                    optionBinding.cvNormal.visibility = View.VISIBLE
                    optionBinding.cvPress.visibility = View.GONE
                    // No textColorRes here, so the default color_1A1A32 applies to unselected
                    // options.
                    setContentTextView(llPinyinAndChinese = optionBinding.llNormalPinYinAndHanZiContainer,
                        vInterval = optionBinding.vStemInterval,
                        pinyinTextView = optionBinding.tvNormalPinYin,
                        chineseTextView = optionBinding.tvNormalHanZi,
                        chineseStr = hanziClassifyChildBean.text,
                        chineseTextSize = 26f,
                        pinyinVisibility = View.GONE,
                        bold = false,
                        typeface = typeface)
                }

                // In the two look-and-answer modes no listener is set, so the options are display
                // only.
                if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() != PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                    && PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() != PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
                ) {
                    optionBinding.cvNormal.setOnClickListener {
                        // The cast holds because the tag was set to this bean above.
                        clickListener?.onHanziClassifyOption(it?.tag as HanziClassifyChildBean)
                    }
                }
                // The root is inflated with a null parent, so the FlowLayout supplies its own
                // layout params when it is added.
                flowLayout.addView(optionBinding.root)
            }

        }
    }


    /**
     * 汉字归类
     *
     * @param bean
     * @param flowLayout
     * @param listener
     * @param isAnswer
     * @param typeface
     *
     */
    fun setHanziClassifyStem(
        bean: HanziClassifyBean?, flowLayout: FlowLayout, listener: HanziClassifyStemClickListener?, isAnswer: Boolean = false, typeface: Typeface? = null
    ) {
        // Same rebuild-from-empty rule as the options; a null bean leaves the layout empty.
        flowLayout.removeAllViews()
        if (bean != null) {
            val list = bean.content
            // Each content entry adds exactly one child, either a filled slot or an empty
            // placeholder.
            list.forEachIndexed { index, child ->
                if (child.isSelected) {
                    val stemFlowFillTextBinding = ItemSortStemFlowFillTextBinding.bind(LayoutInflater.from(flowLayout.context).inflate(R.layout.item_sort_stem_flow_fill_text_width56, null))
                    // Both side dividers are narrowed to 3dp, converted to pixels, before the item
                    // is added.
                    stemFlowFillTextBinding.vLeftDivider.layoutParams.width = DensityUtil.dp2px(3)
                    stemFlowFillTextBinding.vRightDivider.layoutParams.width = DensityUtil.dp2px(3)
                    stemFlowFillTextBinding.cvOption.tag = child
                    // The last slot keeps its left divider and hides the right one. Other slots
                    // keep the divider visibility from the layout.
                    if (index == list.size - 1) {
                        stemFlowFillTextBinding.vLeftDivider.visibility = View.VISIBLE
                        stemFlowFillTextBinding.vRightDivider.visibility = View.GONE
                    }
                    // In answer mode the plain card is swapped for the answer card. Its background
                    // and text colour come from child.isCorrect: color_D1F2EB with color_19BE9D
                    // text when correct, color_FEDFDF with color_FC5F5F when wrong.
                    if (isAnswer) {
                        stemFlowFillTextBinding.cvOption.visibility = View.GONE
                        stemFlowFillTextBinding.cvOptionAnswer.visibility = View.VISIBLE
                        if (child.isCorrect) {
                            stemFlowFillTextBinding.cvOptionAnswer.setCardBackgroundColor(getColor(R.color.color_D1F2EB))
                            setContentTextView(llPinyinAndChinese = stemFlowFillTextBinding.llAnswerPinYinAndHanZiContainer,
                                vInterval = stemFlowFillTextBinding.vStemInterval,
                                pinyinTextView = stemFlowFillTextBinding.tvAnswerPinYin,
                                chineseTextView = stemFlowFillTextBinding.tvAnswerHanZi,
                                chineseStr = child.text,
                                textColorRes = R.color.color_19BE9D,
                                chineseTextSize = 26f,
                                pinyinVisibility = View.GONE,
                                bold = false,
                                typeface = typeface)
                        } else {
                            stemFlowFillTextBinding.cvOptionAnswer.setCardBackgroundColor(getColor(R.color.color_FEDFDF))
                            setContentTextView(llPinyinAndChinese = stemFlowFillTextBinding.llAnswerPinYinAndHanZiContainer,
                                vInterval = stemFlowFillTextBinding.vStemInterval,
                                pinyinTextView = stemFlowFillTextBinding.tvAnswerPinYin,
                                chineseTextView = stemFlowFillTextBinding.tvAnswerHanZi,
                                chineseStr = child.text,
                                textColorRes = R.color.color_FC5F5F,
                                chineseTextSize = 26f,
                                pinyinVisibility = View.GONE,
                                bold = false,
                                typeface = typeface)
                        }

                    } else {
                        // Outside answer mode the slot shows the placed character on the clickable
                        // card in the default text colour.
                        stemFlowFillTextBinding.cvOption.visibility = View.VISIBLE
                        stemFlowFillTextBinding.cvOptionAnswer.visibility = View.GONE
                        setContentTextView(llPinyinAndChinese = stemFlowFillTextBinding.llOptionPinYinAndHanZiContainer,
                            vInterval = stemFlowFillTextBinding.vStemInterval,
                            pinyinTextView = stemFlowFillTextBinding.tvOptionPinYin,
                            chineseTextView = stemFlowFillTextBinding.tvOptionHanZi,
                            chineseStr = child.text,
                            chineseTextSize = 26f,
                            pinyinVisibility = View.GONE,
                            bold = false,
                            typeface = typeface)
                    }
                    // The listener goes on cvOption only. In answer mode that card is GONE, so
                    // taps there reach nothing.
                    if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() != PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                        && PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() != PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
                    ) {
                        stemFlowFillTextBinding.cvOption.setOnClickListener {
                            // Tapping a filled slot hands its bean back to the listener, which can
                            // then remove it from the stem.
                            listener?.onHanziClassifyStem(it?.tag as HanziClassifyChildBean)
                        }
                    }
                    flowLayout.addView(stemFlowFillTextBinding.root)
                } else {
                    // An unfilled entry becomes a placeholder holding a single space.
                    val bind = ItemSortStemFlowNotFillTextBinding.bind(LayoutInflater.from(flowLayout.context).inflate(R.layout.item_sort_stem_flow_not_fill_text, null))
                    bind.tvText.text = " "
                    // Only the last placeholder is visible. Earlier empty entries are still added
                    // but GONE, so they take no space. For example, with 5 entries of which the
                    // first 2 are filled, the stem shows 2 characters and one empty box.
                    if (index == list.size - 1) {
                        bind.vLeftDivider.visibility = View.VISIBLE
                        bind.vRightDivider.visibility = View.GONE
                        bind.root?.visibility = View.VISIBLE
                    } else {
                        bind.root?.visibility = View.GONE
                    }
                    // Hidden placeholders are added too, so child positions still match content
                    // indices.
                    flowLayout.addView(bind.root)
                }
            }
        }
    }


    /**
     * Builds "<tip><scoreTip><fullScore>" and colours only scoreTip.
     */
    fun setScoreTip(scoreTip: String, fullScore: String, textView: TextView) {
        val scoreTipStr = StringResources.getString(com.teldara.practise.R.string.practice_question_fraction_colon_tip)
        val scoreTipStrBuilder = SpannableStringBuilder()
        // The three parts are joined with no separator, so any spacing or slash must already be in
        // scoreTip or fullScore.
        scoreTipStrBuilder.append(scoreTipStr + scoreTip + fullScore)
        val colorSpan = ForegroundColorSpan(getColor(com.teldara.practise.R.color.color_FF9229))
        // The span runs from the end of the tip to the end of scoreTip. For example, with a
        // 3-character tip, scoreTip "8" and fullScore "/10", it covers index 3 to 4, colouring
        // only "8". SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
        scoreTipStrBuilder.setSpan(colorSpan, StringResources.getString(com.teldara.practise.R.string.practice_question_fraction_colon_tip).length, (scoreTipStr + scoreTip).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The SpannableStringBuilder is set directly so the TextView keeps the span.
        textView.text = scoreTipStrBuilder
    }
}
