/*
 * Builds display data for the reminder screen: the seven weekday entries, the hour and minute
 * picker options, and localized labels for repeat count and repeat days. Labels are looked up
 * through getStringResource on every call rather than cached. Weekdays are numbered Monday 1
 * through Sunday 7, and getWeekDays lists Sunday first. describeRepeatDays maps those same numbers
 * back to day names and checks them against their sum.
 */
package com.cyvarix.taoliapp.user.remind

import app.device.I18nExporter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.StudyRemindDayEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource

object RemindRender {
    // 获取一星期的星期天至星期六
    fun getWeekDays() = listOf(
        StudyRemindDayEntity(
            R.string.clock_in_remind_su.getStringResource(),
            R.string.clock_in_remind_su_abbr.getStringResource(),
            7,
            isSelected = true
        ),
        StudyRemindDayEntity(
            R.string.clock_in_remind_mo.getStringResource(),
            R.string.clock_in_remind_mo_abbr.getStringResource(),
            1,
            isSelected = true
        ),
        StudyRemindDayEntity(
            R.string.clock_in_remind_tu.getStringResource(),
            R.string.clock_in_remind_tu_abbr.getStringResource(),
            2,
            isSelected = true
        ),
        StudyRemindDayEntity(
            R.string.clock_in_remind_we.getStringResource(),
            R.string.clock_in_remind_we_abbr.getStringResource(),
            3,
            isSelected = true
        ),
        StudyRemindDayEntity(
            R.string.clock_in_remind_th.getStringResource(),
            R.string.clock_in_remind_th_abbr.getStringResource(),
            4,
            isSelected = true
        ),
        StudyRemindDayEntity(
            R.string.clock_in_remind_fr.getStringResource(),
            R.string.clock_in_remind_fr_abbr.getStringResource(),
            5,
            isSelected = true
        ),
        StudyRemindDayEntity(
            R.string.clock_in_remind_sa.getStringResource(),
            R.string.clock_in_remind_sa_abbr.getStringResource(),
            6,
            isSelected = true
        )
    )

    // 获取一天中的小时选项
    fun getHourOptions() = mutableListOf<String>().apply {
        // There are 24 entries, from "00" to "23".
        for (i in 0..23) {
            // Pads single digits with a zero, so i=7 gives "07" and i=15 stays "15".
            add("${if (i < 10) "0" else ""}$i")
        }
    }.toList()

    // 获取一小时中的分钟选项
    fun getMinuteOptions() = listOf("00", "15", "30", "45")

    // 重复提醒次数格式化
    fun formatRepeatLabel(count: Int): String {
        // Only a count of exactly 0 uses the once-only label. Any other count, negative ones
        // included, is formatted into the suffix string.
        return if (count == 0) R.string.settings_remind_only_once.getStringResource() else getFormattedString(
            R.string.study_duration_suffix, count
        )
    }

    // 获取每周或者每日提醒的状态
    fun describeRepeatDays(days: List<Int>?, includeTime: Boolean): String {
        // A null or empty list is read as every day, not as no day.
        if (days.isNullOrEmpty()) {
            return if (includeTime) R.string.clock_in_remind_everyday_at.getStringResource()
            else R.string.clock_in_remind_everyday.getStringResource()
        }

        val builder = StringBuilder()
        // 1 到 7 之和为 28，减到 0 即表示每天都已选中
        var remain = 28

        // Labels follow the order of the input list, not weekday order.
        days.forEach { day ->
            remain -= day

            val dayLabel = when (day) {
                1 -> R.string.clock_in_remind_mo.getStringResource()
                2 -> R.string.clock_in_remind_tu.getStringResource()
                3 -> R.string.clock_in_remind_we.getStringResource()
                4 -> R.string.clock_in_remind_th.getStringResource()
                5 -> R.string.clock_in_remind_fr.getStringResource()
                6 -> R.string.clock_in_remind_sa.getStringResource()
                7 -> R.string.clock_in_remind_su.getStringResource()
                else -> {
                    // A number outside 1..7 is added back and gets no label, so it leaves the
                    // total unchanged.
                    remain += day
                    ""
                }
            }

            if (dayLabel.isNotEmpty()) {
                // The separator goes only between labels. It is "、" when
                // I18nExporter.isFlagEnabled() returns true, and ", " otherwise.
                if (builder.isNotEmpty()) builder.append(if (I18nExporter.isFlagEnabled()) "、" else ", ")
                builder.append(dayLabel)
            }
        }

        // For example, [1,2,3,4,5,6,7] leaves 28-28=0, which gives the every-day label. [1,3]
        // leaves 24, which returns the Monday and Wednesday labels joined by the separator.
        return if (remain == 0) {
            if (includeTime) R.string.clock_in_remind_everyday_at.getStringResource()
            else R.string.clock_in_remind_everyday.getStringResource()
        } else builder.toString()
    }
}
