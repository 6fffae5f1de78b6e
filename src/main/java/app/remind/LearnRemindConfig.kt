/*
 * Holds learning-reminder settings: a time string defaulting to "10:00:00" and a list of weekday
 * ints, both read and written through PreferenceDelegate in the remind_file store.
 */
package app.remind

import app.common.PreferenceDelegate

object LearnRemindConfig {
    const val REMIND_FILE_NAME = "remind_file"
    var remindTime by PreferenceDelegate(
        key = "remind_time",
        defaultValue = "10:00:00",
        mmkvId = REMIND_FILE_NAME
    )

    var weeklyDays by PreferenceDelegate(
        key = "weekly_days",
        defaultValue = emptyList<Int>(),
        mmkvId = REMIND_FILE_NAME
    )


}
