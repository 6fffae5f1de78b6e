package com.cyvarix.taoliapp.zego

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import backend.BackendStandIn
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.zego.activity.VideoChatActivity
import com.cyvarix.taoliapp.zego.manager.ZeGoStateManager
import im.zego.zegoexpress.ZegoExpressEngine
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The video (digital human) chat screen, opened as the IM screen opens it, on the manifest's application: with the
 * microphone allowed it starts the digital human session on the backend stand-in, joins the ZEGO room once token and
 * session are there, and shows what the agent's room messages say it is doing.
 */
@RunWith(RobolectricTestRunner::class)
class VideoChatTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        rebindZeGoRepository()
        ZegoExpressEngine.connect(true)
        // the chat's orb animates for ever: frames come only as the test moves the clock, or idling never ends
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        ZegoExpressEngine.connect(false)
        ShadowChoreographer.setPaused(false)
        ZeGoStateManager.INSTANCE.clearLastAgentInstanceId()
        server.close()
    }

    private fun ok(data: String) = """{"code":"200","msg":"","data":$data}"""

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun theDigitalHumanSessionStartsAndShowsTheAgentsState() {
        shadowOf(StartTestSupport.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        server.answer("GET", "/live/app-api/v1/zego/token", ok("""{"token":"zt-1","userId":"u-7","expireTime":"0"}"""))
        server.answer("POST", "/live/app-api/v1/zego/digital-human/start",
            ok("""{"agent_instance_id":"i-2","agent_stream_id":"s-2","digital_human_config":"cfg"}"""))
        server.answer("POST", "/live/app-api/v1/zego/agent/stop", ok("null"))

        val intent = Intent(StartTestSupport.app, VideoChatActivity::class.java)
            .putExtra(VideoChatActivity.KEY_AGENT_ID, "a-1").putExtra(VideoChatActivity.KEY_DIGITAL_HUMAN_ID, "d-1")
        val controller = Robolectric.buildActivity(VideoChatActivity::class.java, intent).setup()
        val root = controller.get().window.decorView
        until { server.last("/live/app-api/v1/zego/digital-human/start") != null && server.last("/live/app-api/v1/zego/token") != null }
        val start = JSONObject(server.last("/live/app-api/v1/zego/digital-human/start").body)
        assertEquals("a-1", start.getString("agentId"))
        assertEquals("d-1", start.getString("digitalHumanId"))

        val message = JSONObject().put("method", "liveroom.room.on_recive_room_channel_message")
            .put("params", JSONObject().put("msg_content", """{"Cmd":2,"Data":{"Text":""}}"""))
        until {
            ZegoExpressEngine.getEngine().receiveExperimentalAPI(message.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.findViewById<TextView>(R.id.audioStateTv)!!.text.toString() == "Thinking..."
        }
    }
}
