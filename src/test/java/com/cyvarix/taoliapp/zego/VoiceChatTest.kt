package com.cyvarix.taoliapp.zego

import android.Manifest
import android.content.Intent
import android.widget.TextView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.ok
import com.cyvarix.taoliapp.zego.activity.VoiceChatActivity
import im.zego.zegoexpress.ZegoExpressEngine
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The voice chat screen, opened as the IM screen opens it (agent and digital human ids), on the manifest's application:
 * with the microphone allowed it joins the ZEGO room (the Express stand-in, connected), starts the agent on the backend
 * stand-in, shows what the agent's room messages say it is doing, and stops the agent when the user closes it.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceChatTest {

    @get:Rule
    val chat = AgentChat()
    private val server get() = chat.server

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
        untilWithClock { server.last("/live/app-api/v1/zego/agent/tts") != null }
        val start = JSONObject(server.last("/live/app-api/v1/zego/agent/start").body)
        assertEquals("a-1", start.getString("agentId"))
        assertEquals("d-1", start.getString("digitalHumanId"))
        assertTrue(server.last("/live/app-api/v1/zego/agent/tts").query.contains("agentInstanceId=i-1"))

        ZegoExpressEngine.getEngine().receiveExperimentalAPI(agentRoomMessage("""{"Cmd":4,"Data":{"Text":"Ni hao"}}"""))
        untilWithClock { root.findViewById<TextView>(R.id.audioStateTv)!!.text.toString() == "Speaking..." }
        // the screen as a phone lays it out: the agent's state, the mute, hang-up and transcript switches and the AI note
        WholeScreen.assertOnScreen(root, root.findViewById(R.id.audioStateTv), root.findViewById(R.id.voiceSwitchFl),
            root.findViewById(R.id.closeChatFl), root.findViewById(R.id.textSwitchFl), root.findViewById(R.id.bottomAIDescTv))

        // the transcript switch shows what was said: the agent's words at the left, the user's at the right
        ZegoExpressEngine.getEngine().receiveExperimentalAPI(agentRoomMessage("""{"Cmd":3,"Data":{"Text":"Hello teacher"}}"""))
        root.findViewById<android.view.View>(R.id.textSwitchFl)!!.performClick()
        untilWithClock { WholeScreen.unseenTexts(root, "Ni hao", "Hello teacher").isEmpty() }
        val said = WholeScreen.textViews(root).filter { WholeScreen.onScreen(it) }.associateBy { it.text.toString() }
        val agent = WholeScreen.placeOf(said.getValue("Ni hao"))!!
        val user = WholeScreen.placeOf(said.getValue("Hello teacher"))!!
        assertTrue("agent at $agent, user at $user", agent.left < 540 && user.right > 540)

        controller.get().onBackPressedDispatcher.onBackPressed()
        untilWithClock { server.last("/live/app-api/v1/zego/agent/stop") != null }
        assertEquals("agentId=i-1", server.last("/live/app-api/v1/zego/agent/stop").query)
        assertTrue(controller.get().isFinishing)
    }
}
