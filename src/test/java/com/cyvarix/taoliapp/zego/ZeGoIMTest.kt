package com.cyvarix.taoliapp.zego

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendStandIn
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.until
import com.cyvarix.taoliapp.StartTestSupport.ok
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import app.prefs.UserCenter
import app.route.navigate
import com.cyvarix.taoliapp.zego.activity.ZeGoIMActivity
import com.cyvarix.taoliapp.zego.activity.VideoChatActivity
import com.cyvarix.taoliapp.zego.dialog.StudyingAbroadInputDialogFragment
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import im.zego.zim.ZIM
import im.zego.zim.entity.ZIMTextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The IM screen (/app/digital_human/study_abroad, opened by its route) on the manifest's application: signed in, it loads the agent's
 * digital human, a ZEGO token and the agent's robot from the backend stand-in, logs in to ZIM (the stand-in,
 * connected), sends what the user types and shows the robot's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDigitalMobileJNI::class])
class ZeGoIMTest {

    private lateinit var server: BackendStandIn
    /** The chat a test opened: closed after the test, so no screen stays open into the next one. */
    private var opened: org.robolectric.android.controller.ActivityController<ZeGoIMActivity>? = null

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        rebindZeGoRepository()
        ZIM.connect(true)
    }

    @After
    fun tearDown() {
        opened?.pause()?.stop()?.destroy()
        ZIM.connect(false)
        UserCenter.reset()
        server.close()
    }

    private fun texts(v: View): List<String> = when (v) {
        is EditText -> emptyList()
        is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() && v.isShown }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theUserChatsWithTheAgentsRobot() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "u-7", username = "lin"))
        server.answer("GET", "/live/app-api/v1/zego/digital-human/by-agent",
            ok("""{"agentId":"a-1","DigitalHumanId":"d-1","Name":"Study advisor","enterTips":"Ask me about universities"}"""))
        server.answer("GET", "/live/app-api/v1/zego/token", ok("""{"token":"zt-1","userId":"u-7","expireTime":"0"}"""))
        server.answer("POST", "/live/app-api/v1/zego/robot/register", ok("""{"robot_id":"robot-1","agent_name":"Advisor"}"""))

        // opened by its route, as a banner, push or web page link opens it (the app group registers it)
        "/app/digital_human/study_abroad?agent_id=a-1".navigate(StartTestSupport.app)
        until { shadowOf(StartTestSupport.app).peekNextStartedActivity() != null }
        val intent = shadowOf(StartTestSupport.app).nextStartedActivity
        assertEquals(ZeGoIMActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ZeGoIMActivity::class.java, intent).setup().also { opened = it }.get()
        val root = activity.window.decorView
        until { "Ask me about universities" in texts(root) && server.last("/live/app-api/v1/zego/robot/register") != null }
        // the user types once the chat has loaded (its spinner gone): the agent's cached tips and the robot id a chat
        // before left show sooner, and a message sent before the history arrives is moved below the waiting bubble
        until { root.findViewById<View>(R.id.loadProgressBar)!!.visibility == View.GONE }
        assertTrue(texts(root).contains("Study advisor"))
        assertEquals("agentId=a-1", server.last("/live/app-api/v1/zego/digital-human/by-agent").query)

        root.findViewById<EditText>(R.id.contentEt)!!.setText("Which city is best for Chinese?")
        root.findViewById<View>(R.id.sendFl)!!.performClick()
        until { "Which city is best for Chinese?" in texts(root) }
        // while the robot answers, its waiting bubble stands at the left, under the user's message
        WholeScreen.assertSeenSoon(root, { root.findViewById(R.id.loadCircleFl) }, { root.findViewById(R.id.loadCircleLav) })
        val asked = WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == "Which city is best for Chinese?" })!!
        val waiting = WholeScreen.placeOf(root.findViewById<View>(R.id.loadCircleFl)!!)!!
        assertTrue("asked at $asked, waiting at $waiting", waiting.left < 540 && waiting.top >= asked.bottom)

        ZIM.getInstance().receivePeerMessage("robot-1", ZIMTextMessage().apply { message = "Beijing or Shanghai." })
        until { "Beijing or Shanghai." in texts(root) }
        // the answer takes the waiting bubble's place
        until { WholeScreen.layOut(root); root.findViewById<View>(R.id.loadCircleFl)?.let { WholeScreen.onScreen(it) } != true }
        assertTrue(root.findViewById<View>(R.id.recyclerView)!!.isShown)
        // the chat as a phone lays it out: the agent's name on top, both messages, the input and send below
        WholeScreen.assertTextsSeen(root, "Study advisor", "Which city is best for Chinese?", "Beijing or Shanghai.")
        WholeScreen.assertOnScreen(root, root.findViewById(R.id.backFl), root.findViewById(R.id.contentEt), root.findViewById(R.id.sendFl),
            root.findViewById(R.id.voiceFl), root.findViewById(R.id.videoFl))

        // the video call beside the input opens the video chat with the agent's digital human
        root.findViewById<View>(R.id.videoFl)!!.performClick()
        val video = shadowOf(activity).nextStartedActivity ?: shadowOf(StartTestSupport.app).nextStartedActivity
        assertEquals(VideoChatActivity::class.java.name, video.component!!.className)
        assertEquals(listOf("a-1", "d-1"), listOf(video.getStringExtra(VideoChatActivity.KEY_AGENT_ID), video.getStringExtra(VideoChatActivity.KEY_DIGITAL_HUMAN_ID)))
        // the voice call beside it opens the voice chat with the same agent
        root.findViewById<View>(R.id.voiceFl)!!.performClick()
        val voice = shadowOf(activity).nextStartedActivity ?: shadowOf(StartTestSupport.app).nextStartedActivity
        assertEquals(com.cyvarix.taoliapp.zego.activity.VoiceChatActivity::class.java.name, voice.component!!.className)
        assertEquals(listOf("a-1", "d-1"), listOf(voice.getStringExtra(com.cyvarix.taoliapp.zego.activity.VoiceChatActivity.KEY_AGENT_ID),
            voice.getStringExtra(com.cyvarix.taoliapp.zego.activity.VoiceChatActivity.KEY_DIGITAL_HUMAN_ID)))
    }

    @Test
    fun theAgentRouteOpensTheRoutedAgentsChat() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "u-7", username = "lin"))
        server.answer("GET", "/live/app-api/v1/zego/digital-human/by-agent",
            ok("""{"agentId":"a-2","DigitalHumanId":"d-2","Name":"Course advisor","enterTips":"Ask me about courses"}"""))
        server.answer("GET", "/live/app-api/v1/zego/token", ok("""{"token":"zt-1","userId":"u-7","expireTime":"0"}"""))
        server.answer("POST", "/live/app-api/v1/zego/robot/register", ok("""{"robot_id":"robot-2","agent_name":"Advisor"}"""))

        // /app/digital_human/agent (the app group registers it; a banner, push or web link carries the path)
        "/app/digital_human/agent?agent_id=a-2&from=push".navigate(StartTestSupport.app)
        until { shadowOf(StartTestSupport.app).peekNextStartedActivity() != null }
        val intent = shadowOf(StartTestSupport.app).nextStartedActivity
        assertEquals(com.cyvarix.taoliapp.zego.activity.DigitalHumanAgentActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(com.cyvarix.taoliapp.zego.activity.DigitalHumanAgentActivity::class.java, intent).setup()
        try {
            val root = controller.get().window.decorView
            until { "Ask me about courses" in texts(root) && server.last("/live/app-api/v1/zego/robot/register") != null }
            assertEquals("agentId=a-2", server.last("/live/app-api/v1/zego/digital-human/by-agent").query)
            WholeScreen.assertTextsSeen(root, "Course advisor")
            WholeScreen.assertOnScreen(root, root.findViewById(R.id.contentEt), root.findViewById(R.id.sendFl))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theAgentsFormToolOpensTheFormSheetOverTheChat() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "u-7", username = "lin"))
        val form = "file:///android_asset/apply.html?x-jump-type=dialog&height=600"
        server.answer("GET", "/live/app-api/v1/zego/digital-human/by-agent",
            ok("""{"agentId":"a-1","DigitalHumanId":"d-1","Name":"Study advisor","enterTips":"Ask me about universities",
                "toolList":[{"Name":"Apply now","Path":"/app/web?url=${Uri.encode(form)}","Icon":""}]}"""))
        server.answer("GET", "/live/app-api/v1/zego/token", ok("""{"token":"zt-1","userId":"u-7","expireTime":"0"}"""))
        server.answer("POST", "/live/app-api/v1/zego/robot/register", ok("""{"robot_id":"robot-1","agent_name":"Advisor"}"""))

        "/app/digital_human/study_abroad?agent_id=a-1".navigate(StartTestSupport.app)
        until { shadowOf(StartTestSupport.app).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(ZeGoIMActivity::class.java, shadowOf(StartTestSupport.app).nextStartedActivity).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            // the agent's tools stand in a row above the input: the chip with its icon and name is seen
            WholeScreen.assertTextsSeen(root, "Study advisor", "Apply now")
            WholeScreen.assertOnScreen(root, root.findViewById(R.id.studyingLl), root.findViewById(R.id.studyingIv), root.findViewById(R.id.contentEt))
            root.findViewById<View>(R.id.studyingLl)!!.performClick()

            // the form opens in a sheet over the chat, at the height the tool's link gives
            var sheet: StudyingAbroadInputDialogFragment? = null
            until { sheet = fragments(activity.supportFragmentManager).filterIsInstance<StudyingAbroadInputDialogFragment>().firstOrNull(); sheet?.view != null }
            val view = sheet!!.requireView()
            assertEquals(form, shadowOf(view.findViewById<WebView>(R.id.ixrotorWebView)!!).lastLoadedUrl)
            assertEquals(600, view.findViewById<View>(R.id.ixrotorWebLayout)!!.layoutParams.height)
            WholeScreen.assertOnScreen(sheet!!.requireDialog().window!!.decorView, view.findViewById(R.id.bodyCl), view.findViewById(R.id.ixrotorWebLayout))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
