package com.cyvarix.taoliapp.user.login

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.net.ServerEnv
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.router.RouterIndex
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * QR code login: the screen the scan opens (/app/user/login-qrcode with the code's id and one-time token)
 * confirms or declines the login on the other device. Application: the plain one until IxrotorApplication is
 * in the build; the router registered as the app registers it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrcodeLoginTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        MMKV.initialize(app)
        RouterIndex.register()
        ARouter.init(app)
        server = BackendStandIn.start()
        ServerEnv.baseUrl = server.url()
        server.answer("GET", "/ixrotor/oauth/qr/confirm", """{"code":"200","msg":"","data":true}""")
    }

    @After
    fun tearDown() = server.close()

    private fun tap(button: Int): QrcodeLoginActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, QrcodeLoginActivity::class.java).putExtra("qrcode_id", "Q-1").putExtra("once_token", "once-9")
        val activity = Robolectric.buildActivity(QrcodeLoginActivity::class.java, intent).setup().get()
        activity.findViewById<View>(button)!!.performClick()
        val end = System.currentTimeMillis() + 5000
        while (server.last("/ixrotor/oauth/qr/confirm") == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun confirmingSendsTheCodeAndItsToken() {
        tap(R.id.login)
        val sent = server.last("/ixrotor/oauth/qr/confirm")!!
        assertEquals("id=Q-1&confirm=true", sent.query)
        assertEquals("once-9", sent.header("qr_once_token"))
    }

    @Test
    fun decliningTellsTheServerAndCloses() {
        val activity = tap(R.id.reject)
        assertEquals("id=Q-1&confirm=false", server.last("/ixrotor/oauth/qr/confirm")!!.query)
        assertTrue(activity.isFinishing)
    }
}
