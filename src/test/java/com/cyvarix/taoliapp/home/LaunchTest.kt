/*
 * Runs a first launch up to the privacy agreement screen and then agrees, follows its links or
 * declines. firstLaunchToAgreement starts the launcher activity, moves the clock past the splash
 * and builds the agreement activity from the intent the home screen started; each test then acts
 * on that screen and checks the saved agreement, the SDK start-up and which activities finish. The
 * local backend lives for one test and is closed after it.
 */
package com.cyvarix.taoliapp.home

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import android.os.Build
import android.os.Looper
import android.view.View
import app.prefs.IxrotorConfig
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity
import com.cyvarix.taoliapp.home.protocol.ProtocolActivity
import com.cyvarix.taoliapp.home.splash.SplashFragment
import com.umeng.commonsdk.UMConfigure
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The launcher start, the splash, the privacy agreement on a first launch (laid out whole), its two links, agreeing
 * and declining.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    /**
     * Returns the home activity with the agreement screen; nextStartedActivity takes the intent
     * off the queue, so later checks see only what starts after it.
     */
    private fun firstLaunchToAgreement(): Pair<HomeActivity, Activity> {
        val home = StartTestSupport.launch().get() as HomeActivity
        assertTrue(home.supportFragmentManager.fragments.any { it is SplashFragment })
        // 1200 ms of clock moves the launch past the splash far enough that the agreement screen
        // has been started.
        advance(1200)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ProtocolActivity::class.java.name, next.component?.className)
        return home to Robolectric.buildActivity(ProtocolActivity::class.java, next).setup().get()
    }

    @Test
    fun agreeingRecordsItStartsTheSdksAndShowsTheMainTabs() {
        val (home, agreement) = firstLaunchToAgreement()
        assertTrue(visibleTexts(agreement.window.decorView).any { it.contains("Privacy Policy") })
        WholeScreen.assertOnScreen(agreement.window.decorView, agreement.findViewById(R.id.protocol),
            agreement.findViewById(R.id.agree), agreement.findViewById(R.id.disagree))
        // on an ARM phone (an x86-only one leaves the SDKs out), agreeing starts them: Umeng no longer only pre-initialised
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a"))
        val umeng = UMConfigure::class.java.getDeclaredField("initialized").apply { isAccessible = true }
        umeng.setBoolean(null, false)
        agreement.findViewById<View>(R.id.agree)!!.performClick()
        advance(500)
        // Agreeing must record the agreement, start the SDK, close the agreement screen and leave
        // home fully opaque with its four tabs in this order.
        assertTrue(IxrotorConfig.isProtocolFullyAgreed)
        assertTrue(umeng.getBoolean(null))
        assertTrue(agreement.isFinishing)
        assertEquals(listOf("Study", "AI Course", "Discover", "Me"),
            visibleTexts(home.findViewById<View>(R.id.homeMainTabBar)!!))
        assertEquals(1f, home.findViewById<View>(R.id.homeIxroTorContainer)!!.alpha)
        WholeScreen.assertOnScreen(home.window.decorView, home.findViewById(R.id.tv_tab1), home.findViewById(R.id.tv_tab4),
            home.findViewById(R.id.pager))
    }

    @Test
    fun theAgreementsLinksOpenTheirPages() {
        val (_, agreement) = firstLaunchToAgreement()
        val text = agreement.findViewById<TextView>(R.id.protocol)!!
        val spanned = text.text as Spanned
        // Finds the first place the link text appears, takes the one clickable span covering its
        // first character (single() fails on none or several), clicks it and returns the intent it
        // started.
        fun tap(link: String): Intent {
            val at = spanned.indexOf(link)
            spanned.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(text)
            return StartTestSupport.started(IxrotorWebActivity::class.java)
        }
        val privacy = tap("Privacy Policy")
        // startsWith rather than equals, since the started address may carry more after the
        // configured one.
        assertTrue(privacy.getStringExtra("url")!!.startsWith(IxrotorConfig.privacyProtocolUrl))
        assertEquals("Privacy Policy", privacy.getStringExtra("title"))
        val terms = tap("User Agreement")
        assertTrue(terms.getStringExtra("url")!!.startsWith(IxrotorConfig.userProtocolUrl))
        assertEquals("User Agreement", terms.getStringExtra("title"))
        // Opening either link leaves the agreement screen open.
        assertFalse(agreement.isFinishing)
    }

    @Test
    fun decliningLeavesTheAppWithoutRecordingAgreement() {
        val (home, agreement) = firstLaunchToAgreement()
        agreement.findViewById<View>(R.id.disagree)!!.performClick()
        // The looper is idled so anything the click posted has run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(IxrotorConfig.isProtocolFullyAgreed)
        assertTrue(home.isFinishing && agreement.isFinishing)
    }
}
