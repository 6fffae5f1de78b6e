/*
 * Robolectric tests that drive the lesson feedback route end to end: a login is saved, the fake
 * backend is primed for the feedback POST, ARouter navigates with the lesson's extras, and the
 * started intent is captured and used to build the activity. The test fills in the dialog fragment
 * the activity shows, submits, reads the recorded request body as JSON, and advances the clock
 * until the activity finishes. The router is rebound before each test, and the backend is closed
 * after each one.
 */
package com.cyvarix.taoliapp.course.oral

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import androidx.fragment.app.DialogFragment
import com.cyvarix.taoliapp.course.oral.lesson.feedback.OralLessonFeedbackActivity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import app.prefs.UserCenter
import com.willy.ratingbar.ScaleRatingBar
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The AI lesson's feedback (/app/course/oral/lesson/feedback, opened by route from the lesson report page). */
@RunWith(RobolectricTestRunner::class)
class OralLessonFeedbackTest {

    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own backend and
     * its own recorded requests.
     */
    private val server = StartTestSupport.backend()

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    @Test
    fun aRatedLessonsFeedbackIsSentAndTheScreenCloses() {
        // the route asks for a signed-in user
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // The body's code is the string "200", not a number, and the data is an empty array.
        server.answer("POST", "/ai-course/app/ai-course/times/feedback/add", """{"code":"200","msg":"","data":[]}""")
        ARouter.getInstance().build("/app/course/oral/lesson/feedback").withString("course_id", "c1")
            .withString("unit_id", "u1").withInt("unit_index", 2).withString("lesson_id", "l1").navigation()
        var intent: Intent? = null
        // Each read of nextStartedActivity takes the intent off the shadow's queue. The also block
        // keeps the first non-null intent, because a later read would not return it again.
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(OralLessonFeedbackActivity::class.java.name, intent!!.component!!.className)
        // The activity is built from the routed intent so that it receives the extras ARouter put
        // there. The routing itself only records a start and does not create the activity.
        val activity: FragmentActivity = Robolectric.buildActivity(OralLessonFeedbackActivity::class.java, intent).setup().get()
        StartTestSupport.advance(100)
        // single() fails if the manager holds zero fragments or more than one, so it also checks
        // that only the feedback dialog is present.
        val dialog = activity.supportFragmentManager.fragments.single().view!!
        // laid out whole: title, stars, the three levels, the text box and Submit are on the dialog's screen
        val window = (activity.supportFragmentManager.fragments.single() as DialogFragment).dialog!!.window!!.decorView
        WholeScreen.assertTextsSeen(window, activity.getString(R.string.course_oral_feedback_title), "Rate this lesson", "Easy",
            "Just right", "Hard", "Submit")
        WholeScreen.assertOnScreen(window, dialog.findViewById(R.id.feedbackRatingBar), dialog.findViewById(R.id.feedbackInput),
            dialog.findViewById(R.id.feedbackClose))

        // four stars, "suitable", a word: submit sends them for the lesson
        dialog.findViewById<ScaleRatingBar>(R.id.feedbackRatingBar)!!.rating = 4f
        // Clicking the second level, "Just right", is what later appears as feeling 2 in the
        // request.
        dialog.findViewById<View>(R.id.feedbackInputItem2)!!.performClick()
        dialog.findViewById<EditText>(R.id.feedbackInput)!!.setText("nice")
        dialog.findViewById<View>(R.id.feedbackSubmit)!!.performClick()
        StartTestSupport.waitUntil { server.last("/ai-course/app/ai-course/times/feedback/add") != null }
        WholeScreen.assertTextsSeen(window, "Thanks for your feedback")
        val sent = JSONObject(server.last("/ai-course/app/ai-course/times/feedback/add")!!.body)
        // Extras course_id c1, unit_id u1, unit_index 2 and lesson_id l1 become courseId, unitId,
        // unitSort and timesId. The 4f rating must go out as the integer 4, and feedback is the
        // typed text "nice". A rate serialized as 4.0 would come back from get as a Double and
        // fail to equal 4.
        assertEquals(listOf("c1", "u1", 2, "l1", 1, 4, 2, "nice"),
            listOf("courseId", "unitId", "unitSort", "timesId", "type", "rate", "feeling", "feedback").map { sent.get(it) })

        // the dialog closes a second later, and the screen with it
        StartTestSupport.advance(1200)
        assertTrue(activity.isFinishing)
    }

    /** The screen recreated (turned) while the form is up: the form shows once, and what it takes still goes out. */
    @Test
    fun aRecreatedScreenShowsTheFormOnceAndStillSendsIt() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        server.answer("POST", "/ai-course/app/ai-course/times/feedback/add", """{"code":"200","msg":"","data":[]}""")
        ARouter.getInstance().build("/app/course/oral/lesson/feedback").withString("course_id", "c1")
            .withString("unit_id", "u1").withInt("unit_index", 2).withString("lesson_id", "l1").navigation()
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        val screen = Robolectric.buildActivity(OralLessonFeedbackActivity::class.java, intent).setup()
        StartTestSupport.advance(100)
        // Before the screen is recreated, this checks that exactly one fragment exists and that
        // its view has been created.
        assertTrue(screen.get().supportFragmentManager.fragments.single().view != null)

        screen.recreate()
        val activity = screen.get()
        StartTestSupport.advance(100)
        // single() again, after recreate: if the restored dialog and a newly shown one both
        // existed, this would throw. That is how the test checks that the form shows only once.
        val dialog = activity.supportFragmentManager.fragments.single().view!!
        dialog.findViewById<ScaleRatingBar>(R.id.feedbackRatingBar)!!.rating = 3f
        dialog.findViewById<EditText>(R.id.feedbackInput)!!.setText("ok")
        dialog.findViewById<View>(R.id.feedbackSubmit)!!.performClick()
        // The result of waitUntil is asserted here so that a timeout fails at this line, instead
        // of causing a null error on the next line.
        assertTrue(StartTestSupport.waitUntil { server.last("/ai-course/app/ai-course/times/feedback/add") != null })
        val sent = JSONObject(server.last("/ai-course/app/ai-course/times/feedback/add")!!.body)
        assertEquals(listOf("l1", 3, "ok"), listOf("timesId", "rate", "feedback").map { sent.get(it) })
        StartTestSupport.advance(1200)
        assertTrue(activity.isFinishing)
    }
}
