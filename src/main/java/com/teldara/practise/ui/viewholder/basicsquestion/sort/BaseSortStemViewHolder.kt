/*
 * Builds a sort question's stem as a row of child views inside a FlowLayout, with one child per
 * WordExplain entry, in list order. Each entry's mSortStemChildrenFillType chooses the layout:
 * plain text, a tappable option card that can be swapped for a coloured answer card, or an empty
 * blank. Pinyin is cleaned up once per entry, and whether it is empty decides if
 * setContentTextView shows a pinyin line at 14F. Taps on option cards pass the tagged WordExplain
 * to the supplied listener, except in the two look-at-answer business types.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.sort

import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ColorUtils
import com.teldara.practise.R
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.databinding.ItemSortStemFlowFillTextBinding
import com.teldara.practise.databinding.ItemSortStemFlowNotFillTextBinding
import com.teldara.practise.databinding.ItemSortStemFlowTextBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.enums.SortStemChildrenFillType
import com.teldara.practise.inter.ISortStemMainClickListener
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

import org.apmem.tools.layouts.FlowLayout

/**
 * Subclasses call or override setSortStemTextDisplay and supply the FlowLayout and click listener
 * it fills.
 */
abstract class BaseSortStemViewHolder : BaseBasicsQuestionStemViewHolder() {

