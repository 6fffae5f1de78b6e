/*
 * Fills an image option cell as soon as it is built: init resolves the picture URL from imgUrl,
 * contentText and content through PracticeCommonUtil.getOptionImageUrl, then loads it rounded and
 * cropped into iv_child_option_pic.
 */
package com.teldara.practise.ui.viewholder

import android.content.Context

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.ParentStemPractiseOption
import com.teldara.practise.util.PracticeCommonUtil

class ChildMatchFootQuestionResultOptionItemImageViewHolder(
    private val mContext:Context,
    private val holder: BaseViewHolder,
    private val item: ParentStemPractiseOption
):BaseMatchOptionItemViewHolder() {

    init {
        setView()
    }

    private fun setView(){
        loadImage(PracticeCommonUtil.getOptionImageUrl(item.imgUrl,item.contentText,item.content),holder.getView(R.id.iv_child_option_pic))
    }
}
