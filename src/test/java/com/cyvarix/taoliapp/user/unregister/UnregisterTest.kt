package com.cyvarix.taoliapp.user.unregister

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Unregistering the account: the tips, the confirmation that unlocks after its countdown, the request, and the
 * logout that follows only when the backend agrees.
 */
@RunWith(RobolectricTestRunner::class)
class UnregisterTest {

    private val server = StartTestSupport.backend()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", tokenType = "bearer", refreshToken = "r-1", userId = "m-7", username = "lin"))
    }

    @After
    fun tearDown() {
        UserCenter.reset() // the user store's memory outlives a test
        server.close()
    }

    private fun confirmUnregister() {
        val activity = Robolectric.buildActivity(UnregisterActivity::class.java).setup().get()
        // the page as a phone lays it out: the warning, the tips of what goes and the button all on screen
        WholeScreen.layOut(activity.window.decorView)
        for (id in listOf(R.id.iv_tips, R.id.tv_danger_title, R.id.tv_login_title, R.id.tv_clear_desc, R.id.apply_for_unregister)) {
            assertTrue(activity.resources.getResourceEntryName(id), WholeScreen.onScreen(activity.findViewById(id)!!))
        }
        assertTrue(activity.findViewById<TextView>(R.id.tv_clear_desc)!!.text.contains(activity.getString(R.string.settings_unregister_recover_tips2)))
        activity.findViewById<View>(R.id.apply_for_unregister)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tips = activity.supportFragmentManager.fragments.last() as UnregisterTipsDialog
        // the tips as a phone lays them out: the note, what unregistering does, the counting confirm and cancel
        val window = tips.requireDialog().window!!.decorView
        WholeScreen.assertOnScreen(window, *listOf(R.id.tv_title, R.id.tv_desc, R.id.tv_confirm, R.id.btn_cancel)
            .map { window.findViewById<View>(it) }.toTypedArray())
        assertEquals(activity.getString(R.string.wordbook_note), window.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val confirm = tips.requireView().findViewById<View>(R.id.tv_confirm)!!
        assertFalse(confirm.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        waitUntil { server.last("/member/app-api/v1/members/logout") != null }
        Thread.sleep(50)
        advance(100)
    }

    @Test
    fun aConfirmedUnregisterLogsTheUserOut() {
        server.answer("DELETE", "/member/app-api/v1/members/logout", """{"code":"200","msg":"","data":true}""")
        confirmUnregister()
        assertEquals("DELETE", server.last("/member/app-api/v1/members/logout")!!.method)
        assertFalse(UserCenter.isLoggedIn())
    }

    @Test
    fun aRefusedUnregisterKeepsTheUser() {
        server.answer("DELETE", "/member/app-api/v1/members/logout", """{"code":"500","msg":"busy","data":null}""")
        confirmUnregister()
        assertTrue(UserCenter.isLoggedIn())
    }
}
