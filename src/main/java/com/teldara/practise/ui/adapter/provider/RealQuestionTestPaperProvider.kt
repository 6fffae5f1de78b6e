/*
 * Binds a test-paper row: convert builds the year-and-volume title, the correct and wrong question
 * counts, and a done/total figure with a progress bar, reading missing values as zero or empty.
 * The click listener is attached once per holder and passes the tapped view and the holder's
 * current layout position to the constructor callback. The caller then has to find the item
 * itself.
 */
package com.teldara.practise.ui.adapter.provider

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener
import com.teldara.practise.R
import com.teldara.practise.bean.RealQuestionSub
import app.strings.ResourceStrings

class RealQuestionTestPaperProvider(private val innerTestPaperClickListener: (View, Int) -> Unit) :
    BaseItemProvider<Any>() {
    override val itemViewType: Int = 1003
    override val layoutId: Int = R.layout.practice_item_real_question_test_paper

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is RealQuestionSub) {
            // A missing year is passed as 0 and a missing volume number as an empty string.
            val yearTip = ResourceStrings.getStringFormat(
                R.string.practice_test_paper_year_number, item.year ?: 0, item.volumeNumber ?: ""
            )

            helper.setText(R.id.titleTv, yearTip)

            val rightQuestion = ResourceStrings.getStringFormat(
                R.string.practise_home_question_num,
                item.correctQuantity ?: 0
            )
            helper.setText(
                R.id.pathSuccessTv,
                rightQuestion
            )

            val errorQuestion = ResourceStrings.getStringFormat(
                R.string.practise_home_question_num,
                item.errorQuantity ?: 0
            )
            helper.setText(
                R.id.pathFailTv,
                errorQuestion
            )

            val total = (item.totalQuantity ?: 0)
            val notDoneCount = (item.notDoneCount ?: 0)
            // Done is derived rather than stored: 40 questions with 10 not done gives 30, shown as
            // 30/40 with the bar at 75.
            val done = total - notDoneCount
            helper.setText(R.id.valueTv, "$done/$total")

            // With no questions the bar is reset to 0 instead of dividing by zero; otherwise the
            // percent is truncated and capped at 100.
            if (total > 0) {
                helper.getView<ContentLoadingProgressBar>(R.id.bottomPb)
                    .progress = (done.toDouble() / total.toDouble() * 100).coerceAtMost(100.0).toInt()
            } else {
                helper.getView<ContentLoadingProgressBar>(R.id.bottomPb).progress = 0
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<View>(R.id.testPaperCl).setOnDebouncedClickListener {
            innerTestPaperClickListener(it, viewHolder.layoutPosition)
        }
    }
}
