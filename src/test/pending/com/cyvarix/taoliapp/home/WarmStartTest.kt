package com.cyvarix.taoliapp.home

import app.prefs.IxrotorConfig
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.home.splash.SplashResumeActivity
import com.cyvarix.taoliapp.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 3: back from the background after the threshold (an hour in a release build) the resume
 * splash opens; sooner, or when the app was left for a route, it does not.
 */
@RunWith(RobolectricTestRunner::class)
class WarmStartTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    private fun backFromBackgroundAfter(millis: Long): String? {
        StartTestSupport.rebindRouter()
        IxrotorConfig.setProtocolAgreed(true)
        val controller = StartTestSupport.launch()
        advance(3500)
        shadowOf(app).clearNextStartedActivities()
        controller.pause().stop()
        advance(millis)
        controller.restart().start().resume()
        advance(100)
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun anHourAwayOpensTheResumeSplash() {
        assertEquals(SplashResumeActivity::class.java.name, backFromBackgroundAfter(3_600_000L))
    }

    @Test
    fun shorterAwayOrLeftForARouteOpensNothing() {
        assertNull(backFromBackgroundAfter(3_599_000L))
        RouterActivity.enabled = true
        assertNull(backFromBackgroundAfter(3_600_000L))
        assertFalse(RouterActivity.enabled)
    }
}
