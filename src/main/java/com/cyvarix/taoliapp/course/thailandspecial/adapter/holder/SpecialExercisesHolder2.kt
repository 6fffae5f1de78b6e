/*
 * Binds one exercise row of a vertical timeline: name, question-count tip, an optional
 * study-report button, a status dot, connector lines and a status icon. The look of the dot, lines
 * and icon comes from item.status, and the adapter position decides which ends of the line are
 * drawn. Both the card and the report button forward the view, current layoutPosition and item to
 * the caller. listSize must match the adapter's count, or the last row keeps its bottom line.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemSpecialExercisesBinding
import com.cyvarix.taoliapp.feat.domain.entity.Time
import com.cyvarix.taoliapp.fx.common.util.onSafeClick
import app.strings.StringResources

class SpecialExercisesHolder2(private val binding: ItemSpecialExercisesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val TAG = "SpecialExercisesHolder2"
        fun from(parent: ViewGroup): SpecialExercisesHolder2 {
            return SpecialExercisesHolder2(
                ItemSpecialExercisesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(
        item: Time,
        onClick: ((view: View, position: Int, time: Time) -> Unit)? = null,
        onStudyReportClick: ((view: View, position: Int, time: Time) -> Unit)? = null,
        listSize: Int,
    ) {
        // Both listeners are replaced on every bind, so each click carries the item of the current
        // binding.
        binding.shadowLayout.onSafeClick(300) { view ->
            onClick?.invoke(view, layoutPosition, item)

        }

        binding.llStudyReport.onSafeClick(300) { view ->
            onStudyReportClick?.invoke(view, layoutPosition, item)

        }

        // Only the first row gets the extra top spacing; bindingAdapterPosition is read at bind
        // time.
        binding.vSpacing.isVisible = bindingAdapterPosition == 0

        binding.tvName.text = item.name

        // A null count counts as 0 and hides the tip; a count of 5 is formatted through
        // R.string.question_num.
        val questionNum = item.questionNum ?: 0
        if (questionNum > 0) {
            binding.llQuestionTip.visibility = View.VISIBLE
            binding.tvQuestionTip.text =
                StringResources.getString(R.string.question_num, questionNum.toString())
        } else {
            binding.llQuestionTip.visibility = View.GONE
        }

        // The report button is shown only for a non-null, non-blank reportId; for null the
        // comparison with true is false.
        binding.llStudyReport.isVisible = item.reportId?.isNotBlank() == true

        // Status 0 uses the unstarted resources; every other value, null included, uses the
        // started ones.
        when (item.status) {
            0 -> {
                binding.ivRoundDot.setImageResource(R.mipmap.course_unstart)
                binding.ivTopLive.setBackgroundResource(R.drawable.bg_dashed_line_vertical_eeeef2)
                binding.ivBottomLive.setBackgroundResource(R.drawable.bg_dashed_line_vertical_eeeef2)
            }

            else -> {
                binding.ivRoundDot.setImageResource(R.mipmap.course_start)
                binding.ivTopLive.setBackgroundResource(R.drawable.bg_dashed_line_vertical_ffb433)
                binding.ivBottomLive.setBackgroundResource(R.drawable.bg_dashed_line_vertical_ffb433)
            }
        }
        // The dashed timeline is hidden above the first item and below the last one
        binding.ivTopLive.isInvisible = (bindingAdapterPosition == 0)
        // isInvisible keeps the lines' space so rows stay aligned; with listSize 1, position 0
        // hides both lines.
        binding.ivBottomLive.isInvisible = (bindingAdapterPosition == listSize - 1)

        // Status 0 shows a lock, 2 learning and 3 finished; any other value, such as 1 or null,
        // hides the icon but keeps its space.
        when (item.status) {
            0 -> {
                binding.ivUnitNext.isInvisible = false
                binding.ivUnitNext.setImageResource(R.mipmap.course_lock_icon)
            }

            2 -> {
                binding.ivUnitNext.isInvisible = false
                binding.ivUnitNext.setImageResource(R.mipmap.course_learning)
            }

            3 -> {
                binding.ivUnitNext.isInvisible = false
                binding.ivUnitNext.setImageResource(R.mipmap.course_finish)
            }

            else -> {
                binding.ivUnitNext.apply {
                    isInvisible = true
                }
            }
        }
    }
}
