/*
 * Fills a text option cell as soon as it is built: init passes the option's contentText and
 * wordExplain to PracticeCommonUtil.setCommChildOptionTextDisplay, targeting the
 * optionAnswerTextContainer FlowLayout with white pinyin and left gravity.
 */
package com.teldara.practise.ui.viewholder

import android.content.Context

import android.view.Gravity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.ParentStemPractiseOption
import com.teldara.practise.util.PracticeCommonUtil

import org.apmem.tools.layouts.FlowLayout

class ChildMatchFootQuestionResultOptionItemTextViewHolder(
    private val mContext:Context,
    private val holder: BaseViewHolder,
    private val item: ParentStemPractiseOption
):BaseMatchOptionItemViewHolder() {

    /**
     * Because setView runs in init, holder must already contain the views and item must hold its
     * data when this object is constructed.
     */
    init {
        setView()
    }

    private fun setView(){
        PracticeCommonUtil.setCommChildOptionTextDisplay(
            item.contentText, item.wordExplain,
            holder.getView<FlowLayout>(R.id.optionAnswerTextContainer),
            pinyinFontColor = R.color.white,
            gravity = Gravity.LEFT)
    }
}
