/*
 * Binds a PracticeBook row as a numbered practice part with its total, correct and wrong counts,
 * plus report, listen and practise buttons. Data comes in through convert on each bind. The three
 * click listeners are attached once in onViewHolderCreated and pass the clicked view and the
 * holder's current layoutPosition to the constructor callbacks, which must map that position back
 * to an item. A reportId decides whether the counts and report button appear, and listenSwitch
 * decides whether listening is offered.
 */
package com.teldara.practise.ui.adapter.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.feat.domain.entity.PracticeBook
import com.cyvarix.taoliapp.fx.common.util.setDebounceClickListener
import com.teldara.practise.R
import com.teldara.practise.util.LocalizedUtils
import app.strings.ResourceStrings

class OldRealQuestionPathProvider(
    private val studyReportClickListener: (View, Int) -> Unit,
    private val pathListenClickListener: (View, Int) -> Unit,
    private val pathPractiseClickListener: (View, Int) -> Unit,
) : BaseItemProvider<Any>() {

    override val itemViewType: Int = 1002
    override val layoutId: Int = R.layout.item_real_question_path
    override fun convert(holder: BaseViewHolder, item: Any) {
        val ctx = holder.itemView.context
        when (item) {
            is PracticeBook -> {
                // The part number is layoutPosition + 1, counted over every row of the adapter. A
                // row at position 2 therefore reads as part 3, whatever rows come before it.
                holder.setText(
                    R.id.pathTitleTv,
                    "${ResourceStrings.formatString(R.string.practise_part_certain_tips, LocalizedUtils.getLocalizedNum(holder.layoutPosition + 1))}:${item.name ?: ""}"
                )
                val total = item.totalQuantity ?: 0
                holder.setText(
                    R.id.pathTotalTv,
                    ResourceStrings.formatString(R.string.practise_home_question_num, total.toString())
                )
                val successNum = item.correctQuantity ?: 0
                val failNum = item.errorQuantity ?: 0
                val listenSwitch = item.listenSwitch ?: 0
                // True only for a non-null, non-empty reportId. When false, the count rows go
                // invisible but keep their space, while the report button below is removed with
                // GONE using the inverse test.
                val isShow = item.reportId?.isNotEmpty() == true
                holder.setVisible(R.id.pathSuccessLl, isShow)
                holder.setText(
                    R.id.pathSuccessTv,
                    ResourceStrings.formatString(R.string.practise_home_question_num, successNum.toString())
                )
                holder.setVisible(R.id.pathFailLl, isShow)
                holder.setText(
                    R.id.pathFailTv,
                    ResourceStrings.formatString(R.string.practise_home_question_num, failNum.toString())
                )
                holder.setGone(
                    R.id.studyReportFl22,
                    item.reportId?.isNotEmpty() != true
                )
                holder.setText(
                    R.id.studyReportTv,
                    ResourceStrings.getString(R.string.roadmap_station_report_title)
                )

                holder.setText(
                    R.id.pathListenTv,
                    ResourceStrings.getString(R.string.listen_details_btn_to_listen)
                )
                holder.setText(
                    R.id.pathPractiseTv,
                    ResourceStrings.getString(R.string.practice_question_title)
                )


                // A listenSwitch of 0 or null (read as 0) removes the listen button; any other
                // value shows it.
                holder.setGone(R.id.pathListenFl, listenSwitch == 0)
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Reading layoutPosition inside the click, not at creation, passes the row's position at
        // click time, even after the holder has been rebound.
        viewHolder.getView<View>(R.id.studyReportFl22).setDebounceClickListener {
            studyReportClickListener.invoke(it, viewHolder.layoutPosition)
        }
        viewHolder.getView<View>(R.id.pathListenFl).setDebounceClickListener {
            pathListenClickListener.invoke(it, viewHolder.layoutPosition)
        }
        viewHolder.getView<View>(R.id.pathPractiseFl).setDebounceClickListener {
            pathPractiseClickListener.invoke(it, viewHolder.layoutPosition)
        }

    }
}
