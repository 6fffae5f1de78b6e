/*
 * Builds the option row for group and full sort questions by inflating one item view per
 * PractiseOption into a FlowLayout, in list order. Each item shows the option's word, with its
 * pinyin above it when present, through setContentTextView. The option's isSelect flag decides
 * whether the normal card or the pressed card is shown. Taps on the normal card reach the given
 * listener, except when the practise business type is one of the two look-practise-and-answer
 * types.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.sort

import android.view.LayoutInflater
import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.SortOptionsItemClickBean
import com.teldara.practise.databinding.ItemSortOptionFlowBgWhiteTextBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.ISortOptionsMainClickListener
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.apmem.tools.layouts.FlowLayout

/**组排序/全排序题型选项文字显示
 * */
abstract class BaseSortOptionViewHolder : BaseBasicsQuestionStemViewHolder() {

    /**
     *  逐个填充选项视图到 flowLayout 中
     */
    open fun setOptionTextDisplay(flowLayout: FlowLayout, optionList: List<PractiseOption>?,iSortOptionsMainClickListener:ISortOptionsMainClickListener?) {

        // A null or empty list returns at once, so whatever views the flowLayout already holds
        // stay as they are.
        if (optionList != null && optionList.isNotEmpty()) {
            // Old items are cleared first, so calling this again after a selection change rebuilds
            // the row instead of appending duplicates.
            flowLayout.removeAllViews()
            // The index is both the position stored in the click tag and the check that hides the
            // vertical divider on the last item.
            optionList.forEachIndexed { index, practiseOption ->

                val binding = ItemSortOptionFlowBgWhiteTextBinding.bind(
                        LayoutInflater.from(flowLayout.context).inflate(R.layout.item_sort_option_flow_bg_white_text, null)
                )

                // The click handler reads this tag back from the view, so the listener receives
                // the option's position and data without capturing loop variables.
                binding.cvNormal.tag = SortOptionsItemClickBean(index,practiseOption)

                //控制 垂直分割线显隐
                binding.vDivider.visibility = if (index == optionList.size - 1) View.GONE else View.VISIBLE

                // "|" separators are stripped from non-empty pinyin, e.g. "ni|hao" becomes
                // "nihao". Pinyin made only of separators ends up empty and falls into the
                // word-only branch.
                val normalPinYin=if (practiseOption.pinyin.isNullOrEmpty()){
                    practiseOption.pinyin
                }else{
                    practiseOption.pinyin.toString().replace("|","")
                }
                //无拼音时只显示汉字
                if (normalPinYin.isNullOrEmpty()) {

                    // Only one of cvNormal and cvPress is visible at a time; in this branch the
                    // word is set at size 20 with the pinyin view hidden.
                    if (practiseOption.isSelect) {
                        binding.cvNormal.visibility = View.GONE
                        binding.cvPress.visibility = View.VISIBLE

                        setContentTextView(
                                binding.llPressPinYinAndHanZiContainer, binding.vStemInterval,
                                binding.tvPressPinYin, binding.tvPressHanZi, chineseStr = practiseOption.word.toString(),
                                chineseTextSize = 20F, pinyinVisibility = View.GONE
                        )

                    } else {
                        binding.cvNormal.visibility = View.VISIBLE
                        binding.cvPress.visibility = View.GONE

                        setContentTextView(
                                binding.llNormalPinYinAndHanZiContainer, binding.vStemInterval,
                                binding.tvNormalPinYin, binding.tvNormalHanZi, chineseStr = practiseOption.word.toString(),
                                chineseTextSize = 20F, pinyinVisibility = View.GONE
                        )

                    }

                } else {

                    // With pinyin, the text goes into the same container as in the word-only case,
                    // with pinyin at 14 and the word at 20.
                    if (practiseOption.isSelect) {
                        binding.cvNormal.visibility = View.GONE
                        binding.cvPress.visibility = View.VISIBLE

                        setContentTextView(
                                binding.llPressPinYinAndHanZiContainer, binding.vStemInterval,
                                binding.tvPressPinYin, binding.tvPressHanZi, pinyinStr = normalPinYin, chineseStr = practiseOption.word.toString(),
                                pinyinTextSize = 14F,
                                chineseTextSize = 20F
                        )
                    } else {
                        binding.cvNormal.visibility = View.VISIBLE
                        binding.cvPress.visibility = View.GONE

                        setContentTextView(
                                binding.llNormalPinYinAndHanZiContainer, binding.vStemInterval,
                                binding.tvNormalPinYin, binding.tvNormalHanZi, pinyinStr = normalPinYin, chineseStr = practiseOption.word.toString(),
                                pinyinTextSize = 14F,
                                chineseTextSize = 20F
                        )
                    }

                }
                //点击事件
                if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() != PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                        &&PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() != PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER) {
                    // Only cvNormal gets a listener, so a shown pressed card does not report taps
                    // from here.
                    binding.cvNormal.setOnClickListener {

                        // The cast depends on the tag set above; with a null listener the tap does
                        // nothing.
                        iSortOptionsMainClickListener?.onSortOptionsMainItemClickListener(it.tag as SortOptionsItemClickBean)

                    }
                }

                // Items are added in optionList order, so each flow position matches the index in
                // its tag.
                flowLayout.addView(binding.root)
            }
        }
    }

}
