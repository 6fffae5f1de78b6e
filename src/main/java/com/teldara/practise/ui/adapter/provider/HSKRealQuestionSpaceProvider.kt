/*
 * Provides a spacer row, view type 1004 by default, that binds no data.
 */
package com.teldara.practise.ui.adapter.provider

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R

/**
 * HSK 真题的间隔
 */
class HSKRealQuestionSpaceProvider(
    override val itemViewType: Int = 1004
) : BaseItemProvider<Any>() {

    override val layoutId: Int = R.layout.item_normal_space

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The height is set once per holder to half the screen height: 1920px gives 960px, and
        // toInt truncates any fraction toward zero.
        val screenHeight = ScreenUtils.getScreenHeight()
        val itemHeight = screenHeight * 0.5
        viewHolder.itemView.layoutParams.height = itemHeight.toInt()
    }

    override fun convert(helper: BaseViewHolder, item: Any) {

    }
}
