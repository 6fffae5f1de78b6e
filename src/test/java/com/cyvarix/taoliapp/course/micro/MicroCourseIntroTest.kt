/*
 * Navigates through the router to the intro route for a course that the backend reports as not
 * bought. It then builds the activity that the route started and checks that its web view loaded
 * the intro page for that course. The detail URL prefix is pointed at the test backend first, so
 * the loaded address can be parsed and its path and query checked.
 */
package com.cyvarix.taoliapp.course.micro

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.prefs.IxrotorConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.course.micro.intro.MicroCourseIntroActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A micro course not bought yet opens its intro (/app/course/micro/intro): the course's web page. */
@RunWith(RobolectricTestRunner::class)
class MicroCourseIntroTest {

    private val server = StartTestSupport.backend()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        // The prefix ends in "id=", so the course id becomes that parameter's value, and the path
        // asserted below comes from this string.
        IxrotorConfig.courseDetailUrl = "${server.url()}course/micro-intro?id="
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun aCourseNotBoughtOpensItsIntroPage() {
        server.answer("GET", "/course/app-api/v2/micro/info/m1",
            """{"code":"200","msg":"","data":{"id":"m1","name":"Tones in five minutes","buyThis":false}}""")
        ARouter.getInstance().build("/app/course/micro/intro").withString("id", "m1").withBoolean("intercept", true).navigation()

        var intent: Intent? = null
        // Polls the application's started activities until the navigation, which passes the
        // route's guard first, has started one.
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(MicroCourseIntroActivity::class.java.name, intent!!.component!!.className)
        val activity = Robolectric.buildActivity(MicroCourseIntroActivity::class.java, intent).create().get()
        val url = Uri.parse(shadowOf(activity.findViewById<WebView>(R.id.ixrotorWebView)!!).lastLoadedUrl)
        assertEquals("/course/micro-intro", url.path)
        // Besides the id, the loaded page carries platform=1, which this prefix does not contain.
        assertEquals(listOf("m1", "1"), listOf(url.getQueryParameter("id"), url.getQueryParameter("platform")))
    }
}
