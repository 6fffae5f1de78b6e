package com.cyvarix.taoliapp.zego

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import backend.BackendStandIn
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.zego.activity.VoiceChatActivity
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
 * The voice chat screen, opened as the IM screen opens it (agent and digital human ids), on the manifest's application:
 * with the microphone allowed it joins the ZEGO room (the Express stand-in, connected), starts the agent on the backend
 * stand-in, shows what the agent's room messages say it is doing, and stops the agent when the user closes it.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceChatTest {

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
    fun theAgentStartsSpeaksAndStopsWithTheScreen() {
        shadowOf(StartTestSupport.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        server.answer("GET", "/live/app-api/v1/zego/token", ok("""{"token":"zt-1","userId":"u-7","expireTime":"0"}"""))
        server.answer("POST", "/live/app-api/v1/zego/agent/start", ok("""{"agent_instance_id":"i-1","agent_stream_id":"s-1"}"""))
        server.answer("POST", "/live/app-api/v1/zego/agent/tts", ok("null"))
        server.answer("POST", "/live/app-api/v1/zego/agent/stop", ok("null"))

        val intent = Intent(StartTestSupport.app, VoiceChatActivity::class.java)
            .putExtra(VoiceChatActivity.KEY_AGENT_ID, "a-1").putExtra(VoiceChatActivity.KEY_DIGITAL_HUMAN_ID, "d-1")
        val controller = Robolectric.buildActivity(VoiceChatActivity::class.java, intent).setup()
        val root = controller.get().window.decorView
        until { server.last("/live/app-api/v1/zego/agent/tts") != null }
        val start = JSONObject(server.last("/live/app-api/v1/zego/agent/start").body)
        assertEquals("a-1", start.getString("agentId"))
        assertEquals("d-1", start.getString("digitalHumanId"))
        assertTrue(server.last("/live/app-api/v1/zego/agent/tts").query.contains("agentInstanceId=i-1"))

        val words = """{"Cmd":4,"Data":{"Text":"Ni hao"}}"""
        val message = JSONObject().put("method", "liveroom.room.on_recive_room_channel_message")
            .put("params", JSONObject().put("msg_content", words))
        ZegoExpressEngine.getEngine().receiveExperimentalAPI(message.toString())
        until { root.findViewById<TextView>(R.id.audioStateTv)!!.text.toString() == "Speaking..." }

        controller.get().onBackPressedDispatcher.onBackPressed()
        until { server.last("/live/app-api/v1/zego/agent/stop") != null }
        assertEquals("agentId=i-1", server.last("/live/app-api/v1/zego/agent/stop").query)
        assertTrue(controller.get().isFinishing)
    }
}
