package com.cyvarix.taoliapp.zego

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.IInterface
import android.os.Looper
import com.cyvarix.taoliapp.StartTestSupport.app
import im.zego.internal.screencapture.ZegoScreenCaptureInnerConfig
import im.zego.internal.screencapture.ZegoScreenCaptureManager
import im.zego.internal.screencapture.ZegoScreenCaptureService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The screen capture the Express engine starts (ZegoScreenCaptureManager, called here as its native layer calls it):
 * the consent screen is asked for, an approved projection binds the foreground service and is taken, and stopping
 * unbinds the service and stops the projection. The system's projection token is the test's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowZegoScreenCaptureManager::class])
class ScreenCaptureTest {

    @After
    fun tearDown() {
        ZegoScreenCaptureManager.destroyScreenCapture() // the manager is a process-wide singleton
        ShadowZegoScreenCaptureManager.reported.clear()
    }

    /** A projection token as the system's consent screen returns it; [stopped] tells whether the app stopped it. */
    private class Token {
        var stopped = false
        val binder = Binder()

        init {
            val type = Class.forName("android.media.projection.IMediaProjection")
            val impl = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
                when (m.name) {
                    "asBinder" -> binder
                    "stop" -> null.also { stopped = true }
                    else -> if (m.returnType == java.lang.Boolean.TYPE) true else null
                }
            }
            binder.attachInterface(impl as IInterface, type.name)
        }
    }

    @Test
    fun anApprovedCaptureRunsInTheForegroundServiceUntilItStops() {
        ZegoScreenCaptureManager.startScreenCapture(app, ZegoScreenCaptureInnerConfig().apply { captureVideo = true })
        val assistant = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(assistant.component!!.className).asSubclass(Activity::class.java), assistant).create().get()
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("the consent screen is asked for", consent)

        // what Android does when the manager binds the service: it creates it and hands its binder back
        val service = Robolectric.buildService(ZegoScreenCaptureService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ZegoScreenCaptureService::class.java), service.onBind(Intent()))
        val token = Token()
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK,
            Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token.binder))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(0), ShadowZegoScreenCaptureManager.reported) // approved
        assertTrue(activity.isFinishing)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(1, shadowOf(app).boundServiceConnections.size)

        ZegoScreenCaptureManager.stopScreenCapture()
        assertTrue(token.stopped)
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
    }

    @Test
    fun aRefusedConsentIsReportedAndBindsNothing() {
        ZegoScreenCaptureManager.startScreenCapture(app, ZegoScreenCaptureInnerConfig())
        val assistant = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(assistant.component!!.className).asSubclass(Activity::class.java), assistant).create().get()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        assertEquals(listOf(4), ShadowZegoScreenCaptureManager.reported)
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
    }
}
