package com.cyvarix.taoliapp.home

import android.os.Looper
import app.prefs.IxrotorConfig
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.home.splash.SplashResumeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Job 3: the app in the background and brought back: after an hour the resume splash shows, sooner nothing
 * (the hour counts from the process stop, which the lifecycle reports 700 ms after the last screen stops).
 * The lifecycle observer times the background with blankj's TimeUtils (System.currentTimeMillis): instrumented
 * here, so that it reads the app time that the test lets pass.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.blankj.utilcode.util"])
class WarmStartTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun anHourInTheBackgroundBringsTheResumeSplash() {
        IxrotorConfig.setProtocolAgreed(true)
        val home = StartTestSupport.launch()
        advance(3500)
        fun backAfter(away: Duration): String? {
            shadowOf(app).clearNextStartedActivities()
            home.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(away)
            home.restart().resume()
            waitUntil(1000) { shadowOf(app).peekNextStartedActivity() != null }
            return shadowOf(app).nextStartedActivity?.component?.className
        }
        assertNull(backAfter(Duration.ofMinutes(59)))
        assertEquals(SplashResumeActivity::class.java.name, backAfter(Duration.ofMinutes(61)))
    }
}
