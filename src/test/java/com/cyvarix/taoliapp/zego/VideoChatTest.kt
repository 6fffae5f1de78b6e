package com.cyvarix.taoliapp.zego

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.ok
import com.cyvarix.taoliapp.zego.activity.VideoChatActivity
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
import java.time.Duration

/**
 * The video (digital human) chat screen, opened as the IM screen opens it, on the manifest's application: with the
 * microphone allowed it starts the digital human session on the backend stand-in, joins the ZEGO room once token and
 * session are there, and shows what the agent's room messages say it is doing.
 */
@RunWith(RobolectricTestRunner::class)
class VideoChatTest {

    @get:Rule
    val chat = AgentChat()
    private val server get() = chat.server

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
        untilWithClock { server.last("/live/app-api/v1/zego/digital-human/start") != null && server.last("/live/app-api/v1/zego/token") != null }
        val start = JSONObject(server.last("/live/app-api/v1/zego/digital-human/start").body)
        assertEquals("a-1", start.getString("agentId"))
        assertEquals("d-1", start.getString("digitalHumanId"))

        val message = agentRoomMessage("""{"Cmd":2,"Data":{"Text":""}}""")
        untilWithClock {
            ZegoExpressEngine.getEngine().receiveExperimentalAPI(message)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.findViewById<TextView>(R.id.audioStateTv)!!.text.toString() == "Thinking..."
        }
        // the screen as a phone lays it out: the human's picture, the agent's state, the mute, hang-up and transcript
        // switches and the AI note
        WholeScreen.assertOnScreen(root, root.findViewById(R.id.previewView), root.findViewById(R.id.audioStateTv),
            root.findViewById(R.id.voiceSwitchFl), root.findViewById(R.id.closeChatFl), root.findViewById(R.id.textSwitchFl),
            root.findViewById(R.id.bottomAIDescTv))

        // text mode: the transcript switch puts the background over the human and shows what was said, the agent's words
        // at the left, the user's at the right, above the state line and the same bottom row
        root.findViewById<View>(R.id.textSwitchFl)!!.performClick()
        ZegoExpressEngine.getEngine().receiveExperimentalAPI(agentRoomMessage("""{"Cmd":4,"Data":{"Text":"Ni hao"}}"""))
        untilWithClock { WholeScreen.unseenTexts(root, "Ni hao").isEmpty() }
        ZegoExpressEngine.getEngine().receiveExperimentalAPI(agentRoomMessage("""{"Cmd":3,"Data":{"Text":"Hello teacher"}}"""))
        untilWithClock { WholeScreen.unseenTexts(root, "Ni hao", "Hello teacher").isEmpty() }
        val said = WholeScreen.textViews(root).filter { WholeScreen.onScreen(it) }.associateBy { it.text.toString() }
        val agent = WholeScreen.placeOf(said.getValue("Ni hao"))!!
        val user = WholeScreen.placeOf(said.getValue("Hello teacher"))!!
        assertTrue("agent at $agent, user at $user", agent.left < 540 && user.right > 540)
        WholeScreen.assertOnScreen(root, root.findViewById(R.id.bgIv), root.findViewById(R.id.recyclerView),
            root.findViewById(R.id.voiceSwitchFl), root.findViewById(R.id.closeChatFl), root.findViewById(R.id.textSwitchFl))
        assertTrue("transcript over the state line", user.bottom <= WholeScreen.placeOf(root.findViewById<View>(R.id.audioStateCl)!!)!!.top)
        controller.pause().stop().destroy()
    }
}
