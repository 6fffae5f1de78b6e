/*
 * Binds each DoingRecordEntry to one row of a list. convert fills the time, a title line chosen by
 * practiceType, the correct and wrong counts and the answering time. onItemViewHolderCreated wires
 * the study-report area to onStudyReportClickListener once per holder. Missing fields fall back to
 * empty strings or zero, so every view is rewritten on each bind.
 */
package com.teldara.practise.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.feat.domain.entity.DoingRecordEntry
import com.cyvarix.taoliapp.fx.common.util.setDelayedClickListener
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.practise.R
import com.teldara.practise.databinding.PracticeItemRealQuestionDoingRecordChildBinding
import com.teldara.practise.util.LocalizedUtils
import com.teldara.practise.util.PracticeCommonUtil
import app.strings.ResourceStrings

class RealQuestionDoingRecordChildAdapter :
    ViewBindingQuickAdapter<PracticeItemRealQuestionDoingRecordChildBinding, DoingRecordEntry>() {

    /**
     * Receives the clicked view and the row's layout position; it is read only at click time, so
     * it can be assigned after holders exist, and while it is null clicks do nothing.
     */
    var onStudyReportClickListener: ((View, Int) -> Unit)? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> PracticeItemRealQuestionDoingRecordChildBinding {
        return PracticeItemRealQuestionDoingRecordChildBinding::inflate
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<PracticeItemRealQuestionDoingRecordChildBinding>,
        item: DoingRecordEntry
    ) {
        //时间显示
        val time =
            PracticeCommonUtil.stringToLongWithSimpleDateFormat(item.updateTime ?: "") ?: 0L
        // time is 0L when updateTime is null or the parser returns null, and that 0L is still
        // formatted and shown rather than blanking the field.
        val timeStr = PracticeCommonUtil.longToDateStringWithSimpleDateFormat(time)
        holder.binding.tvTime.text = timeStr
        //题目显示
        if (item.practiceType == "0") {
            // For practice type "0", a year of 2021 with a null volumeNumber fills the format with
            // "2021" and an empty string.
            val year = item.year?.toString() ?: ""
            val volume = item.volumeNumber ?: ""
            val tips = ResourceStrings.getString(
                R.string.practice_test_paper_year_number,
                year,
                volume
            )
            // The part number is the row's sort value (1 when missing), never below 0.
            val partTips = ResourceStrings.getString(
                R.string.practise_part_certain_tips,
                LocalizedUtils.getLocalizedNum(
                    (item.sort ?: 1).coerceAtLeast(0)
                )
            )
            holder.binding.tvUnit.text = "$tips $partTips"
        } else if (item.practiceType == "1") {
            // Practice type "1" joins album and unit names with a hyphen, so an entry missing both
            // shows just "-".
            val bookName = item.albumTitle ?: ""
            val unitName = item.asName ?: ""
            holder.binding.tvUnit.text = "$bookName-$unitName"
        } else {
            // Clearing the text matters because holders are recycled; without it a row of another
            // type would keep the previous item's title.
            holder.binding.tvUnit.text = ""
        }

        // Null correct or error counts are shown as 0.
        holder.binding.pathSuccessTv.text =
            ResourceStrings.getString(R.string.practise_home_question_num, item.correctNum ?: 0)
        holder.binding.pathFailTv.text =
            ResourceStrings.getString(R.string.practise_home_question_num, item.errorNum ?: 0)
        // A null totalDuration becomes 0 before being widened to Long for formatting.
        holder.binding.totalTimeTv.text = ResourceStrings.getString(
            R.string.practice_question_answering_time,
            PracticeCommonUtil.longToMinuteSecond((item.totalDuration ?: 0).toLong())
        )
    }

    override fun onItemViewHolderCreated(
        viewHolder: ViewBindingViewHolder<PracticeItemRealQuestionDoingRecordChildBinding>,
        viewType: Int
    ) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // The listener is attached here, once per holder, rather than in convert. layoutPosition
        // is read at click time, so a recycled holder reports the row it currently shows.
        viewHolder.binding.studyReportLl.setDelayedClickListener {
            onStudyReportClickListener?.invoke(it, viewHolder.layoutPosition)
        }
    }

    companion object {
        private const val TAG = "RealQuestionDoingRecordChildAdapter"
    }
}
