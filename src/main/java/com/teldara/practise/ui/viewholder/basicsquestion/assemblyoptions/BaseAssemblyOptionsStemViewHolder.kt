/*
 * Renders an assembly-options stem into a FlowLayout by turning each list item into one row view,
 * in list order. Selected items get a filled slot showing the item's text, and unselected items
 * get a blank placeholder. A filled slot shows either the option card, whose click reports the
 * item back through the listener, or the answer card tinted by isCorrect when showResult is true.
 * The FlowLayout is cleared and rebuilt on each call with a non-empty list, so callers re-invoke
 * it whenever selection or result state changes.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.assemblyoptions

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.teldara.practise.R
import com.teldara.practise.bean.AssemblyOptionsItemBean
import com.teldara.practise.databinding.ItemSortStemFlowFillTextBinding
import com.teldara.practise.databinding.ItemSortStemFlowNotFillTextBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IAssemblyOptionsStemMainClickListener
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

import org.apmem.tools.layouts.FlowLayout

/**
 * Abstract base that adds the shared stem-rendering routine on top of
 * BaseBasicsQuestionStemViewHolder; the method is open so subclasses can replace it.
 */
abstract class BaseAssemblyOptionsStemViewHolder : BaseBasicsQuestionStemViewHolder() {

        /**
         * With a non-empty list, the result is exactly one child per list item, including hidden
         * ones, so the child count always equals list.size.
         */
        @SuppressLint("SetTextI18n")
        open fun setStemTextDisplay(
                list: List<AssemblyOptionsItemBean>?,
                flowLayout: FlowLayout,
                listener: IAssemblyOptionsStemMainClickListener?,
                showResult: Boolean = false
        ) {
                // A null or empty list returns before removeAllViews, so whatever the previous
                // call added stays on screen.
                if (list.isNullOrEmpty()) return
                flowLayout.removeAllViews()
                // index is used only to recognise the last item, which gets its own divider and
                // visibility treatment in both branches.
                list.forEachIndexed { index, assemblyOptionsItemBean ->
                        if (assemblyOptionsItemBean.isSelected) {
                                // Inflating with a null parent drops the layout_ attributes of the
                                // XML root, so the FlowLayout applies its own default params when
                                // the view is added.
                                val itemLayoutBinding =
                                        ItemSortStemFlowFillTextBinding.bind(
                                                LayoutInflater.from(flowLayout.context)
                                                        .inflate(
                                                                R.layout.item_sort_stem_flow_fill_text,
                                                                null
                                                        )
                                        )
                                // Both dividers are forced to 3 dp, converted to pixels with
                                // dpToPx, by mutating the inflated params before the view is
                                // attached.
                                itemLayoutBinding.vLeftDivider.layoutParams.width = dpToPx(3)
                                itemLayoutBinding.vRightDivider.layoutParams.width = dpToPx(3)
                                // The bean is stored as the card's tag so the click handler below
                                // reads it back from the clicked view.
                                itemLayoutBinding.cvOption.tag = assemblyOptionsItemBean
                                // Only the last item gets its right divider hidden and its left
                                // divider shown; with 3 items, only index 2 enters here, and the
                                // others keep the divider visibility from the layout XML.
                                if (index == list.size - 1) {
                                        itemLayoutBinding.vLeftDivider.visibility =
                                                View.VISIBLE
                                        itemLayoutBinding.vRightDivider.visibility = View.GONE
                                }
                                // Result mode hides the interactive card and shows the answer card
                                // instead, styled with one background and text-colour pair for
                                // correct items and another for wrong ones.
                                if (showResult) {
                                        itemLayoutBinding.cvOption.visibility = View.GONE
                                        itemLayoutBinding.cvOptionAnswer.visibility =
                                                View.VISIBLE
                                        if (assemblyOptionsItemBean.isCorrect) {
                                                itemLayoutBinding.cvOptionAnswer.setCardBackgroundColor(
                                                        ColorUtils.getColor(R.color.color_D1F2EB)
                                                )
                                                // The answer text is shown at 20 sp with pinyin
                                                // hidden, inside the answer container rather than
                                                // the option container.
                                                setContentTextView(
                                                        llPinyinAndChinese = itemLayoutBinding.llAnswerPinYinAndHanZiContainer,
                                                        vInterval = itemLayoutBinding.vStemInterval,
                                                        pinyinTextView = itemLayoutBinding.tvAnswerPinYin,
                                                        chineseTextView = itemLayoutBinding.tvAnswerHanZi,
                                                        chineseStr = "${assemblyOptionsItemBean.text}",
                                                        chineseTextSize = 20F,
                                                        pinyinVisibility = View.GONE,
                                                        textColor = R.color.color_19BE9D
                                                )
                                        } else {
                                                itemLayoutBinding.cvOptionAnswer.setCardBackgroundColor(
                                                        ColorUtils.getColor(R.color.color_FEDFDF)
                                                )
                                                setContentTextView(
                                                        llPinyinAndChinese = itemLayoutBinding.llAnswerPinYinAndHanZiContainer,
                                                        vInterval = itemLayoutBinding.vStemInterval,
                                                        pinyinTextView = itemLayoutBinding.tvAnswerPinYin,
                                                        chineseTextView = itemLayoutBinding.tvAnswerHanZi,
                                                        chineseStr = "${assemblyOptionsItemBean.text}",
                                                        chineseTextSize = 20F,
                                                        pinyinVisibility = View.GONE,
                                                        textColor = R.color.color_FC5F5F
                                                )
                                        }
                                } else {
                                        // Outside result mode only the option card is visible,
                                        // with the same 20 sp text and hidden pinyin, using the
                                        // default text colour.
                                        itemLayoutBinding.cvOption.visibility = View.VISIBLE
                                        itemLayoutBinding.cvOptionAnswer.visibility = View.GONE
                                        setContentTextView(
                                                llPinyinAndChinese = itemLayoutBinding.llOptionPinYinAndHanZiContainer,
                                                vInterval = itemLayoutBinding.vStemInterval,
                                                pinyinTextView = itemLayoutBinding.tvOptionPinYin,
                                                chineseTextView = itemLayoutBinding.tvOptionHanZi,
                                                chineseStr = "${assemblyOptionsItemBean.text}",
                                                chineseTextSize = 20F,
                                                pinyinVisibility = View.GONE
                                        )
                                }

                                // Options are not clickable in the read-only "look at practise and answer" modes
                                if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() !=
                                        PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER &&
                                        PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() !=
                                        PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
                                ) {
                                        // The listener is optional: with a null listener the click
                                        // does nothing. In the two read-only modes no click
                                        // handler is attached at all.
                                        itemLayoutBinding.cvOption.setOnClickListener {
                                                // The cast relies on the tag set above, which is
                                                // always an AssemblyOptionsItemBean for this card.
                                                listener?.onStemMainItemClickListener(it.tag as AssemblyOptionsItemBean)
                                        }
                                }

                                // Filled slots are always added visible; only unselected
                                // placeholders can be hidden.
                                flowLayout.addView(itemLayoutBinding.root)
                        } else {
                                // Unselected items use the not-filled layout and never show the
                                // item's text or take clicks.
                                val itemLayoutBinding =
                                        ItemSortStemFlowNotFillTextBinding.bind(
                                                LayoutInflater.from(flowLayout.context)
                                                        .inflate(
                                                                R.layout.item_sort_stem_flow_not_fill_text,
                                                                null
                                                        )
                                        )
                                // A single space is used so the placeholder has text height
                                // without revealing any content.
                                itemLayoutBinding.tvText.text = " "
                                // Only a trailing unselected item stays visible, as the open slot
                                // at the end. Earlier unselected items are added but GONE, so they
                                // take no space. For example, with 4 items where indexes 1 and 3
                                // are unselected, index 1 is GONE and index 3 shows.
                                if (index == list.size - 1) {
                                        itemLayoutBinding.vLeftDivider.visibility =
                                                View.VISIBLE
                                        itemLayoutBinding.vRightDivider.visibility = View.GONE
                                        itemLayoutBinding.root.visibility = View.VISIBLE
                                } else {
                                        itemLayoutBinding.root.visibility = View.GONE
                                }
                                flowLayout.addView(itemLayoutBinding.root)
                        }
                }
        }
}
