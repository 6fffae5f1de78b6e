/*
 * Shows a year title row, view type 1002 by default, for YearRealExam items; any other item leaves
 * the row as inflated.
 */
package com.teldara.practise.ui.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.feat.domain.entity.YearRealExam
import com.teldara.practise.R
import app.strings.ResourceStrings

/**
 * HSK 真题的标题
 */
class HSKRealQuestionTitleProvider(
    override val itemViewType: Int = 1002
) : BaseItemProvider<Any>() {

    override val layoutId: Int = R.layout.item_hearing_real_question_title

    override fun convert(helper: BaseViewHolder, item: Any) {
        (item as? YearRealExam)?.let {
            // The title is the year followed directly by the localized past-papers string, with no
            // separator between them.
            helper.setText(
                R.id.titleTv2,
                "${it.year}${ResourceStrings.getString(R.string.past_exam_papers)}"
            )
        }
    }
}
