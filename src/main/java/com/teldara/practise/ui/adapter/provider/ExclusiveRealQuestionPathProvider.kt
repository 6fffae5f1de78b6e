/*
 * Renders a PracticeBook row in a multi-type list: its name and total question count, and, once a
 * report exists, its correct and wrong counts and a study-report button. Items of any other type
 * leave the row as inflated. The three click callbacks receive the holder's layout position, and
 * the host maps that position back to its data.
 */
package com.teldara.practise.ui.adapter.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.feat.domain.entity.PracticeBook
import com.cyvarix.taoliapp.fx.common.util.clickWithDebounce
import com.teldara.practise.R
import com.teldara.practise.util.LocalizedUtils
import app.strings.ResourceStrings

/**
 * 专项下的路径
 * @param pathListenClickListener (v: View, position: Int)
 * @param pathPractiseClickListener (v: View, position: Int)
 */
class ExclusiveRealQuestionPathProvider(
    private val studyReportClickListener: (v: View, position: Int) -> Unit,
    private val pathListenClickListener: (v: View, position: Int) -> Unit,
    private val pathPractiseClickListener: (v: View, position: Int) -> Unit
) : BaseItemProvider<Any>() {

    /**
     * The view type must differ from that of every other provider registered in the same adapter.
     */
    override val itemViewType: Int = 1002
    override val layoutId: Int = R.layout.item_real_question_path

    override fun convert(helper: BaseViewHolder, item: Any) {
        (item as? PracticeBook)?.let {
            val context = helper.itemView.context
            val itemIndex = helper.layoutPosition
            val itemNumberStr = LocalizedUtils.getLocalizedNum(itemIndex + 1)
            // Null counts and a null listen switch fall back to 0, so a book with no data shows 0
            // questions and hides the listen button.
            val totalQuantity = it.totalQuantity ?: 0
            val correctQuantity = it.correctQuantity ?: 0
            val errorQuantity = it.errorQuantity ?: 0
            val listenBook = it.listenSwitch ?: 0

            // A book counts as passed only when reportId is non-null and non-empty; this one flag
            // drives the correct, wrong and report views together.
            val isPassed = it.reportId.isNullOrEmpty().not()

            helper.setText(
                R.id.pathTitleTv,
                it.name ?: ""
            )

            helper.setText(R.id.pathTotalTv, ResourceStrings.formatString(R.string.practise_home_question_num, totalQuantity.toString()))

            // setVisible keeps the space of the hidden summary rows, while setGone on the report
            // button below removes it from the layout.
            helper.setVisible(R.id.pathSuccessLl, isPassed)
            helper.setText(R.id.pathSuccessTv, ResourceStrings.formatString(R.string.practise_home_question_num, correctQuantity.toString()))

            helper.setVisible(R.id.pathFailLl, isPassed)
            helper.setText(R.id.pathFailTv, ResourceStrings.formatString(R.string.practise_home_question_num, errorQuantity.toString()))

            helper.setGone(R.id.studyReportFl22, !isPassed)
            helper.setText(R.id.studyReportTv, ResourceStrings.getString(R.string.roadmap_station_report_title))


            helper.setText(R.id.pathListenTv, ResourceStrings.getString(R.string.listen_details_btn_to_listen))
            helper.setText(R.id.pathPractiseTv, ResourceStrings.getString(R.string.practice_question_title))

            helper.setGone(R.id.pathListenFl, listenBook == 0)
        }
    }


    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Set here rather than in convert, so each view gets one debounced listener; the position
        // is read at click time, so it stays right after items move.
        viewHolder.getView<View>(R.id.studyReportFl22).clickWithDebounce {
            studyReportClickListener(it, viewHolder.layoutPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        viewHolder.getView<View>(R.id.pathListenFl).clickWithDebounce {
            pathListenClickListener(it, viewHolder.layoutPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        viewHolder.getView<View>(R.id.pathPractiseFl).clickWithDebounce {
            pathPractiseClickListener(it, viewHolder.layoutPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
