/*
 * Drives the oral lesson intro screen under Robolectric against a local server. Each test signs a
 * user in, answers the lesson detail endpoint with its own lesson JSON, opens the intro by route
 * and builds the activity from the captured intent. It then checks what the screen shows for a
 * bought lesson, an unbought paid lesson and a lesson with one episode locked, and which activity
 * or sheet each tap brings up. Started activities are read from the shadow application's queue.
 * setUp rebinds the router before any navigation, and tearDown closes the server made for that
 * test instance.
 */
package com.cyvarix.taoliapp.course.oral

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.course2.decodeOralLesson
import app.lesson.LessonStage
import app.lesson.LessonStep
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonDetailActivity
import com.cyvarix.taoliapp.course.oral.lesson.intro.OralLessonIntroActivity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The AI oral lesson's intro (/app/course/ai/lesson/intro, opened by route from the entrance tab and the unit list). */
@RunWith(RobolectricTestRunner::class)
class OralLessonIntroTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own server,
     * and tearDown closes it.
     */
    private val server = StartTestSupport.backend()
    /**
     * This is the lesson detail endpoint. openIntro answers it, and the first test reads the
     * request body sent to it.
     */
    private val detail = "/ai-course/app/ai-course/v2/times/detail"

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    /**
     * This is the shared opening path. It signs in, answers the detail call, navigates with the
     * ids and indices, waits for the started intent and builds the activity from it. setup() moves
     * the activity through create, start and resume.
     */
    private fun openIntro(lessonJson: String): FragmentActivity {
        // The login is saved before navigation so the screen starts with a signed-in user.
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // The lesson JSON is wrapped in a code-200 envelope. It is registered before navigation so
        // it is in place when the screen asks for the detail.
        server.answer("POST", detail, """{"code":"200","msg":"","data":$lessonJson}""")
        // The ids c1, u2 and t3 are what the first test later finds in the detail request body.
        // The indices 1 and 4 are passed along but never checked.
        ARouter.getInstance().build("/app/course/ai/lesson/intro").withString("course_id", "c1")
            .withString("unit_id", "u2").withInt("unit_index", 1).withString("lesson_id", "t3")
            .withInt("lesson_index", 4).navigation()
        var intent: Intent? = null
        // Navigation only queues the start. Robolectric's nextStartedActivity removes the intent
        // from the queue, so the loop keeps each intent it takes.
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(OralLessonIntroActivity::class.java.name, intent!!.component!!.className)
        // Robolectric does not launch the queued intent itself, so the activity is built here from
        // the captured intent.
        return Robolectric.buildActivity(OralLessonIntroActivity::class.java, intent).setup().get()
    }

    @Test
    fun aBoughtLessonShowsItsEpisodesAndStartOpensTheLessonAtThePreview() {
        // This is a paid lesson (isFree 0, 10 coins) with whetherToUnlock 1, the bought case in
        // the test's name. theOneLink duration "3" is what the first episode shows as "3 min".
        val activity = openIntro("""{"id":"t3","name":"Ordering tea","introduce":"At the tea house","isFree":0,"coins":10,
            "whetherToUnlock":1,"learnings":12,"theOneLink":{"state":1,"duration":"3"}}""")
        val name = activity.findViewById<TextView>(R.id.lessonName)!!
        // The views fill in only after the detail reply arrives, so the test waits on the name
        // before reading anything else.
        StartTestSupport.waitUntil { name.text.toString() == "Ordering tea" }
        // the screen asked for this lesson of this unit and course
        val sent = JSONObject(server.last(detail)!!.body)
        // The route's course_id, unit_id and lesson_id arrive in the body as courseId, unitId and
        // timesId.
        assertEquals(listOf("c1", "u2", "t3"), listOf("courseId", "unitId", "timesId").map { sent.getString(it) })
        assertEquals("At the tea house", activity.findViewById<TextView>(R.id.lessonDesc)!!.text.toString())
        // learnings 12 is shown as "12 people studying".
        assertEquals("12 people studying", activity.findViewById<TextView>(R.id.studyingCount)!!.text.toString())
        assertEquals("3 min", activity.findViewById<TextView>(R.id.lessonEpisodeDesc1)!!.text.toString())
        val start = activity.findViewById<TextView>(R.id.lessonAction)!!
        assertEquals("Start studying", start.text.toString())
        WholeScreen.assertTextsSeen(activity.window.decorView, "Ordering tea", "At the tea house", "12 people studying", "3 min", "Start studying")

        // start: the lesson detail opens on the preview's splash step, with the lesson in the route
        start.performClick()
        var intent: Intent? = null
        StartTestSupport.waitUntil {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null
        }
        assertEquals(OralLessonDetailActivity::class.java.name, intent!!.component!!.className)
        // The channel extra joins stage and step with a bitwise or. Start is expected to open the
        // preview's first step.
        assertEquals(LessonStage.Companion.PREVIEW or LessonStep.Companion.STEP_1, intent!!.getIntExtra("channel", 0))
        assertEquals("t3", intent!!.getStringExtra("lesson_id"))
        // The lesson travels encoded in the oral_lesson extra and decodes back to the same name.
        assertEquals("Ordering tea", decodeOralLesson(intent!!.getStringExtra("oral_lesson")!!)?.name)
    }

    @Test
    fun aPaidLessonNotYetBoughtAsksForCoinsFirst() {
        // Here whetherToUnlock is 0 on a paid lesson, so tapping the action must bring up the coin
        // sheet instead of a new screen.
        val activity = openIntro("""{"id":"t3","name":"Ordering tea","isFree":0,"coins":10,"whetherToUnlock":0,
            "theOneLink":{"state":1}}""")
        val name = activity.findViewById<TextView>(R.id.lessonName)!!
        StartTestSupport.waitUntil { name.text.toString() == "Ordering tea" }
        activity.findViewById<View>(R.id.lessonAction)!!.performClick()

        // the coin unlock sheet asks for the lesson's price; nothing opens behind it
        var sheet: View? = null
        StartTestSupport.waitUntil {
            // The sheet is found by its fragment tag. Its view exists only after the dialog has
            // been created, hence the wait.
            sheet = activity.supportFragmentManager.findFragmentByTag("IxrotorCoinUnlockDialog")?.view
            sheet != null
        }
        // The lesson's coins value of 10 is carried into the button text.
        assertEquals("Spend 10 coins", sheet!!.findViewById<TextView>(R.id.unlockActionText)!!.text.toString())
        // A null next intent means no activity was queued behind the sheet.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // the sheet laid out whole: title, the user's coins, "spend" on its button beside the VIP button, and (no coins
        // yet) the earn-coins link under it
        val window = (activity.supportFragmentManager.findFragmentByTag("IxrotorCoinUnlockDialog") as
            androidx.fragment.app.DialogFragment).requireDialog().window!!.decorView
        // This local helper throws as soon as an id is missing from the sheet, so a missing view
        // fails the test at that point.
        fun v(id: Int): View = sheet!!.findViewById(id)!!
        // The check is made against the dialog's own window, since the sheet is drawn there and
        // not in the activity's window.
        WholeScreen.assertOnScreen(window, v(R.id.unlockTitle), v(R.id.unlockDescStart), v(R.id.coinUnlock), v(R.id.unlockActionText),
            v(R.id.vipUnlock), v(R.id.unlockStateCoinGuide))
        val button = WholeScreen.placeOf(v(R.id.coinUnlock))!!
        // The spend text lies inside the coin button's bounds, and the coin button ends at or
        // before the point where the VIP button begins.
        org.junit.Assert.assertTrue(button.contains(WholeScreen.placeOf(v(R.id.unlockActionText))!!) &&
            button.right <= WholeScreen.placeOf(v(R.id.vipUnlock))!!.left)
    }

    @Test
    fun aLockedEpisodeOnlyTellsWhyAndAnOpenOneOpensTheLessonThere() {
        // The theOneLink and secondChapterDialog states here are the case the test expects: the
        // first episode opens and the second is locked.
        val activity = openIntro("""{"id":"t3","name":"Ordering tea","isFree":0,"coins":10,"whetherToUnlock":1,
            "theOneLink":{"state":3},"secondChapterDialog":{"state":0}}""")
        val name = activity.findViewById<TextView>(R.id.lessonName)!!
        StartTestSupport.waitUntil { name.text.toString() == "Ordering tea" }

        // the lesson video is locked until the preview is done: a tip, nothing opens
        activity.findViewById<View>(R.id.lessonEpisodeMask2)!!.performClick()
        // The tip is shown as a toast, so the test waits until Robolectric has recorded one.
        StartTestSupport.waitUntil { ShadowToast.getLatestToast() != null }
        // The toast's text is read from the standard message view inside its layout.
        assertEquals("Finish the previous lesson to unlock this one",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // After the locked episode's tip, nothing has been queued to start.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // the finished preview opens again, on its splash step
        activity.findViewById<View>(R.id.lessonEpisodeMask1)!!.performClick()
        var intent: Intent? = null
        StartTestSupport.waitUntil {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null
        }
        assertEquals(OralLessonDetailActivity::class.java.name, intent!!.component!!.className)
        // A reopened preview lands on the same channel as the Start button in the first test.
        assertEquals(LessonStage.Companion.PREVIEW or LessonStep.Companion.STEP_1, intent!!.getIntExtra("channel", 0))
    }
}
