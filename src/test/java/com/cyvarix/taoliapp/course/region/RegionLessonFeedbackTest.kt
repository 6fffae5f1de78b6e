/*
 * Drives the region lesson feedback screen under Robolectric, from route to closing. Each test
 * signs a user in, stubs the feedback endpoint and navigates by route. It then builds the activity
 * from the intent the route started, and waits until its single fragment shows the rating bar. The
 * first test checks the form's starting state and layout, fills it, reads back the JSON body the
 * stub recorded, and sees the thanks. The second recreates the activity first, then checks that
 * exactly one form came back and still posts. Both advance the clock and wait for the activity to
 * finish. The router is rebound before each test, and the stub is closed after it.
 */
package com.cyvarix.taoliapp.course.region

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import androidx.fragment.app.DialogFragment
import com.cyvarix.taoliapp.course.region.lesson.feedback.RegionLessonFeedbackActivity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.willy.ratingbar.ScaleRatingBar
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The region lesson's feedback (/app/course/region/lesson/feedback, opened by route from the lesson report's page). */
@RunWith(RobolectricTestRunner::class)
class RegionLessonFeedbackTest {

    /**
     * One stub backend per test instance: it holds the registered answers and records every
     * request, and tearDown closes it.
     */
    private val server = StartTestSupport.backend()
    /**
     * The path the submit posts to; server.last(feedback) gives the latest request recorded on it,
     * or null while there is none.
     */
    private val feedback = "/ai-course/app/ai-course/times/feedback/add"

    /**
     * Runs before each test, so the route built below can resolve to the feedback activity.
     */
    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    @Test
    fun aRatedLessonsFeedbackIsSentThanksShowAndTheScreenCloses() {
        // the route asks for a signed-in user
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // A success reply with empty data; the test needs only a successful post for the thanks
        // and the closing to follow.
        server.answer("POST", feedback, """{"code":"200","msg":"","data":[]}""")
        // The extras carry the lesson's ids and positions; course_id c7, unit_id u8, unit_index 2
        // and lesson_id t5 come back in the posted body as courseId, unitId, unitSort and timesId.
        ARouter.getInstance().build("/app/course/region/lesson/feedback").withString("course_id", "c7")
            .withString("unit_id", "u8").withInt("unit_index", 2).withString("lesson_id", "t5").withInt("lesson_index", 3)
            .navigation()
        var intent: Intent? = null
        // Under Robolectric, navigation only queues the started intent; the poll takes it from
        // nextStartedActivity and keeps it.
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(RegionLessonFeedbackActivity::class.java.name, intent!!.component!!.className)
        // Built from the captured intent so the extras reach the activity; setup() takes it
        // through create, start and resume.
        val activity: FragmentActivity = Robolectric.buildActivity(RegionLessonFeedbackActivity::class.java, intent).setup().get()
        var dialog: View? = null
        // singleOrNull is null while no fragment, or more than one, is attached, so the wait holds
        // until exactly one dialog shows its rating bar.
        assertTrue(StartTestSupport.waitUntil {
            dialog = activity.supportFragmentManager.fragments.singleOrNull()?.view
            dialog?.findViewById<View>(R.id.feedbackRatingBar)?.isShown == true
        })
        val view = dialog!!

        // the rating form: the reasons to leave are not asked, submit waits for an answer
        val shown = StartTestSupport.visibleTexts(view)
        // The list of shown texts is the failure message, so a failing run prints what was
        // actually on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Rate this lesson", "Easy", "Just right", "Hard")))
        // The hidden option is the form's leave-reason choice, and submit stays disabled until the
        // form is answered.
        assertFalse(view.findViewById<View>(R.id.optHard)!!.isShown)
        assertFalse(view.findViewById<TextView>(R.id.feedbackSubmit)!!.isEnabled)
        // laid out whole: title, stars, the three levels, the text box and Submit are on the dialog's screen
        val window = (activity.supportFragmentManager.fragments.single() as DialogFragment).dialog!!.window!!.decorView
        WholeScreen.assertTextsSeen(window, activity.getString(R.string.course_oral_feedback_title), "Rate this lesson", "Easy",
            "Just right", "Hard", "Submit")
        WholeScreen.assertOnScreen(window, view.findViewById(R.id.feedbackRatingBar), view.findViewById(R.id.feedbackInput),
            view.findViewById(R.id.feedbackClose))

        // five stars, "hard", a word: submit sends them for the lesson
        view.findViewById<ScaleRatingBar>(R.id.feedbackRatingBar)!!.rating = 5f
        // Picks the third level; it comes back in the body as feeling 3.
        view.findViewById<View>(R.id.feedbackInputItem3)!!.performClick()
        view.findViewById<EditText>(R.id.feedbackInput)!!.setText("more like this")
        view.findViewById<View>(R.id.feedbackSubmit)!!.performClick()
        // Waits until the stub has recorded the post before its body is read.
        assertTrue(StartTestSupport.waitUntil { server.last(feedback) != null })
        val sent = JSONObject(server.last(feedback)!!.body)
        // Values pair with the keys by position; numbers are written as Int to match what
        // JSONObject.get returns for integer fields, so a quoted number would fail. Worked
        // through: rate 5 is the star count, feeling 3 the third level, unitSort 2 the unit_index
        // extra, and type is 1.
        assertEquals(listOf("c7", "u8", 2, "t5", 1, 5, 3, "more like this"),
            listOf("courseId", "unitId", "unitSort", "timesId", "type", "rate", "feeling", "feedback").map { sent.get(it) })

        // thanks, then the dialog closes a second later, and the screen with it
        assertTrue(StartTestSupport.visibleTexts(view).contains("Thanks for your feedback"))
        // The thanks must be laid out inside the dialog's window, not only present in the view
        // tree.
        WholeScreen.assertTextsSeen(window, "Thanks for your feedback")
        // Moves the clock 1200 ms, past the one-second delay before the dialog closes.
        StartTestSupport.advance(1200)
        assertTrue(StartTestSupport.waitUntil { activity.isFinishing })
    }

