/*
 * Robolectric test of the word book's study-days calendar. It scripts the book detail, the month
 * record and the day record on the test backend. It then opens WordbookMainActivity, taps its
 * calendar button, and builds WordbookTaskCalendarActivity from the started intent. It checks the
 * laid-out texts, the activated and selected day cells, and the request bodies. Because the month
 * data loads asynchronously, the checks poll, laying the screen out again on each try.
 */
package com.cyvarix.taoliapp.wordbook

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.ok
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.wordbook.main.WordbookMainActivity
import com.cyvarix.taoliapp.wordbook.main.WordbookTaskCalendarActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The word book's study-days calendar, opened by the calendar button of the word book page: the month's studied days
 * marked, the month's totals and today's words shown, the challenge's progress; a tapped day asks for that day's words.
 */
@RunWith(RobolectricTestRunner::class)
class WordbookCalendarTest {

    /**
     * A new backend for each test instance, closed in tearDown.
     */
    private val server = StartTestSupport.backend()

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    /**
     * Measures and lays out the tree at 1080x1920 before reading texts, so the collected texts
     * reflect the current state of the screen.
     */
    private fun View.laidOutTexts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return visibleTexts(this)
    }

    /**
     * Collects the shown day cells (tv_calendar_day) in tree order; a hidden view cuts off its
     * whole subtree.
     */
    private fun View.dayViews(): List<TextView> = when {
        !isShown -> emptyList()
        id == R.id.tv_calendar_day -> listOf(this as TextView)
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).dayViews() }
        else -> emptyList()
    }

    @Test
    fun theCalendarMarksTheStudiedDaysAndATappedDayShowsItsWords() {
        val today = LocalDate.now()
        // A second day in the same month, never today: for the 15th it is the 1st, and for the 1st
        // it is the 2nd.
        val other = if (today.dayOfMonth == 1) today.plusDays(1) else today.withDayOfMonth(1)
        server.answer("GET", "/course/app-api/v1/books/detail", ok("""{"id":"b1","title":"HSK 1 words","wordCount":150}"""))
        // Today has completeWords true; the other day is false for both words and review.
        server.answer("POST", "/course/app-api/v1/books-punch/challengeRecord", ok("""{"totalStudyDay":5,"totalLearn":120,
            "totalDuration":1800,"calendarData":[{"dayCode":"$today 00:00:00","completeWords":true},
            {"dayCode":"$other 00:00:00","completeWords":false,"completeReview":false}],
            "currentTask":{"punchDays":7,"currentPunchDays":3,"isJoin":true}}"""))
        // 12 of 30 new words and 4 of 20 reviews appear on the day card as "12/30" and "4/20".
        server.answer("POST", "/course/app-api/v1/books-punch/challengeRecordByDay", ok("""{"dayLear":12,"dayLearWordsGoals":30,
            "dayReview":4,"dayReviewWordsGoals":20}"""))

        val intent = Intent(app, WordbookMainActivity::class.java).putExtra("book_id", "b1").putExtra("from", "home_entry")
        // The main activity's window is given focus as part of its setup.
        val main = Robolectric.buildActivity(WordbookMainActivity::class.java, intent).setup().windowFocusChanged(true).get()
        main.findViewById<View>(R.id.wbCalendar)!!.performClick()
        // Builds the calendar from the intent that the calendar button started.
        val calendar = Robolectric.buildActivity(WordbookTaskCalendarActivity::class.java,
            StartTestSupport.started(WordbookTaskCalendarActivity::class.java)).setup().get()
        val screen = calendar.window.decorView

        val month = today.format(DateTimeFormatter.ofPattern("yyyy-MM"))
        // "30" sits beside the minutes label for totalDuration 1800 (1800 / 60 = 30). "3/7" is
        // currentPunchDays over punchDays.
        val shown = listOf(month, "12/30", app.getString(R.string.wordbook_report_daynew), "4/20", app.getString(R.string.wordbook_report_dayreview),
            app.getString(R.string.wordbook_study_days), "5", app.getString(R.string.wordbook_study_days), "120",
            app.getString(R.string.wordbook_report_total_words), "30", app.getString(R.string.wordbook_report_total_study_time_min),
            app.getString(R.string.wordbook_task_name, "7"), "3/7")
        var texts = emptyList<String>()
        // Keeps the last texts read, so a failure message shows what was on screen.
        val allShown = waitUntil {
            texts = screen.laidOutTexts()
            texts.containsAll(shown) && screen.dayViews().any { it.isActivated }
        }
        assertTrue(texts.toString(), allShown)
        // the day card: the chosen day, its new and reviewed words; its third figure is hidden
        assertEquals(today.toString(), calendar.findViewById<View>(R.id.ll_day_statics)!!.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // tv_value_3 is hidden, not just empty.
        assertFalse(calendar.findViewById<View>(R.id.ll_day_statics)!!.findViewById<View>(R.id.tv_value_3)!!.isShown)
        // the month as the app asks for it (its own clock time today), and the days it marks
        val asked = JSONObject(server.last("/course/app-api/v1/books-punch/challengeRecord")!!.body).getString("yearmonth")
        assertTrue(asked, asked.startsWith("$today "))
        val days = screen.dayViews()
        // Only today is activated, although the other day is also in calendarData, with
        // completeWords false.
        assertEquals(listOf(today.dayOfMonth.toString()), days.filter { it.isActivated }.map { it.text.toString() })
        // Today starts as the selected day.
        assertEquals(listOf(today.dayOfMonth.toString()), days.filter { it.isSelected }.map { it.text.toString() })

        (days.first { it.text.toString() == other.dayOfMonth.toString() }.parent as View).performClick()
        // The tapped day's request carries its date with the time 00:00:00.
        assertTrue(waitUntil {
            server.requests().any { it.path == "/course/app-api/v1/books-punch/challengeRecordByDay" &&
                JSONObject(it.body).getString("time") == "$other 00:00:00" }
        })
        // Lays out again on each poll, then expects the day card's title and the single selected
        // cell to have moved to the tapped day.
        assertTrue(waitUntil {
            screen.laidOutTexts()
            calendar.findViewById<View>(R.id.ll_day_statics)!!.findViewById<TextView>(R.id.tv_title)!!.text.toString() == other.toString() &&
                screen.dayViews().single { it.isSelected }.text.toString() == other.dayOfMonth.toString()
        })
    }
}
