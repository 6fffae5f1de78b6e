/*
 * Binds a section title row: for path-title items it copies the title into the row's text view,
 * and it does nothing for any other item.
 */
package com.teldara.practise.ui.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.ui.adapter.model.RealQuestionPathTitle

class RealQuestionPathTitleProvider : BaseItemProvider<Any>() {
    override val itemViewType: Int = 1004
    override val layoutId: Int = R.layout.practice_item_real_question_path_title

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is RealQuestionPathTitle) {
            helper.setText(R.id.pathTitleTv, item.title)
        }
    }
}
