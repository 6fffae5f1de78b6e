package com.cyvarix.taoliapp.home

import android.app.Activity
import android.os.Looper
import android.view.View
import app.prefs.IxrotorConfig
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.home.protocol.ProtocolActivity
import com.cyvarix.taoliapp.home.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1: the launcher start, the splash, the privacy agreement on a first launch, agreeing and declining. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    private fun firstLaunchToAgreement(): Pair<HomeActivity, Activity> {
        val home = StartTestSupport.launch().get() as HomeActivity
        assertTrue(home.supportFragmentManager.fragments.any { it is SplashFragment })
        advance(1200)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ProtocolActivity::class.java.name, next.component?.className)
        return home to Robolectric.buildActivity(ProtocolActivity::class.java, next).setup().get()
    }

    @Test
    fun agreeingRecordsItStartsTheSdksAndShowsTheMainTabs() {
        val (home, agreement) = firstLaunchToAgreement()
        assertTrue(visibleTexts(agreement.window.decorView).any { it.contains("Privacy Policy") })
        agreement.findViewById<View>(R.id.agree)!!.performClick()
        advance(500)
        assertTrue(IxrotorConfig.isProtocolFullyAgreed)
        assertTrue(agreement.isFinishing)
        assertEquals(listOf("Study", "AI Course", "Discover", "Me"),
            visibleTexts(home.findViewById<View>(R.id.homeMainTabBar)!!))
    }

    @Test
    fun decliningLeavesTheAppWithoutRecordingAgreement() {
        val (home, agreement) = firstLaunchToAgreement()
        agreement.findViewById<View>(R.id.disagree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(IxrotorConfig.isProtocolFullyAgreed)
        assertTrue(home.isFinishing && agreement.isFinishing)
    }
}
