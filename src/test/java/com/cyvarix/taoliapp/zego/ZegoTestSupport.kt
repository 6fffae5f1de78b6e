package com.cyvarix.taoliapp.zego

import android.os.Looper
import app.net.RetrofitBox
import backend.BackendStandIn
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.zego.api.ZeGoApi
import com.cyvarix.taoliapp.zego.manager.ZeGoStateManager
import com.cyvarix.taoliapp.zego.repository.ZeGoRepository
import im.zego.zegoexpress.ZegoExpressEngine
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * ZeGoRepository keeps its Retrofit service for the life of the process; Robolectric keeps the object across tests, so
 * each test (a new process with its own backend stand-in) points it at the current base URL, as a new process would.
 */
fun rebindZeGoRepository() {
    val lazy = ZeGoRepository::class.java.getDeclaredField("apiService\$delegate").apply { isAccessible = true }.get(ZeGoRepository)
    lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, RetrofitBox.createApi(ZeGoApi::class.java))
}

/**
 * The agent chat screens' (voice, video) set-up: the backend stand-in, the ZEGO Express stand-in connected, and the
 * choreographer paused (the chat's orb animates for ever: frames come only as the test moves the clock, or idling never
 * ends); after each test all of it undone, and the agent the screen last started forgotten.
 */
class AgentChat : ExternalResource() {
    lateinit var server: BackendStandIn

    override fun before() {
        server = StartTestSupport.backend()
        rebindZeGoRepository()
        ZegoExpressEngine.connect(true)
        ShadowChoreographer.setPaused(true)
    }

    override fun after() {
        ZegoExpressEngine.connect(false)
        ShadowChoreographer.setPaused(false)
        ZeGoStateManager.INSTANCE.clearLastAgentInstanceId()
        server.close()
    }
}

/** Waits for [done], moving app time in 50 ms steps (the paused choreographer's frames come only with the clock). */
fun untilWithClock(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}

/** The agent's room channel message with [content], as the Express engine hands it to the chat screens. */
fun agentRoomMessage(content: String): String = JSONObject().put("method", "liveroom.room.on_recive_room_channel_message")
    .put("params", JSONObject().put("msg_content", content)).toString()
