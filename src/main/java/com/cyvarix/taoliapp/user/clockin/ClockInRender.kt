/*
 * Renders the clock-in month calendar and a year-month picker. setupMonthCalendar resolves today's
 * date, loads the cell drawables, hands them with the date-to-state map to ClockInRenderDayBinder,
 * then sets up the CalendarView and scrolls it to the current month. The binder paints each day
 * cell from the state code stored for that date in dateMap. showMonthPicker turns YearMonth values
 * into option strings, shows an OptionPicker at the chosen index and restyles its buttons after
 * showing it. parseDate is shared for "yyyy-MM-dd" strings.
 */
package com.cyvarix.taoliapp.user.clockin

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.CalendarView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CalendarDayLayoutBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * 打卡页面渲染工具类 - 处理日历渲染、日期解析和相关显示逻辑
 */
object ClockInRender {
    // 状态常量
    const val SINGLE_STATE = 0
    /**
     * Together with SINGLE_STATE these are the values expected in dateMap; bind chooses a cell's
     * backgrounds by them, and a missing or other value leaves the cell without any.
     */
    const val START_STATE = 1
    const val END_STATE = 2
    const val MIDDLE_STATE = 3

    const val DEFAULT_TIME = "10:00:00"

    val weekDays = arrayOf(1, 2, 3, 4, 5, 6, 7).toList()

