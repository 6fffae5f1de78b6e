package com.cyvarix.taoliapp.home

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.widget.TextView
import app.prefs.IxrotorConfig
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.home.splash.SplashResumeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The app in the background and brought back: after an hour the resume splash shows (the served banner on the
 * whole screen, counting down; Skip leaves it for the app behind), sooner nothing (the hour counts from the process
 * stop, which the lifecycle reports 700 ms after the last screen stops).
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
        fun backAfter(away: Duration): Intent? {
            shadowOf(app).clearNextStartedActivities()
            home.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(away)
            home.restart().resume()
            waitUntil(1000) { shadowOf(app).peekNextStartedActivity() != null }
            return shadowOf(app).nextStartedActivity
        }
        assertNull(backAfter(Duration.ofMinutes(59)))
        val resume = backAfter(Duration.ofMinutes(61))!!
        assertEquals(SplashResumeActivity::class.java.name, resume.component?.className)
        // the resume splash shows the served banner whole, counting down; Skip leaves it for the app behind
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a"))
        val image = File(app.cacheDir, "r1.png")
        ImageIO.write(BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB), "png", image)
        backend.answer("POST", "/oper/app-api/v2/banner/list", StartTestSupport.ok("""[{"id":"w1","type":335,
            "advertisingList":[{"id":"r1","title":"Summer course","imgUrl":"${image.path}","jumpUrl":"/app/course"}]}]"""))
        val splash = Robolectric.buildActivity(SplashResumeActivity::class.java, resume).setup()
        val screen = splash.get().window.decorView
        val skip = screen.requireViewById<TextView>(R.id.splashSkip)
        WholeScreen.assertSeenSoon(screen, { screen.findViewById(R.id.splashImg) }, { skip }, { screen.findViewById(R.id.splashDesc) })
        assertTrue(skip.text.toString(), skip.text.matches(Regex("Skip [1-3]")))
        skip.performClick()
        assertTrue(splash.get().isFinishing)
        splash.pause().stop().destroy()
        home.pause().stop().destroy()
    }
}
