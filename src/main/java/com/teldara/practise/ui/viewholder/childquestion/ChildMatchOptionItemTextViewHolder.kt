/*
 * Fills the row of a text option in a matching child question. It writes the option number, then
 * lays out the content text and word explanation in a FlowLayout. Both colors depend on whether
 * the option is selected.
 */
package com.teldara.practise.ui.viewholder.childquestion

import android.content.Context
import android.view.Gravity
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.ParentStemPractiseOption
import com.teldara.practise.ui.viewholder.BaseMatchOptionItemViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import org.apmem.tools.layouts.FlowLayout

class ChildMatchOptionItemTextViewHolder(private val mContext: Context,
                                         private val holder: BaseViewHolder,
                                         private val item: ParentStemPractiseOption,
                                         private val listSize: Int) : BaseMatchOptionItemViewHolder() {
    init {
        setView()
    }

    //设置视图
    private fun setView() {
            holder.setText(R.id.tv_option_number, item.run { optionKey.toString() })
            // A selected option shows its number and text in color_91A0B6, and an unselected one
            // uses color_1A1A32.
            if (item.isSelect) {
                holder.setTextColor(R.id.tv_option_number, ColorUtils.getColor(R.color.color_91A0B6))
                // Selected options pass 3 as the last argument and keep the default gravity.
                PracticeCommonUtil.setCommChildOptionTextDisplay(item.contentText, item.wordExplain, holder.getView<FlowLayout>(R.id.optionTextContainer), R.color.color_91A0B6, 3)
            } else {
                holder.setTextColor(R.id.tv_option_number, ColorUtils.getColor(R.color.color_1A1A32))
                // Unselected options use the default for that argument and set Gravity.LEFT
                // instead.
                PracticeCommonUtil.setCommChildOptionTextDisplay(item.contentText, item.wordExplain, holder.getView<FlowLayout>(R.id.optionTextContainer), gravity = Gravity.LEFT)
            }
    }
}
