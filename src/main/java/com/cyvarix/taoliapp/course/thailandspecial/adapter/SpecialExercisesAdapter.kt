/*
 * Draws a timeline of exercise units from a list of Time items. Each row shows the unit name, an
 * optional question-count tip and an optional study-report link. It also shows a status dot,
 * dashed connector lines and a status icon. The connector above the first row and the one below
 * the last row are hidden, so the line only joins neighbouring rows. Taps on the card and on the
 * report link are registered as child clicks for the host to handle.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemSpecialExercisesBinding
import com.cyvarix.taoliapp.feat.domain.entity.Time
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import app.strings.ResourceStrings

class SpecialExercisesAdapter :
    ViewBindingQuickAdapter<ItemSpecialExercisesBinding, Time>() {

    init {
        // These two views become child click targets, so taps on them reach the adapter's child
        // click listener.
        addChildClickViewIds(R.id.shadowLayout, R.id.ll_study_report)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSpecialExercisesBinding =
        ItemSpecialExercisesBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemSpecialExercisesBinding>, item: Time
    ) {

        holder.binding.apply {

            // The spacer shows only on the first row, giving the list a top gap.
            vSpacing.isVisible = holder.bindingAdapterPosition == 0

            tvName.text = item.name

            // A null count is treated as 0, which hides the tip. For example, 5 shows the tip and
            // 0 or null hides it.
            val questionNum = item.questionNum ?: 0
            if (questionNum > 0) {
                llQuestionTip.isVisible = true
                tvQuestionTip.text =
                    ResourceStrings.getString(R.string.question_num, questionNum.toString())
            } else {
                llQuestionTip.isVisible = false
            }

            // The report link shows only when reportId has non-blank text.
            llStudyReport.isVisible = !item.reportId.isNullOrBlank()

            val status = item.status
            // Status 0 gets the unstarted dot and one pair of connector backgrounds. Every other
            // value, including unknown ones, gets the started dot and the other pair.
            if (status == 0) {// 未开始
                holder.setImageResource(R.id.iv_round_dot, R.mipmap.course_unstart)
                holder.setBackgroundResource(R.id.iv_top_live, R.drawable.bg_dashed_line_vertical_eeeef2)
                holder.setBackgroundResource(R.id.iv_bottom_live, R.drawable.bg_dashed_line_vertical_eeeef2)
            } else {// 已开始
                holder.setImageResource(R.id.iv_round_dot, R.mipmap.course_start)
                holder.setBackgroundResource(R.id.iv_top_live, R.drawable.bg_dashed_line_vertical_ffb433)
                holder.setBackgroundResource(R.id.iv_bottom_live, R.drawable.bg_dashed_line_vertical_ffb433)
            }

            ivTopLive.isInvisible = holder.bindingAdapterPosition == 0
            // With three rows, row 2 hides its bottom line, and a single row hides both lines.
            // isInvisible keeps the space, so the dot stays in the same place in every row.
            ivBottomLive.isInvisible = holder.bindingAdapterPosition == data.size - 1

            // Icons exist only for statuses 0, 2 and 3. Status 1 or any other value leaves the
            // icon slot invisible but still taking space, so rows stay aligned.
            when (status) {
                0 -> {
                    ivUnitNext.isInvisible = false
                    holder.setImageDrawable(
                        R.id.iv_unit_next,
                        ResourceUtils.getDrawable(R.mipmap.course_lock_icon)
                    )
                }

                2 -> {
                    ivUnitNext.isInvisible = false
                    holder.setImageDrawable(
                        R.id.iv_unit_next,
                        ResourceUtils.getDrawable(R.mipmap.course_learning)
                    )
                }

                3 -> {
                    ivUnitNext.isInvisible = false
                    holder.setImageDrawable(
                        R.id.iv_unit_next,
                        ResourceUtils.getDrawable(R.mipmap.course_finish)
                    )
                }

                else -> ivUnitNext.isInvisible = true
            }
        }
    }
}