    /** The screen recreated (turned) while the form is up: the form shows once, and what it takes still goes out. */
    @Test
    fun aRecreatedScreenShowsTheFormOnceAndStillSendsIt() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        server.answer("POST", feedback, """{"code":"200","msg":"","data":[]}""")
        ARouter.getInstance().build("/app/course/region/lesson/feedback").withString("course_id", "c7")
            .withString("unit_id", "u8").withInt("unit_index", 2).withString("lesson_id", "t5").withInt("lesson_index", 3)
            .navigation()
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        // Keeps the controller, because recreate() is called on it below.
        val screen = Robolectric.buildActivity(RegionLessonFeedbackActivity::class.java, intent).setup()
        assertTrue(StartTestSupport.waitUntil {
            screen.get().supportFragmentManager.fragments.singleOrNull()?.view?.findViewById<View>(R.id.feedbackRatingBar)?.isShown == true
        })

        // Recreation destroys and rebuilds the activity, so the instance is read from screen.get()
        // only after this.
        screen.recreate()
        val activity = screen.get()
        var dialog: View? = null
        // Because singleOrNull is used, a duplicate dialog after recreation would keep this wait
        // from passing.
        assertTrue(StartTestSupport.waitUntil {
            dialog = activity.supportFragmentManager.fragments.singleOrNull()?.view
            dialog?.findViewById<View>(R.id.feedbackRatingBar)?.isShown == true
        })
        val view = dialog!!
        view.findViewById<ScaleRatingBar>(R.id.feedbackRatingBar)!!.rating = 4f
        view.findViewById<EditText>(R.id.feedbackInput)!!.setText("fine")
        view.findViewById<View>(R.id.feedbackSubmit)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(feedback) != null })
        val sent = JSONObject(server.last(feedback)!!.body)
        // Only the lesson id, the rating and the text are checked after recreation.
        assertEquals(listOf("t5", 4, "fine"), listOf("timesId", "rate", "feedback").map { sent.get(it) })
        // As in the first test, the clock passes the close delay before finishing is checked.
        StartTestSupport.advance(1200)
        assertTrue(StartTestSupport.waitUntil { activity.isFinishing })
    }
}
