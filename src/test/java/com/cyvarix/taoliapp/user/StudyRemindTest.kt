/*
 * Exercises RemindViewModel directly, with no activity, against the backend rule's fake server.
 * Day clicks toggle selection: clicking every day from index 2 on and then Monday leaves only day
 * 7, and clicking days[0] after that leaves the list unchanged. ResetEvent then saves. The test
 * polls the model's effect, idling the main looper each time, until the save effect arrives or
 * five seconds pass, and then reads the last request to the save path.
 */
package com.cyvarix.taoliapp.user

import android.app.Application
import com.cyvarix.taoliapp.StartTestSupport
import android.os.Looper
import com.cyvarix.taoliapp.user.remind.RemindEffect
import com.cyvarix.taoliapp.user.remind.RemindEvent
import com.cyvarix.taoliapp.user.remind.RemindViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Study reminder: the user picks the days and the time, the last selected day can't be unselected, and saving
 * sends the time and the chosen days.
 */
@RunWith(RobolectricTestRunner::class)
class StudyRemindTest {

    @get:Rule
    val backend = StartTestSupport.Backend()
    /**
     * A getter so the server is read after the rule has started it, not when the test instance is
     * constructed.
     */
    private val server get() = backend.server

    @Test
    fun theChosenDaysAndTimeAreSavedAndOneDayAlwaysStays() {
        server.answer("POST", "/member/app-api/v1/setting/learn-remind", """{"code":"200","msg":"","data":true}""")
        val model = RemindViewModel()
        model.state.days.drop(2).forEach { model.process(RemindEvent.DayClickedEvent(it)) }
        val monday = model.state.days[1]
        model.process(RemindEvent.DayClickedEvent(monday))
        // Clicking Monday after the others leaves day 7 as the only selected day.
        assertEquals(listOf(7), model.state.selectedDayNums)
        model.process(RemindEvent.DayClickedEvent(model.state.days[0]))
        // The click on days[0] is refused, so the single remaining day stays selected.
        assertEquals(listOf(7), model.state.selectedDayNums)

        model.process(RemindEvent.RemindHourUpdatedEvent("20"))
        model.process(RemindEvent.RemindMinUpdatedEvent("30"))
        model.process(RemindEvent.ResetEvent)
        val end = System.currentTimeMillis() + 5000
        // runCatching covers a read of effect that throws before any effect has been set; each
        // pass sleeps 10 ms and idles the main looper so posted results are delivered.
        while (runCatching { model.effect }.getOrNull() !is RemindEffect.RemindSaveEffect && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val sent = JSONObject(server.last("/member/app-api/v1/setting/learn-remind")!!.body)
        assertEquals("20:30:00", sent.getString("remindTime"))
        assertEquals(1, sent.getInt("onOff"))
        assertEquals("[7]", sent.getJSONArray("weeks").toString())
        // The effect carries the same day list as the request body's weeks.
        assertEquals(listOf(7), (model.effect as RemindEffect.RemindSaveEffect).weeklyDays)
    }
}
