package com.cyvarix.taoliapp.feat.push

import com.cyvarix.taoliapp.StartTestSupport
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.push.PushProcessor
import backend.BackendStandIn
import com.cyvarix.taoliapp.feat.domain.DomainRoutes
import com.engagelab.privates.common.component.MTCommonReceiver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message that reaches the app's push receiver (registered in the manifest) is shown as a notification whose
 * tap opens the message's route through the router activity, and its receive stat is reported.
 */
@RunWith(RobolectricTestRunner::class)
class PushReceiverTest {

    private lateinit var server: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        DomainRoutes.init(app)
        server = StartTestSupport.backend()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Reads the newest notification posted, so each check sees the one the last message produced.
     */
    private fun lastNotification() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()

    private fun shownIntent() = shadowOf(lastNotification().contentIntent).savedIntent

    @Test
    fun receivedMessageIsShownAndOpensItsRouteAndReportsItsReceipt() {
        // The stat callback gets a success answer, so the receipt report can complete.
        server.answer("POST", "/message/app-api/v1/sns/callback", """{"code":"200","msg":"","data":null}""")
        // "router" selects opening "redirect_uri". The nested "receive_stat" bundle holds the
        // report name and its params; its "msg_id" "m1" is checked in the callback body.
        val extras = Bundle().apply {
            putString("content_type", "router")
            putString("redirect_uri", "/app/discover/live")
            putBundle("receive_stat", Bundle().apply {
                putString("name", "push")
                putBundle("params", Bundle().apply { putString("msg_id", "m1") })
            })
        }

        // The package is set so the broadcast goes to the app's own manifest receiver.
        app.sendBroadcast(Intent(MTCommonReceiver.ACTION_CUSTOM_MESSAGE).setPackage(app.packageName)
            .putExtra("title", "Live class").putExtra("content", "Starts in 10 minutes").putExtra("extras", extras))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Live class", shadowOf(lastNotification()).contentTitle)
        assertEquals("Starts in 10 minutes", shadowOf(lastNotification()).contentText)
        val intent = shownIntent()
        assertEquals("com.cyvarix.taoliapp.router.RouterActivity", intent.component!!.className)
        assertEquals("/app/discover/live", intent.dataString)
        // The receipt arrives after the notification. So the loop idles the main looper every 10
        // ms for up to 5000 ms until the callback has been received.
        val end = System.currentTimeMillis() + 5000
        while (server.last("/message/app-api/v1/sns/callback") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("m1", JSONObject(server.last("/message/app-api/v1/sns/callback")!!.body).getString("msg_id"))
    }

    @Test
    fun payloadWithoutRouteOpensHomeAndAnotherTypeOpensNothing() {
        // An unreadable payload still posts a notification, which opens the home route with
        // "/app/main" as its content.
        PushProcessor.process(app, "t", "c", "not json")
        assertEquals("/app/home?content=/app/main", shownIntent().dataString)

        // A "web" content type gives a tap intent with no data.
        PushProcessor.process(app, "t", "c", """{"content_type":"web"}""")
        assertNull(shownIntent().data)
    }
}
