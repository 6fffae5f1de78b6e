/*
 * Checks that the oral and region lesson report routes start their report activities, and that
 * each activity's web view loads the report address with the route's arguments as query
 * parameters. Each test opens a route. loadedUrl then waits for the started intent, checks which
 * activity it names, builds that activity and reads the last URL its web view loaded. query picks
 * out the parameters to compare. setUp must run before a route opens, since it rebinds the router
 * and points the oral report address at the backend.
 */
package com.cyvarix.taoliapp.course.report

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.prefs.IxrotorConfig
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.course.oral.lesson.report.OralLessonReportActivity
import com.cyvarix.taoliapp.course.region.lesson.report.RegionLessonReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The AI oral and region lesson reports: web pages opened by their routes on the app's report address. */
@RunWith(RobolectricTestRunner::class)
class LessonReportsTest {

    /**
     * The backend whose url() the oral report address is built on; tearDown closes it after each
     * test.
     */
    private val server = StartTestSupport.backend()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        // The address ends in "?" so the query parameters follow it directly; the oral test then
        // expects the path /course/ai/study-report/.
        IxrotorConfig.oralCourseReportUrl = "${server.url()}course/ai/study-report/?"
    }

    @After
    fun tearDown() = server.close()

    private fun <T : Activity> loadedUrl(type: Class<T>): Uri {
        var intent: Intent? = null
        // nextStartedActivity removes the start it returns, so the intent is kept inside the wait
        // rather than read again afterwards.
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        val activity = Robolectric.buildActivity(type, intent).create().get()
        // lastLoadedUrl is the last URL given to the shadowed WebView; the !! fails the test if
        // the layout has no ixrotorWebView.
        return Uri.parse(shadowOf(activity.findViewById<WebView>(R.id.ixrotorWebView)!!).lastLoadedUrl)
    }

    /**
     * getQueryParameter gives null for a missing key, so the compared list shows which parameter
     * is absent.
     */
    private fun Uri.query(vararg keys: String) = keys.map { getQueryParameter(it) }

    @Test
    fun theOralLessonReportOpensOnTheLessonsReportPage() {
        AppRoutes.CourseRoutes.ZenbeZaRoutes.OralRoutes.OralLessonReportRoutes.open("", "c1", "u1", 2, "l1", 3, false, "r1")

        val url = loadedUrl(OralLessonReportActivity::class.java)
        assertEquals("/course/ai/study-report/", url.path)
        // the lesson is the page's "timesId"; opened from the lesson (no other source) it is a new report
        assertEquals(listOf("c1", "u1", "l1", "1", "1", "", "0", "false"),
            url.query("courseId", "unitId", "timesId", "platform", "isNew", "rewardCoin", "combo", "doubleReward"))
    }

    @Test
    fun theRegionLessonReportOpenedFromElsewhereIsNotANewReport() {
        // Opened with "region-unit-list" as its first argument rather than "", so isNew is
        // expected to be "0" here.
        AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonReportRoute
            .open("region-unit-list", "c2", "u2", 0, "l2", 1, true, "r2")

        val url = loadedUrl(RegionLessonReportActivity::class.java)
        assertEquals(listOf("c2", "u2", "l2", "record", "0"), url.query("courseId", "unitId", "timesId", "type", "isNew"))
    }
}
