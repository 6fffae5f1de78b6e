package com.cyvarix.taoliapp.user.unregister

import android.app.Application
import android.os.Looper
import android.view.View
import app.net.ServerEnv
import app.prefs.UserCenter
import backend.BackendStandIn
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.DomainRoutes
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Unregistering the account: the tips, the confirmation that unlocks after its countdown, the request, and the
 * logout that follows only when the backend agrees. IxrotorApplication is not in the build yet, so a plain
 * Application hosts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnregisterTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        MMKV.initialize(app)
        DomainRoutes.init(app)
        server = BackendStandIn.start()
        ServerEnv.baseUrl = server.url()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", tokenType = "bearer", refreshToken = "r-1", userId = "m-7", username = "lin"))
    }

    @After
    fun tearDown() = server.close()

    private fun confirmUnregister() {
        val activity = Robolectric.buildActivity(UnregisterActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.apply_for_unregister)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.tv_confirm)!!
        assertFalse(confirm.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        val end = System.currentTimeMillis() + 5000
        while (server.last("/member/app-api/v1/members/logout") == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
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
