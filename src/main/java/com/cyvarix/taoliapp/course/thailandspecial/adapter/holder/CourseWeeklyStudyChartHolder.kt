/*
 * Renders one weekly-statistics card: overall totals and accuracy, a bar chart of per-subject
 * correct rates, and a table with a header row plus one row per subject. bind first turns the
 * statistics into a fixed four-entry subject list (oral, hear, read, write) through
 * getQuestionSubjectList. It then passes that same list and its display names to both the chart
 * and the table, so their order matches. The table is rebuilt on every bind, and each row's
 * margins, divider and background are chosen by its position. Missing counts and rates are shown
 * as zero.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.WeeklyStudyChartWrap
import com.cyvarix.taoliapp.databinding.ItemCourseWeeklyStudyChartBinding
import com.cyvarix.taoliapp.databinding.LayoutCourseWeeklyStudyTableBinding
import com.cyvarix.taoliapp.feat.domain.entity.QuestionSubject
import com.cyvarix.taoliapp.fx.common.util.DensityUtil

import app.strings.StringResources

import java.util.Locale

/**
 * ViewHolder whose views all come from the inflated item binding; create it through from so the
 * layout is inflated against the parent but not attached.
 */
class CourseWeeklyStudyChartHolder(
    private val binding: ItemCourseWeeklyStudyChartBinding
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(bean: WeeklyStudyChartWrap) {
        binding.chartTitleTv.text = StringResources.get(R.string.correct_rate_answering_questions)
        binding.totalDescTv.text = StringResources.get(R.string.make_total_questions)
        binding.correctDescTv.text = StringResources.get(R.string.correct_number_questions)
        binding.accuracyDescTv.text = StringResources.get(R.string.accuracy_rate)

        val statistics = bean.questionStatistics
        // Null statistics or a null field fall back to 0, so an empty week still shows "0" rather
        // than blank text.
        val totalQuestionCount = statistics?.totalQuestionCount ?: 0
        binding.totalTv.text = "$totalQuestionCount"

        val correctCount = bean.questionStatistics?.correctCount ?: 0
        binding.correctTv.text = "$correctCount"

        val correctRate = bean.questionStatistics?.correctRate ?: 0.00
        // Rates at or below zero print as "0"; others go through format, so 85.0 becomes "85" and
        // 85.456 becomes "85.46", with the percent sign in its own view.
        val text = if (correctRate <= 0.00) "0" else format(correctRate, 2)
        binding.accuracyTv.text = text
        binding.accuracyPercentSignTv.text = "%"

        val statisticsData = bean.questionStatistics?.data
        // The subject list always has four entries here, whether or not the server sent data, so
        // the chart and table always show four subjects; the names list is built from it in the
        // same order.
        val questionSubjectList = getQuestionSubjectList(statisticsData)
        val list = questionSubjectList.map { it.subjectName ?: "" }
        handleCustomBarChart(questionSubjectList, list)

        handleTableList(questionSubjectList, list)
    }

    /**
     * Rebuilds the table: row 0 is the header and rows 1..list.size take the title and subject at
     * index i - 1, so with four subjects five rows are added.
     */
    private fun handleTableList(
        questionSubjectList: List<QuestionSubject>?,
        list: List<String>
    ) {
        val modular = list
        val questionSubjects = questionSubjectList

        // Clearing first keeps a recycled holder from stacking a second table under the old one on
        // rebind.
        binding.tableLl.removeAllViews()
        // Row 0 is the header; data rows start at 1
        for (i in 0..list.size) {
            // At i = 0, getOrNull(-1) returns null, so the header row gets no title or subject.
            val title = modular.getOrNull(i - 1)
            val questionSubject: QuestionSubject? = if (questionSubjects != null) {
                questionSubjects.getOrNull(i - 1)
            } else {
                null
            }
            // Each row gets a 1dp inset on both sides; only the first row adds it on top and only
            // the last on the bottom, so the rows join into one bordered block.
            val marginSizeInDp = 1
            val view = LayoutInflater.from(binding.tableLl.context)
                .inflate(R.layout.layout_course_weekly_study_table, binding.tableLl, false)
            val itemTableBinding = LayoutCourseWeeklyStudyTableBinding.bind(view)
            (itemTableBinding.itemTableRootCl.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                if (i == 0) {
                    setMargins(
                        DensityUtil.dip2px(marginSizeInDp), DensityUtil.dip2px(marginSizeInDp),
                        DensityUtil.dip2px(marginSizeInDp), 0
                    )
                } else if (i == list.size) {
                    setMargins(
                        DensityUtil.dip2px(marginSizeInDp), 0,
                        DensityUtil.dip2px(marginSizeInDp), DensityUtil.dip2px(marginSizeInDp)
                    )
                } else {
                    setMargins(
                        DensityUtil.dip2px(marginSizeInDp), 0,
                        DensityUtil.dip2px(marginSizeInDp), 0
                    )
                }
            }
            // The last row hides its divider line so no line sits below the table.
            itemTableBinding.itemTableLineView.visibility =
                if (i == list.size) View.GONE else View.VISIBLE
            // Background and content both key on the same row index i.
            handleItemTableBackground(itemTableBinding, i)
            handleItemTableContent(itemTableBinding, i, title, questionSubject)
            binding.tableLl.addView(view)
        }
    }

    /**
     * Feeds the chart one correct rate per subject in the same order as the labels, so bar n lines
     * up with name n.
     */
    private fun handleCustomBarChart(
        questionSubjectList: List<QuestionSubject>?,
        list: List<String>
    ) {
        if (questionSubjectList.isNullOrEmpty()) {
            binding.customBarChart.setData(listOf(0.0, 0.0, 0.0, 0.0), list)
        } else {
            // Subjects the server sent no data for keep a null rate, which is charted as 0.
            binding.customBarChart.setData(questionSubjectList.map { it.correctRate ?: 0.00 }, list)
        }
    }

    /**
     * Row 0 writes bold column headings with a blank first cell; any other row writes that
     * subject's figures. The typeface is set explicitly in both branches so the header is bold and
     * data rows are regular.
     */
    private fun handleItemTableContent(
        binding: LayoutCourseWeeklyStudyTableBinding,
        position: Int,
        modularTitle: String?,
        questionSubject: QuestionSubject?
    ) {
        if (position == 0) {
            binding.itemTableOneTv.typeface = Typeface.DEFAULT_BOLD
            binding.itemTableTwoTv.typeface = Typeface.DEFAULT_BOLD
            binding.itemTableThreeTv.typeface = Typeface.DEFAULT_BOLD
            binding.itemTableFiveTv.typeface = Typeface.DEFAULT_BOLD
            binding.itemTableOneTv.text = " "
            binding.itemTableTwoTv.text = StringResources.get(R.string.total_desc)
            binding.itemTableThreeTv.text = StringResources.get(R.string.that_right_desc)
            binding.itemTableFiveTv.text = StringResources.get(R.string.accuracy_rate)
        } else {
            // Null counts print as 0 and a null rate as format(0.0) = "0", so a subject without
            // data reads 0, 0, 0%.
            val totalQuestionCount = questionSubject?.totalQuestionCount ?: 0
            val correctCount = questionSubject?.correctCount ?: 0
            val correctRate = questionSubject?.correctRate ?: 0.00
            handleItemTableText(
                binding,
                modularTitle,
                totalQuestionCount,
                correctCount,
                format(correctRate, 2)
            )
        }
    }

    /**
     * Writes one data row in regular weight; the rate arrives already formatted and only gains a
     * trailing percent sign, so "85.5" shows as "85.5%".
     */
    @SuppressLint("SetTextI18n")
    private fun handleItemTableText(
        binding: LayoutCourseWeeklyStudyTableBinding,
        modularTitle: String?,
        totalQuestionCount: Int,
        correctCount: Int,
        correctCountRate: String
    ) {
        binding.itemTableOneTv.typeface = Typeface.DEFAULT
        binding.itemTableTwoTv.typeface = Typeface.DEFAULT
        binding.itemTableThreeTv.typeface = Typeface.DEFAULT
        binding.itemTableFiveTv.typeface = Typeface.DEFAULT
        binding.itemTableOneTv.text = modularTitle ?: ""
        binding.itemTableTwoTv.text = totalQuestionCount.toString()
        binding.itemTableThreeTv.text = correctCount.toString()
        binding.itemTableFiveTv.text = "$correctCountRate%"
    }

    /**
     * Picks drawables by row index: 0 is the rounded-top header, 1 to 3 are white rows with a
     * shaded first cell, and 4 is the rounded-bottom row. This lines up with the five rows built
     * from the four-subject list; any other index gets the plain middle style.
     */
    private fun handleItemTableBackground(
        binding: LayoutCourseWeeklyStudyTableBinding,
        position: Int
    ) {
        when (position) {
            0 -> {
                binding.itemTableLl.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_f6f7f9_8_top)
                binding.itemTableOneTv.background = null
            }

            1 -> {
                binding.itemTableLl.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_ffffff)
                binding.itemTableOneTv.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_f6f7f9)
            }

            2 -> {
                binding.itemTableLl.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_ffffff)
                binding.itemTableOneTv.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_f6f7f9)
            }

            3 -> {
                binding.itemTableLl.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_ffffff)
                binding.itemTableOneTv.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_f6f7f9)
            }

            // Index 4 is the last row while the subject list has four entries; its bottom-rounded
            // drawables close the table's lower corners.
            4 -> {
                binding.itemTableLl.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_ffffff_8_bottom)
                binding.itemTableOneTv.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_f6f7f9_bottom_left)
            }

            else -> {
                binding.itemTableLl.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_ffffff)
                binding.itemTableOneTv.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_f6f7f9)
            }
        }
    }

    /**
     * Builds the fixed oral, hear, read, write list with localized names and no counts. It then
     * copies total, correct and error counts and the rate from each incoming item onto the entry
     * with the same subject code. Items with a null or empty code, or a code outside these four,
     * are dropped; if two items share a code, the later one's values win. The result always has
     * exactly four entries in this order.
     */
    private fun getQuestionSubjectList(statisticsData: List<QuestionSubject>?): MutableList<QuestionSubject> {
        val questionSubjectList = mutableListOf<QuestionSubject>()
        val oralQuestionSubject = QuestionSubject(
            subjectCode = ORAL,
            subjectName = StringResources.get(R.string.practise_question_subject_option_oral),
        )
        val hearQuestionSubject = QuestionSubject(
            subjectCode = HEAR,
            subjectName = StringResources.get(R.string.evaluate_report_listening),
        )
        val readQuestionSubject = QuestionSubject(
            subjectCode = READ,
            subjectName = StringResources.get(R.string.evaluate_report_reading),
        )
        val writeQuestionSubject = QuestionSubject(
            subjectCode = WRITE,
            subjectName = StringResources.get(R.string.practice_writing),
        )
        questionSubjectList.add(oralQuestionSubject)
        questionSubjectList.add(hearQuestionSubject)
        questionSubjectList.add(readQuestionSubject)
        questionSubjectList.add(writeQuestionSubject)

        if (!statisticsData.isNullOrEmpty()) {
            statisticsData.forEach { qText ->
                val subjectCode = qText.subjectCode
                if (subjectCode.isNullOrEmpty()) return@forEach
                val target = questionSubjectList.firstOrNull { it.subjectCode == subjectCode }
                // Only the four statistics fields are copied; subjectName stays the localized one
                // set above, not the server's.
                target?.apply {
                    totalQuestionCount = qText.totalQuestionCount
                    correctCount = qText.correctCount
                    errorCount = qText.errorCount
                    correctRate = qText.correctRate
                }
            }
        }

        return questionSubjectList
    }

    /**
     * Prints a number with at most digits decimals and no trailing zeros.
     */
    private fun format(value: Double, digits: Int): String {
        // 判断是否为整数，如果为整数返回整数字符串，否则返回小数字符串
        if (value == value.toLong().toDouble()) {
            return value.toLong().toString()
        }
        // Locale.ENGLISH keeps the decimal separator a dot so the trims work: 85.50 trims to
        // "85.5", and 85.999 rounds to "86.00", then trims to "86." and finally "86".
        return String.format(Locale.ENGLISH, "%.${digits}f", value).trimEnd('0').trimEnd('.')
    }

    companion object {
        private const val TAG = "CourseWeeklyStudyChartHolder"

        /**
         * Codes matched against each incoming item's subjectCode; the order these are added in
         * also fixes the row and bar order.
         */
        private const val ORAL = "oral"
        private const val HEAR = "hear"
        private const val READ = "read"
        private const val WRITE = "write"

        /**
         * Inflates the item layout with the parent's layout params without attaching it, as
         * RecyclerView expects.
         */
        fun from(parent: ViewGroup): CourseWeeklyStudyChartHolder {
            val binding = ItemCourseWeeklyStudyChartBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CourseWeeklyStudyChartHolder(binding)
        }
    }
}
