/*
 * Shows a study calendar covering the last twelve months and the current one, filled from the view
 * model. The month's data marks studied days and fills the totals and challenge cards; the chosen
 * day's data fills the day card. Scrolling to a month asks for that month, and tapping a day of
 * the shown month selects it and asks for that day. Cell marks come from studiedDays and
 * selectedDate, so each change to either is followed by notifyCalendarChanged to rebind the cells.
 */
package com.cyvarix.taoliapp.wordbook.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookTaskCalendarActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordTaskDailyEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.ixrotor.library.mvvm.base.activity.BaseVmVbActivity
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * The word book's study calendar (opened from the calendar button of the word book page): a month
 * of days, the month's totals, the chosen day's new and reviewed words, and the current challenge.
 */
class WordbookTaskCalendarActivity :
    BaseVmVbActivity<WordbookTaskCalendarViewModel, WordbookTaskCalendarActivityBinding>() {

    /**
     * Dates held as year-month-day text so they compare with LocalDate.toString() in
     * DayContainer.bind.
     */
    private var studiedDays: Set<String> = emptySet()
    /**
     * Starts at today; only a tap on a day cell changes it.
     */
    private var selectedDate: LocalDate = LocalDate.now()

    override fun initViews(savedInstanceState: Bundle?) {
        binding.inTlwlTopToolbar.setNavigationOnClickListener { finish() }
        binding.inTlwlTopToolbar.title = getString(R.string.wordbook_study_days)
        binding.calendar.dayViewResource = R.layout.wordbook_calendar_day
        binding.calendar.dayBinder = object : MonthDayBinder<DayContainer> {
            override fun create(view: View) = DayContainer(view)
            override fun bind(container: DayContainer, data: CalendarDay) = container.bind(data)
        }
        // The label uses the yyyy-MM form, and the request names the month by its first day.
        binding.calendar.monthScrollListener = { month ->
            binding.tvMonth.text = month.yearMonth.format(DateTimeFormatter.ofPattern("yyyy-MM"))
            mViewModel.showDate(month.yearMonth.atDay(1))
        }
        val now = YearMonth.now()
        // Thirteen months in range, from twelve months back to the current month, with weeks
        // starting on Sunday.
        binding.calendar.setup(now.minusMonths(12), now, DayOfWeek.SUNDAY)
        binding.calendar.scrollToMonth(now)
    }

    override fun initEvents() = Unit

    override fun initDatas() {
        // The month request without a date uses the view model's default; the day request uses
        // today unless a cell was tapped.
        mViewModel.showDate()
        mViewModel.selectDate(selectedDate)
    }

    override fun processEvents() {
        mViewModel.dayLiveData.observe(this) { renderMonth(it) }
        mViewModel.selectedDayLiveData.observe(this) { renderDay(it) }
        mViewModel.errorLiveData.observe(this) { showToast(it) }
    }

    /**
     * A retry sends both the month and the day request again.
     */
    override fun retryRequest() = initDatas()

    private fun renderMonth(entity: WordTaskDailyEntity) {
        // A day counts as studied when either its new words or its review are complete; only the
        // first ten characters of dayCode are kept, and they must be in year-month-day form to
        // match a cell.
        studiedDays = entity.calendarData.filter { it.completeWords || it.completeReview }
            .map { it.dayCode.take(10) }.toSet()
        // Rebinding every cell is what shows the new studied marks.
        binding.calendar.notifyCalendarChanged()
        with(binding.llStatics) {
            tvTitle.text = getString(R.string.wordbook_study_days)
            tvValue1.text = entity.totalStudyDay.toString()
            tvLabel1.text = getString(R.string.wordbook_study_days)
            tvValue2.text = entity.totalLearn.toString()
            tvLabel2.text = getString(R.string.wordbook_report_total_words)
            // Integer division drops the remainder, so 150 becomes 2 under the minutes label.
            tvValue3.text = (entity.totalDuration / 60).toString()
            tvLabel3.text = getString(R.string.wordbook_report_total_study_time_min)
        }
        val task = entity.currentTask
        // With no task both cards hide; otherwise exactly one shows: progress when joined, the
        // entry when not.
        binding.llTaskProgress.root.isVisible = task != null && task.isJoin
        binding.llTaskEntry.root.isVisible = task != null && !task.isJoin
        if (task != null) {
            binding.llTaskProgress.tvTitle.text = getFormattedString(R.string.wordbook_task_name, task.punchDays)
            binding.llTaskProgress.tvProgress.text = "${task.currentPunchDays}/${task.punchDays}"
            // The bar's max is the challenge length, so with punchDays 7 and currentPunchDays 3 it
            // shows three of seven.
            binding.llTaskProgress.bottomPb.max = task.punchDays
            binding.llTaskProgress.bottomPb.progress = task.currentPunchDays
            binding.llTaskEntry.tvChallengeTitle.text = getFormattedString(R.string.wordbook_task_name, task.punchDays)
        }
    }

    private fun renderDay(entity: WordTaskDailyEntity) {
        with(binding.llDayStatics) {
            // The title is the date selected when this renders, not a date read from the entity.
            tvTitle.text = selectedDate.toString()
            tvValue1.text = "${entity.dayLear}/${entity.dayLearWordsGoals}"
            tvLabel1.text = getString(R.string.wordbook_report_daynew)
            tvValue2.text = "${entity.dayReview}/${entity.dayReviewWordsGoals}"
            tvLabel2.text = getString(R.string.wordbook_report_dayreview)
            // The day card uses only two of its three slots.
            ll3.isVisible = false
        }
    }

    inner class DayContainer(view: View) : ViewContainer(view) {
        /**
         * requireViewById throws if the day layout lacks this view.
         */
        private val dayText: TextView = view.requireViewById(R.id.tv_calendar_day)
        /**
         * Null until the first bind, so a tap before that does nothing.
         */
        private var day: CalendarDay? = null

        init {
            view.setOnClickListener {
                // Only dates of the shown month respond; padding days from neighbouring months are
                // ignored.
                val date = day?.takeIf { it.position == DayPosition.MonthDate }?.date ?: return@setOnClickListener
                selectedDate = date
                mViewModel.selectDate(date)
                // Rebinds the cells so the selected mark moves from the old cell to the new one.
                binding.calendar.notifyCalendarChanged()
            }
        }

        fun bind(data: CalendarDay) {
            day = data
            dayText.text = data.date.dayOfMonth.toString()
            // Padding days keep their cell but hide the number.
            dayText.isVisible = data.position == DayPosition.MonthDate
            dayText.isSelected = data.date == selectedDate
            // Activated marks a studied day; it is separate from selected, so one cell can show
            // both.
            dayText.isActivated = data.date.toString() in studiedDays
        }
    }

    companion object {
        fun start(context: Context) {
            // Opens with no extras; the screen reads no launch arguments.
            context.startActivity(Intent(context, WordbookTaskCalendarActivity::class.java))
        }
    }
}
