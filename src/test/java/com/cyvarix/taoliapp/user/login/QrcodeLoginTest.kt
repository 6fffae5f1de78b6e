package com.cyvarix.taoliapp.user.login

import android.content.Intent
import android.view.View
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * QR code login: the screen the scan opens (/app/user/login-qrcode with the code's id and one-time token)
 * confirms or declines the login on the other device.
 */
@RunWith(RobolectricTestRunner::class)
class QrcodeLoginTest {

    private val server = StartTestSupport.backend()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        server.answer("GET", "/ixrotor/oauth/qr/confirm", """{"code":"200","msg":"","data":true}""")
    }

    @After
    fun tearDown() = server.close()

    private fun tap(button: Int): QrcodeLoginActivity {
        val intent = Intent(app, QrcodeLoginActivity::class.java).putExtra("qrcode_id", "Q-1").putExtra("once_token", "once-9")
        val activity = Robolectric.buildActivity(QrcodeLoginActivity::class.java, intent).setup().get()
        // the page as a phone lays it out: the picture, the question and both answers on screen
        WholeScreen.assertOnScreen(activity.window.decorView, *listOf(R.id.icon, R.id.desc, R.id.login, R.id.reject)
            .map { activity.findViewById<View>(it) }.toTypedArray())
        activity.findViewById<View>(button)!!.performClick()
        waitUntil { server.last("/ixrotor/oauth/qr/confirm") != null }
        advance(100)
        return activity
    }

    @Test
    fun confirmingSendsTheCodeAndItsToken() {
        tap(R.id.login)
        val sent = server.last("/ixrotor/oauth/qr/confirm")!!
        assertEquals("id=Q-1&confirm=true", sent.query)
        assertEquals("once-9", sent.header("qr_once_token"))
        // a second later a note says the other device is logged in
        assertTrue(waitUntil { advance(100); ShadowToast.getLatestToast()?.view != null })
        assertEquals(listOf("You are logged in on the other device"), WholeScreen.textViews(ShadowToast.getLatestToast().view!!).map { it.text.toString() })
    }

    @Test
    fun decliningTellsTheServerAndCloses() {
        val activity = tap(R.id.reject)
        assertEquals("id=Q-1&confirm=false", server.last("/ixrotor/oauth/qr/confirm")!!.query)
        assertTrue(activity.isFinishing)
    }
}
