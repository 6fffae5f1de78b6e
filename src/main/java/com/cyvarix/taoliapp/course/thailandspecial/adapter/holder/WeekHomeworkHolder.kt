/*
 * Binds one week-homework entry from a WeekHomework, with separate callbacks for the card and the
 * study-report link. bind shows a top spacer only on the first row, a question-count tip only when
 * the count is positive, the report link only when hasStudyReport is true, and always shows the
 * enter arrow.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemWeekHomeworkBinding
import com.cyvarix.taoliapp.fx.common.util.onViewClick
import com.cyvarix.taoliapp.feat.domain.entity.WeekHomework
import app.strings.StringResources

class WeekHomeworkHolder(private val binding: ItemWeekHomeworkBinding) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(item: WeekHomework, onItemClick: ((View, Int, WeekHomework) -> Unit)? = null, onReportClick: ((View, Int, WeekHomework) -> Unit)? = null) {

        // Both clicks pass 300L to onViewClick and read layoutPosition when fired; a null callback
        // makes the tap a no-op.
        binding.shadowLayout.onViewClick(300L, block = {
            onItemClick?.invoke(it, layoutPosition, item)
        })
        binding.llStudyReport.onViewClick(300L, block = {
            onReportClick?.invoke(it, layoutPosition, item)
        })
        // Uses bindingAdapterPosition at bind time, so only the item at adapter position 0 gets
        // the spacing.
        binding.vSpacing.visibility = if (bindingAdapterPosition == 0) View.VISIBLE else View.GONE
        binding.tvName.text = item.name


        // A null count becomes 0; for example 12 shows the question_num text formatted with "12",
        // while 0 hides the tip.
        val questionCount = item.questionCount ?: 0
        if (questionCount > 0) {
            binding.llQuestionTip.visibility = View.VISIBLE
            binding.tvQuestionTip.text = StringResources.getFormatString(R.string.question_num, questionCount.toString())
        } else {
            binding.llQuestionTip.visibility = View.GONE
        }

        binding.llStudyReport.visibility = if (item.hasStudyReport) View.VISIBLE else View.GONE

        binding.ivUnitNext.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_week_homework_enter_small)
        }
    }


    companion object {
        private const val TAG = "WeekHomeworkHolder"

        fun from(parent: ViewGroup): WeekHomeworkHolder {
            val itemBinding = ItemWeekHomeworkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return WeekHomeworkHolder(itemBinding)
        }
    }
}