    /**
     * 解析日期字符串
     */
    fun parseDate(str: String): LocalDate {
        // The two-letter MM and dd fields need two digits each, so a single-digit month or day, or
        // any other layout, throws DateTimeParseException.
        return LocalDate.parse(str, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    /**
     * 设置月历视图
     */
    fun setupMonthCalendar(
        calendar: CalendarView,
        dateMap: Map<LocalDate, Int>,
        startMonth: YearMonth,
        endMonth: YearMonth,
        currentMonth: YearMonth,
        daysOfWeek: List<DayOfWeek>,
        todayStr: String
    ) {
        // A blank string falls back to the device's current date; anything else must match the
        // parseDate pattern or the whole setup throws.
        val today = if (todayStr.isBlank()) {
            LocalDate.now()
        } else {
            parseDate(todayStr)
        }

        // Level 5000 is the middle of Drawable's 0–10000 level range, which only affects
        // level-aware drawables; these two end up as the binder's bgStart and bgEnd strip
        // backgrounds.
        val singleSelected = ResourceUtils.getDrawable(R.drawable.calendar_bg_start).apply { level = 5000 }
        val startSelected = ResourceUtils.getDrawable(R.drawable.calendar_bg_end).apply { level = 5000 }
        val middleStart = ResourceUtils.getDrawable(R.drawable.calendar_bg_middle)
        val middleLeft = ResourceUtils.getDrawable(R.drawable.calendar_mid_left)
        val middleRight = ResourceUtils.getDrawable(R.drawable.calendar_mid_right)
        val bgSingleSelected = ResourceUtils.getDrawable(R.drawable.calendar_single_selected)
        val bgStartSelected = ResourceUtils.getDrawable(R.drawable.calendar_start_selected)

        // The arguments map by position, not by name: bgSingleSelected becomes singleSelected,
        // bgStartSelected becomes startSelected, singleSelected becomes bgStart and startSelected
        // becomes bgEnd.
        calendar.dayBinder =
            ClockInRenderDayBinder(
                today,
                dateMap,
                bgSingleSelected,
                bgStartSelected,
                singleSelected,
                startSelected,
                middleLeft,
                middleRight,
                middleStart
            )
        // The first element of daysOfWeek sets the week's first column, so an empty list throws
        // NoSuchElementException; setup runs before scrollToMonth so that the month range exists
        // to scroll within.
        calendar.setup(startMonth, endMonth, daysOfWeek.first())
        calendar.scrollToMonth(currentMonth)
    }

    /**
     * 显示年月选择器
     */
    fun showMonthPicker(
        activity: Activity,
        yearMonths: List<YearMonth>,
        selectedIndex: Int,
        onOptionPickedListener: OnOptionPickedListener
    ) {
        // Each month becomes "yyyy-MM" with the hyphen swapped for a run of spaces, so year and
        // month show as two separated columns inside one option string.
        val formatMonths = yearMonths.map {
            DateTimeFormatter.ofPattern("yyyy-MM").format(it).replace("-", "                        ")
        }
        val picker = OptionPicker(activity)
        // The picker is 32dp narrower than the value returned by ScreenUtils.getScreenWidth().
        picker.setWidth(SizeUtils.px2dp((ScreenUtils.getScreenWidth() - dpToPx(32)).toFloat()))
        picker.setData(formatMonths)
        picker.setOnOptionPickedListener(onOptionPickedListener)
        picker.setDefaultPosition(selectedIndex)
        picker.show()

        picker.okView.apply {
            setTextColor(Color.parseColor("#1A1A32"))
            textSize = 14f
            setText(R.string.confirm.getStringResource())
        }

        picker.cancelView.apply {
            setTextColor(Color.parseColor("#91A0B6"))
            textSize = 14f
            setText(R.string.cancel.getStringResource())
        }

        picker.topLineView.isVisible = false
    }

    /**
     * 日历渲染绑定器
     */
    class ClockInRenderDayBinder(
        private val today: LocalDate,
        private val dateMap: Map<LocalDate, Int>,
        private val singleSelected: Drawable,
        private val startSelected: Drawable,
        private val bgStart: Drawable,
        private val bgEnd: Drawable,
        private val midLeft: Drawable,
        private val midRight: Drawable,
        private val bgMiddle: Drawable
    ) : MonthDayBinder<DayViewContainer> {

        override fun create(view: View) = DayViewContainer(view)

        /**
         * Day views are recycled, so every path below sets the visibility of each view it uses
         * rather than relying on earlier state.
         */
        override fun bind(container: DayViewContainer, data: CalendarDay) {
            container.day = data
            val tvDay = container.binding.tvDay
            val roundBg = container.binding.roundBg
            val continuousBg = container.binding.continuousBg
            val viewRedHot = container.binding.viewRedHot
            val curDate = data.date

            // Dates from neighbouring months are blanked completely and skip the state lookup.
            if (data.position != DayPosition.MonthDate) {
                tvDay.text = null
                roundBg.isVisible = false
                continuousBg.isVisible = false
                viewRedHot.isVisible = false
                return
            }

            tvDay.text = data.date.dayOfMonth.toString()
            // The colour is reset to dark on each bind because START and END switch it to white.
            tvDay.setTextColor(Color.parseColor("#1A1A32"))
            viewRedHot.isVisible = (curDate == today)

            // 渲染状态
            when (dateMap[curDate]) {
                // dateMap returns null for unmarked dates, which falls to the else branch.
                SINGLE_STATE -> {
                    roundBg.isVisible = true
                    roundBg.background = singleSelected
                    continuousBg.isVisible = false
                }

                // START and END show continuousBg with their own end background.
                START_STATE -> {
                    roundBg.isVisible = true
                    roundBg.background = startSelected
                    continuousBg.isVisible = true
                    continuousBg.background = bgStart
                    tvDay.setTextColor(Color.WHITE)
                }

                END_STATE -> {
                    roundBg.isVisible = true
                    roundBg.background = startSelected
                    continuousBg.isVisible = true
                    continuousBg.background = bgEnd
                    tvDay.setTextColor(Color.WHITE)
                }

                MIDDLE_STATE -> {
                    roundBg.isVisible = false
                    continuousBg.isVisible = true
                    // Sunday takes midLeft and Saturday midRight, so a run crossing those weekdays
                    // gets end pieces there, while every other middle day gets bgMiddle.
                    val isSunday = curDate.dayOfWeek == DayOfWeek.SUNDAY
                    val isSaturday = curDate.dayOfWeek == DayOfWeek.SATURDAY
                    if (isSunday) {
                        continuousBg.background = midLeft
                    } else if (isSaturday) {
                        continuousBg.background = midRight
                    } else {
                        continuousBg.background = bgMiddle
                    }
                }

                else -> {
                    // The text keeps the dark colour set above.
                    roundBg.isVisible = false
                    continuousBg.isVisible = false
                }
            }
        }
    }

    /**
     * 日历日期视图容器
     */
    class DayViewContainer(view: View) : ViewContainer(view) {

        /**
         * The binding is created once per container and reused on every bind.
         */
        val binding = CalendarDayLayoutBinding.bind(view)
        /**
         * Assigned on each bind; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var day: CalendarDay
    }
}
