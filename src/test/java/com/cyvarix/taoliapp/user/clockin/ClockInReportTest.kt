package com.cyvarix.taoliapp.user.clockin

import android.content.Intent
import android.webkit.WebView
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The clock-in report (/app/clock-in/report) as the clock-in screen opens it for a picked streak: its share page is
 * loaded with the number of days the route carries.
 */
@RunWith(RobolectricTestRunner::class)
class ClockInReportTest {

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @Test
    fun theReportPageIsLoadedForTheDaysTheRouteCarries() {
        AppRoutes.ClockInRoute.ClockInReportRoute.openReport(7)
        var intent: Intent? = null
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null })
        val screen = Robolectric.buildActivity(ClockInReportActivity::class.java, intent!!).create().get()
        val url = shadowOf(screen.findViewById<WebView>(R.id.ixrotorWebView)!!).lastLoadedUrl
        assertTrue(url, url.endsWith("&platform=1&days=7"))
    }
}