    /**
     * 设置部分显示题干
     */
    open fun setSortStemTextDisplay(questionStemText: String?, mStemList: List<WordExplain>?, flowLayout: FlowLayout, sortStemMainClickListener: ISortStemMainClickListener?) {
        // A null or empty list returns before removeAllViews, so whatever the FlowLayout already
        // holds stays on screen.
        if (mStemList != null && mStemList.isNotEmpty()) {
            flowLayout.removeAllViews()
            // Null, empty, a lone non-breaking space or a lone space all become "", so blank-like
            // stems count as empty in the blank check.
            val mQuestionStemText = if (questionStemText.isNullOrEmpty() || questionStemText.toString() == "\u00a0" || questionStemText == " ") "" else questionStemText.toString()
            mStemList.forEachIndexed { index, explain ->

                var mPinyinText = explain.pinyin ?: ""
                // The literal text "null" from the data counts as no pinyin, so it is never
                // displayed.
                if (mPinyinText.equals("null", ignoreCase = true)) {
                    mPinyinText = ""
                }
                if (mPinyinText.isNotEmpty())
                    // Separator bars are stripped, so "ni|hao" is shown as "nihao".
                    mPinyinText = mPinyinText.replace("|", "")

                // An entry of any other fill type adds no view, but its index still counts toward
                // the last-item divider checks.
                when (explain.mSortStemChildrenFillType) {
                    SortStemChildrenFillType.TAG_TEXT -> {// 纯文本展示方式
                        // The view is inflated without a parent, so its layout params come from
                        // FlowLayout when addView runs.
                        val mBinding =
                            ItemSortStemFlowTextBinding.bind(LayoutInflater.from(flowLayout.context).inflate(R.layout.item_sort_stem_flow_text, null))
                        // With no pinyin, the pinyin view is hidden and only the characters show;
                        // otherwise both show, with pinyin at 14F.
                        if (mPinyinText.isNullOrEmpty()) {
                            mBinding.apply {

                                setContentTextView(
                                    llStemPinYinAndHanZiContainer, vStemInterval, tvStemPinYin, tvStemHanZi,
                                    chineseStr = explain.word.toString(), pinyinVisibility = View.GONE,
                                )
                            }
                        } else {
                            mBinding.apply {
                                setContentTextView(
                                    llStemPinYinAndHanZiContainer, vStemInterval, tvStemPinYin, tvStemHanZi, pinyinStr = mPinyinText,
                                    chineseStr = explain.word.toString(), pinyinTextSize = 14F)
                            }
                        }
                        // Children are added in list order, so stem order on screen matches
                        // mStemList order.
                        flowLayout.addView(mBinding.root)
                    }
                    SortStemChildrenFillType.TAG_CLICK_FILLING -> {// 点击选择展示方式
                        val mBinding =
                            ItemSortStemFlowFillTextBinding.bind(LayoutInflater.from(flowLayout.context).inflate(R.layout.item_sort_stem_flow_fill_text, null))
                        // The tag holds the entry itself so the click handler can recover which
                        // word was tapped from the view alone.
                        mBinding.cvOption.tag = explain
                        // Only the final entry swaps dividers: in a four-item list, index 3 shows
                        // the left divider and hides the right one.
                        if (index == mStemList.size - 1) {
                            mBinding.vLeftDivider.visibility = View.VISIBLE
                            mBinding.vRightDivider.visibility = View.GONE
                        }

                        // This branch and its else differ only in pinyin handling; the answer and
                        // option choices inside are the same.
                        if (mPinyinText.isNullOrEmpty()) {
                            // 是否需要展示答案
                            if (explain.isShowAnswer) {
                                // In answer mode the option card is hidden and the answer card
                                // shown in its place, so only one of the two is visible.
                                mBinding.cvOption.visibility = View.GONE
                                mBinding.cvOptionAnswer.visibility = View.VISIBLE
                                // Correctness only changes the card colour, light green or light
                                // red; both branches render the same text.
                                if (explain.isCorrect) {// 正确
                                    mBinding.cvOptionAnswer.setCardBackgroundColor(ColorUtils.getColor(R.color.color_D1F2EB))
                                    mBinding.apply {
                                        setContentTextView(
                                            llAnswerPinYinAndHanZiContainer, vStemInterval, tvAnswerPinYin, tvAnswerHanZi,
                                            chineseStr = explain.word.toString(), pinyinVisibility = View.GONE)
                                    }
                                } else {// 错误
                                    mBinding.cvOptionAnswer.setCardBackgroundColor(ColorUtils.getColor(R.color.color_FEDFDF))
                                    mBinding.apply {
                                        setContentTextView(
                                            llAnswerPinYinAndHanZiContainer, vStemInterval, tvAnswerPinYin, tvAnswerHanZi,
                                            chineseStr = explain.word.toString(), pinyinVisibility = View.GONE)
                                    }
                                }
                            } else {
                                // Unanswered entries show the option card and hide the answer
                                // card, which undoes any answer state left in a reused layout.
                                mBinding.cvOption.visibility = View.VISIBLE
                                mBinding.cvOptionAnswer.visibility = View.GONE
                                mBinding.apply {
                                    setContentTextView(
                                        llOptionPinYinAndHanZiContainer, vStemInterval, tvOptionPinYin, tvOptionHanZi,
                                        chineseStr = explain.word.toString(), pinyinVisibility = View.GONE
                                    )
                                }
                            }
                        } else {
                            // 是否需要展示答案
                            if (explain.isShowAnswer) {
                                // Same answer-card swap as the no-pinyin branch, but the text is
                                // rendered with the pinyin line.
                                mBinding.cvOption.visibility = View.GONE
                                mBinding.cvOptionAnswer.visibility = View.VISIBLE
                                if (explain.isCorrect) {// 正确
                                    mBinding.cvOptionAnswer.setCardBackgroundColor(ColorUtils.getColor(R.color.color_D1F2EB))
                                    mBinding.apply {
                                        setContentTextView(
                                            llAnswerPinYinAndHanZiContainer, vStemInterval, tvAnswerPinYin, tvAnswerHanZi, pinyinStr = mPinyinText,
                                            chineseStr = explain.word.toString(), pinyinTextSize = 14F)
                                    }
                                } else {// 错误
                                    mBinding.cvOptionAnswer.setCardBackgroundColor(ColorUtils.getColor(R.color.color_FEDFDF))
                                    mBinding.apply {
                                        setContentTextView(
                                            llAnswerPinYinAndHanZiContainer, vStemInterval, tvAnswerPinYin, tvAnswerHanZi, pinyinStr = mPinyinText,
                                            chineseStr = explain.word.toString(), pinyinTextSize = 14F)
                                    }
                                }
                            } else {
                                // Unanswered entries with pinyin show the option card, with pinyin
                                // above the characters.
                                mBinding.cvOption.visibility = View.VISIBLE
                                mBinding.cvOptionAnswer.visibility = View.GONE
                                mBinding.apply {
                                    setContentTextView(
                                        llOptionPinYinAndHanZiContainer, vStemInterval, tvOptionPinYin, tvOptionHanZi, pinyinStr = mPinyinText,
                                        chineseStr = explain.word.toString(), pinyinTextSize = 14F)
                                }
                            }
                        }
                        // In the two look-at-answer business types no click listener is set, so
                        // tapping a card does nothing.
                        if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER ||
                            PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
                        ) {// 看答案、背题模式下不能选择填空内容

                        } else {
                            mBinding.cvOption.setOnClickListener {
                                // The cast depends on the tag set on cvOption above; a null
                                // listener makes the tap a no-op.
                                sortStemMainClickListener?.onSortStemMainItemClickListener(it.tag as WordExplain)
                            }
                        }
                        flowLayout.addView(mBinding.root)
                    }
                    SortStemChildrenFillType.TAG_BLANK -> {
                        val mBinding =
                            ItemSortStemFlowNotFillTextBinding.bind(LayoutInflater.from(flowLayout.context).inflate(R.layout.item_sort_stem_flow_not_fill_text, null))
                        // Blank items use the same last-item divider rule as option cards.
                        if (index == mStemList.size - 1) {
                            mBinding.vLeftDivider.visibility = View.VISIBLE
                            mBinding.vRightDivider.visibility = View.GONE
                        }
                        if (PracticeCommonUtil.matcherString(mQuestionStemText, "^\u25cb+$")) {
                            mBinding.tvText.text = " "
                        } else {
                            mBinding.tvText.text = "_______"
                        }
                        // Blank items have no click handling and carry no tag.
                        flowLayout.addView(mBinding.root)
                    }
                    else -> {}
                }
            }
        }
    }
}
