/*
 * Binds one volume row of a year's real-question list: convert fills in the volume title and the
 * total, correct and wrong counts. It also shows or hides the last-study tag, the report section
 * and the listen button based on the item's flags. Three separate callbacks, attached once per
 * holder, handle taps on the report, listen and practise buttons, and each gets the tapped view
 * and the holder's current layout position.
 */
package com.teldara.practise.ui.adapter.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.feat.domain.entity.RealQuestion
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener
import com.teldara.practise.R
import app.strings.ResourceStrings

/**
 * Each callback gets only the view and position, so the caller must look up the item itself.
 */
class RealQuestionYearPathListProvider(
    private val studyReportClickListener: (View, Int) -> Unit,
    private val pathListenClickListener: (View, Int) -> Unit,
    private val pathPractiseClickListener: (View, Int) -> Unit
) : BaseItemProvider<Any>() {

    override val itemViewType: Int = 1003
    override val layoutId: Int = R.layout.item_real_question_path

    override fun convert(holder: BaseViewHolder, item: Any) {
        if (item is RealQuestion) {
            val title = item.volumeNumber ?: ""
            val learning = item.isLearning ?: 0

            val partInfo = item.partInfo
            val ctx = holder.itemView.context

            // A missing partInfo leaves every count at 0, the listen switch at 0 and the report id
            // null, which hides both the report section and the listen button.
            val total = partInfo?.totalQuantity ?: 0
            val correct = partInfo?.correctQuantity ?: 0
            val error = partInfo?.errorQuantity ?: 0
            val innerFlat = partInfo?.listenSwitch ?: 0
            val reportId = partInfo?.reportId
            // The report counts and button show only when reportId is present and non-empty.
            val isReportVisible = !(reportId == null || reportId.isEmpty())
            val isLearningVisible = learning == 1

            holder.setText(R.id.pathTitleTv, title)
            holder.setText(
                R.id.pathTotalTv,
                ResourceStrings.getStringFormat(
                    R.string.practise_home_question_num, total.toString()
                )
            )
            // setVisible hides a view but keeps its space, while the setGone calls below remove
            // the view from the layout; the last-study tag shows only when isLearning is exactly
            // 1.
            holder.setVisible(R.id.lastStudyTv, isLearningVisible)
            holder.setText(
                R.id.lastStudyTv, ResourceStrings.getString(R.string.course_pinyin_lesson_last_study)
            )

            holder.setVisible(R.id.pathSuccessLl, isReportVisible)
            holder.setText(
                R.id.pathSuccessTv, ResourceStrings.getStringFormat(
                    R.string.practise_home_question_num, correct.toString()
                )
            )

            holder.setVisible(R.id.pathFailLl, isReportVisible)
            holder.setText(
                R.id.pathFailTv, ResourceStrings.getStringFormat(
                    R.string.practise_home_question_num, error.toString()
                )
            )

            // The report button is gone exactly when the success and fail counts are hidden.
            holder.setGone(R.id.studyReportFl22, !isReportVisible)
            holder.setText(
                R.id.studyReportTv,
                ResourceStrings.getString(R.string.roadmap_station_report_title)
            )

            holder.setText(
                R.id.pathListenTv,
                ResourceStrings.getString(R.string.listen_details_btn_to_listen)
            )
            holder.setText(
                R.id.pathPractiseTv, ResourceStrings.getString(R.string.practice_question_title)
            )

            // The listen button is removed when listenSwitch is 0 or missing; any other value
            // shows it.
            holder.setGone(R.id.pathListenFl, innerFlat == 0)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<View>(R.id.studyReportFl22).setOnDebouncedClickListener {
            studyReportClickListener(it, viewHolder.layoutPosition)
        }
        viewHolder.getView<View>(R.id.pathListenFl).setOnDebouncedClickListener {
            pathListenClickListener(it, viewHolder.layoutPosition)
        }
        viewHolder.getView<View>(R.id.pathPractiseFl).setOnDebouncedClickListener {
            pathPractiseClickListener(it, viewHolder.layoutPosition)
        }
    }
}
