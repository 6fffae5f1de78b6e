/*
 * Binds one exam report result row for each list item. The row gets a 1-based number, a label for
 * its question type, and one result block chosen by that type, coloured by correctness. "single"
 * and "judge" show the reply text, "match" and "sort" show a verdict line, and "oral" shows the
 * score. An explanation is shown when present. The bottom line is styled by splitting a string
 * resource on "%s" and putting the reply count and correct percent into the gaps. Visibility is
 * set both ways on every bind, so a recycled holder never keeps groups from its previous item.
 */
package com.cyvarix.taoliapp.exam.report

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ExamReportItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.ExamReportResultEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

/**
 * 考试报告列表 Adapter。
 */
internal class ExamReportAdapter : ViewBindingQuickAdapter<ExamReportItemBinding, ExamReportResultEntity>() {

    /**
     * Hands the adapter the generated binding's inflate function, so it can create the row binding
     * without knowing the layout.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ExamReportItemBinding {
        return ExamReportItemBinding::inflate
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<ExamReportItemBinding>, item: ExamReportResultEntity) {
        // The position is zero-based, so index 2 shows as "3. ". A negative lookup result is
        // raised to 0 first, so it shows as "1. " instead of "0. ".
        holder.binding.index.text = "${getItemPosition(item).coerceAtLeast(0) + 1}. "
        holder.binding.answerText.text = item.answerText
        holder.binding.type.text = practiceTypeLabel(item.questionType)

        // A type that matches none of these five flags hides all three result groups. It still
        // gets the option label from practiceTypeLabel.
        val isSingleChoice = item.questionType == "single"
        val isJudge = item.questionType == "judge"
        val isMatch = item.questionType == "match"
        val isRank = item.questionType == "sort"
        val isOral = item.questionType == "oral"

        // Reply text and colour are only rewritten while the group is visible. A hidden group may
        // keep stale text, but the user does not see it.
        holder.binding.optionAndJudgeGroup.isVisible = isSingleChoice || isJudge
        if (isSingleChoice || isJudge) {
            holder.binding.answerText.text = item.answerText
            holder.binding.replyText.apply {
                text = item.replyText
                setTextColor(resultColor(item.isCorrect))
            }
        }

        // Match and sort share one view, so it is shown for both. Each branch below sets its own
        // verdict text.
        holder.binding.matchOrRankResult.isVisible = isMatch || isRank
        if (isMatch) {
            holder.binding.matchOrRankResult.text = matchResultText(item.isCorrect)
            holder.binding.matchOrRankResult.setTextColor(resultColor(item.isCorrect))
        }
        if (isRank) {
            holder.binding.matchOrRankResult.text = rankResultText(item.isCorrect)
            holder.binding.matchOrRankResult.setTextColor(resultColor(item.isCorrect))
        }

        holder.binding.oralGroup.isVisible = isOral
        if (isOral) {
            holder.binding.oralResult.apply {
                text = item.replyScore
                setTextColor(resultColor(item.isCorrect))
            }
        }

        // An empty explanation hides the whole group. The text is still assigned, so a recycled
        // row clears its old explanation.
        holder.binding.explainGroup.isVisible = item.explainText.isNotEmpty()
        holder.binding.explainText.text = item.explainText

        var replyCountAssigned = false
        var replyCorrectAssigned = false
        val spanUtils = SpanUtils.with(holder.binding.practiceInd)
        // The resource text is split on the literal "%s". For example, "Done %s times, %s correct"
        // gives three pieces. The count goes after piece 0 and the percent after piece 1, both in
        // body size. If there are fewer than two placeholders, the later values are dropped.
        val messageArr = getFormattedString(R.string.exam_report_practice_ind).split("%s")
        var currentIdx = 0
        for (message in messageArr) {
            spanUtils.append(message)
                .setFontSize(UxResources.textSizeBody14.toInt())
                .setForegroundColor(UxResources.textColorCaptionLight)

            // Only the count uses the highlight colour. The percent keeps the caption colour of
            // the surrounding text.
            if (currentIdx == 0 && !replyCountAssigned) {
                spanUtils.append(item.replyCount.toString())
                    .setFontSize(UxResources.textSizeBody14.toInt())
                    .setForegroundColor(UxResources.textColorHighlight)
                replyCountAssigned = true
            }
            if (currentIdx == 1 && !replyCorrectAssigned) {
                spanUtils.append(item.replyCorrectPercent)
                    .setFontSize(UxResources.textSizeBody14.toInt())
                    .setForegroundColor(UxResources.textColorCaptionLight)
                replyCorrectAssigned = true
            }
            currentIdx++
        }
        // create() applies the built spans to practiceInd; without it the text view keeps its old
        // content.
        spanUtils.create()
    }

    /**
     * "single" and any unknown type both fall to the option label.
     */
    private fun practiceTypeLabel(questionType: String): String {
        return when (questionType) {
            "judge" -> R.string.exam_report_practice_type_judge.getStringResource()
            "oral" -> R.string.exam_report_practice_type_oral.getStringResource()
            "match" -> R.string.exam_report_practice_type_match.getStringResource()
            "sort" -> R.string.exam_report_practice_type_rank.getStringResource()
            else -> R.string.exam_report_practice_type_option.getStringResource()
        }
    }

    /**
     * A correct answer uses a fixed literal colour. Anything else uses the theme's secondary
     * colour, so wrong and ungraded results look alike.
     */
    private fun resultColor(isCorrect: Boolean): Int {
        return if (isCorrect) Color.parseColor("#19BE9D") else UxResources.colorSecondary
    }


    /**
     * Looks up the match verdict string fresh each time a row is bound.
     */
    private fun matchResultText(isCorrect: Boolean): String {
        return if (isCorrect) getFormattedString(R.string.exam_report_match_result_correct)
        else getFormattedString(R.string.exam_report_match_result_error)
    }

    /**
     * Same pattern as matchResultText, but uses the sort strings.
     */
    private fun rankResultText(isCorrect: Boolean): String {
        return if (isCorrect) getFormattedString(R.string.exam_report_rank_result_correct)
        else getFormattedString(R.string.exam_report_rank_result_error)
    }
}
