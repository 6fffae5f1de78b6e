/*
 * Base class for the option views of assembly-options questions. setOptionTextDisplay rebuilds a
 * FlowLayout with one inflated chip for each option. A selected option shows a grey pressed chip.
 * An unselected option shows a normal chip whose card carries the item as its tag. Clicking that
 * card passes the item back through the listener, except in the two look-practise-and-answer
 * business types, where no click handler is set.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.assemblyoptions

import android.view.LayoutInflater
import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.AssemblyOptionsItemBean
import com.teldara.practise.databinding.ItemSortOptionFlowBgWhiteTextBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IAssemblyOptionsOptionsFromClickListener
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.apmem.tools.layouts.FlowLayout

/**
 * 组合选项题 选项视图公共父类
 */
abstract class BaseAssemblyOptionsOptionViewHolder : BaseBasicsQuestionStemViewHolder() {

    /**
     * 填充选项 数据，文字
     */
    open fun setOptionTextDisplay(
        flowLayout: FlowLayout,
        list: List<AssemblyOptionsItemBean>?,
        listener: IAssemblyOptionsOptionsFromClickListener?
    ) {

        // A null or empty list returns before removeAllViews, so the chips already shown stay on
        // screen.
        if (list.isNullOrEmpty()) return
        flowLayout.apply {
            removeAllViews()
            list.forEachIndexed { index, item ->
                val addView = LayoutInflater.from(flowLayout.context)
                    .inflate(R.layout.item_sort_option_flow_bg_white_text, null)
                val binding = ItemSortOptionFlowBgWhiteTextBinding.bind(addView)
                binding.cvNormal.tag = item
                // The divider is hidden only after the last chip; e.g. with 3 options, chips 0 and
                // 1 show a divider.
                binding.vDivider.visibility =
                    if (index == list.size - 1) View.GONE else View.VISIBLE

                // Pinyin is hidden in both states; a selected chip shows its text in color_91A0B6
                // inside the press container.
                if (item.isSelected) {
                    binding.cvNormal.visibility = View.GONE
                    binding.cvPress.visibility = View.VISIBLE
                    setContentTextView(
                        binding.llPressPinYinAndHanZiContainer, binding.vStemInterval,
                        binding.tvPressPinYin, binding.tvPressHanZi, chineseStr = item.text.toString(),
                        chineseTextSize = 20F, pinyinVisibility = View.GONE,
                        textColor = R.color.color_91A0B6
                    )
                } else {
                    binding.cvNormal.visibility = View.VISIBLE
                    binding.cvPress.visibility = View.GONE
                    setContentTextView(
                        binding.llNormalPinYinAndHanZiContainer, binding.vStemInterval,
                        binding.tvNormalPinYin, binding.tvNormalHanZi, chineseStr = item.text.toString(),
                        chineseTextSize = 20F, pinyinVisibility = View.GONE
                    )
                }

                //作答与解析完毕后，禁止触碰屏幕做任何操作
                if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() != PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                    &&
                    PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() != PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
                ) {
                    // Only the normal card takes clicks, so a selected chip, whose normal card is
                    // hidden, cannot be chosen again; the cast depends on the tag set above.
                    binding.cvNormal.setOnClickListener {
                        listener?.onOptionsItemFromClickListener(it.tag as AssemblyOptionsItemBean)
                    }
                }
                // The view was inflated with a null parent, so it is added here.
                flowLayout.addView(binding.root)
            }
        }
    }


}
