/*
 * Spacer row for view type 1001: the layout is static, so convert binds nothing and every item
 * looks the same.
 */
package com.teldara.practise.ui.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R

class RealQuestionNormalProvider : BaseItemProvider<Any>() {

    override val itemViewType: Int = 1001
    override val layoutId: Int = R.layout.practice_item_real_question_space
    override fun convert(helper: BaseViewHolder, item: Any) {
    }
}
