/*
 * Opens the region lesson intro by route with its detail endpoint stubbed, then checks what the
 * screen shows and what the request carried. Each test waits until the lesson name shows the
 * served name, which tells it the response has been applied. The first test serves a paid lesson
 * that is not unlocked. Pressing start must bring up the coin unlock sheet with the price, and no
 * other activity may open. The second test runs signed out: tapping the first episode must start
 * the login activity.
 */
package com.cyvarix.taoliapp.course.region

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.region.lesson.intro.RegionLessonIntroActivity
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

/** The region lesson's intro (/app/course/region/lesson/intro, opened by route from the entrance tab's resumed lesson). */
@RunWith(RobolectricTestRunner::class)
class RegionLessonIntroTest {

    private val server = StartTestSupport.backend()
    /**
     * The detail request's body is read back to check which lesson was asked for.
     */
    private val detail = "/ai-course/app/ai-course/v2/times/detail"

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    @Test
    fun theLessonShowsAndAPaidLessonNotYetBoughtAsksForCoins() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // isFree 0 with whetherToUnlock 0 is the paid, not yet bought case. coins 12 is expected
        // as "Spend 12 coins" on the sheet, and learnings 3 as "3 people studying".
        server.answer("POST", detail, """{"code":"200","msg":"","data":{"id":"t5","name":"At the market",
            "introduce":"Buying fruit","isFree":0,"coins":12,"whetherToUnlock":0,"learnings":3,"theOneLink":{"state":1}}}""")
        ARouter.getInstance().build("/app/course/region/lesson/intro").withString("course_id", "c7")
            .withString("unit_id", "u8").withInt("unit_index", 2).withString("lesson_id", "t5")
            .withInt("lesson_index", 1).navigation()
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(RegionLessonIntroActivity::class.java.name, intent!!.component!!.className)
        val activity: FragmentActivity = Robolectric.buildActivity(RegionLessonIntroActivity::class.java, intent).setup().get()

        val name = activity.findViewById<TextView>(R.id.lessonName)!!
        // The name appears only after the detail reply is applied, so the request has been
        // recorded before server.last is read.
        StartTestSupport.waitUntil { name.text.toString() == "At the market" }
        val sent = JSONObject(server.last(detail)!!.body)
        // The values are compared with getString; the index extras are not checked in this body.
        assertEquals(listOf("c7", "u8", "t5"), listOf("courseId", "unitId", "timesId").map { sent.getString(it) })
        assertEquals("Buying fruit", activity.findViewById<TextView>(R.id.lessonDesc)!!.text.toString())
        assertEquals("3 people studying", activity.findViewById<TextView>(R.id.studyingCount)!!.text.toString())
        val start = activity.findViewById<TextView>(R.id.lessonAction)!!
        assertEquals("Start studying", start.text.toString())
        WholeScreen.assertTextsSeen(activity.window.decorView, "At the market", "Buying fruit", "3 people studying", "Start studying")

        // start: the coin unlock sheet asks for the lesson's price; nothing opens behind it
        start.performClick()
        var sheet: View? = null
        StartTestSupport.waitUntil {
            // The sheet is looked up by its fragment tag; the wait ends once that fragment has a
            // view.
            sheet = activity.supportFragmentManager.findFragmentByTag("IxrotorCoinUnlockDialog")?.view
            sheet != null
        }
        assertEquals("Spend 12 coins", sheet!!.findViewById<TextView>(R.id.unlockActionText)!!.text.toString())
        // The intro's own intent was taken off the queue earlier, so null means nothing was
        // started behind the sheet.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aSignedOutUserTappingAnEpisodeIsSentToSignIn() {
        // Clears the saved login, so the screen opens signed out.
        UserCenter.reset()
        // A free lesson, unlike the first test's paid one.
        server.answer("POST", detail, """{"code":"200","msg":"","data":{"id":"t5","name":"At the market",
            "isFree":1,"theOneLink":{"state":1}}}""")
        // No index extras this time; only the three ids are passed.
        ARouter.getInstance().build("/app/course/region/lesson/intro").withString("course_id", "c7")
            .withString("unit_id", "u8").withString("lesson_id", "t5").navigation()
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        val activity: FragmentActivity = Robolectric.buildActivity(RegionLessonIntroActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.lessonName)!!
        StartTestSupport.waitUntil { name.text.toString() == "At the market" }

        // Taps the first episode's mask.
        activity.findViewById<View>(R.id.lessonEpisodeMask1)!!.performClick()
        var next: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        // The login screen is matched by its class name as a string.
        assertEquals("com.cyvarix.taoliapp.user.login.LoginActivity", next!!.component!!.className)
    }
}
