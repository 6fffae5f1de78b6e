/*
 * Registers a placeholder view type, 1001 by default, that inflates an empty layout and binds
 * nothing, whatever item it is given.
 */
package com.teldara.practise.ui.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R

/**
 * HSK 真题的卷子
 */
class HSKRealQuestionNormalProvider(
    override val itemViewType: Int = 1001
) : BaseItemProvider<Any>() {

    override val layoutId: Int = R.layout.item_empty

    override fun convert(helper: BaseViewHolder, item: Any) {
    }
}
