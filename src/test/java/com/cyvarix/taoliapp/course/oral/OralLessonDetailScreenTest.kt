package com.cyvarix.taoliapp.course.oral

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonDetailActivity
import com.cyvarix.taoliapp.course.oral.lesson.detail.splash.OralLessonSplashFragment
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The AI oral lesson's detail page (/app/course/ai/lesson/detail, opened by route from the lesson intro) and its steps. */
@RunWith(RobolectricTestRunner::class)
class OralLessonDetailScreenTest {

    private val server = StartTestSupport.backend()
    private val detail = "/ai-course/app/ai-course/v2/times/detail"

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    private fun openDetail(channel: Int, lessonJson: String): FragmentActivity {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // the route's guard fetches the lesson into the route before the page opens
        server.answer("POST", detail, """{"code":"200","msg":"","data":$lessonJson}""")
        ARouter.getInstance().build("/app/course/ai/lesson/detail").withString("course_id", "c1")
            .withString("unit_id", "u2").withInt("unit_index", 1).withString("lesson_id", "t3")
            .withInt("lesson_index", 4).withInt("channel", channel).navigation()
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(OralLessonDetailActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(OralLessonDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePreviewOpensOnItsSplashWithThePartsNameAndText() {
        val activity = openDetail(65536 or 256, """{"id":"t3","name":"Ordering tea",
            "theOneLink":{"state":1,"plotPreview":"Watch the scene at the tea house"}}""")
        var splash: OralLessonSplashFragment? = null
        StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashName)?.text?.isNotEmpty() == true
        }
        val view = splash!!.requireView()
        assertEquals("Part 01", view.findViewById<TextView>(R.id.splashIndex)!!.text.toString())
        assertEquals("Warm-up", view.findViewById<TextView>(R.id.splashName)!!.text.toString())
        assertEquals("Watch the scene at the tea house", view.findViewById<TextView>(R.id.splashDesc)!!.text.toString())
    }
}
