package com.cyvarix.taoliapp.question

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.question.ui.ListenCarefullyActivity
import com.cyvarix.taoliapp.question.ui.OldRealQuestionPathListActivity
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

/**
 * The old real-question path list (/app/real-question/path-list): a paper's parts come from the backend stand-in
 * and are listed with the paper's volume number as the title; a signed-in user's "listen" on a part opens listen
 * carefully (/app/real-question/listen-carefully) with that part's articles.
 */
@RunWith(RobolectricTestRunner::class)
class OldRealQuestionPathListJobTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun partsOfThePaperAreListed() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/detail", """{"code":"200","msg":"","data":{
            "level":4,"realQuestionId":"r9","volumeNumber":"H41001","practiceBooks":[
            {"name":"Picture judge","learnedQuantity":2,"totalQuantity":10,"correctQuantity":1,"errorQuantity":1},
            {"name":"Dialogue","learnedQuantity":0,"totalQuantity":15}]}}""")

        ARouter.getInstance().build("/app/real-question/path-list").withString("id", "r9").withInt("type", 1)
            .navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(OldRealQuestionPathListActivity::class.java, intent!!).setup().get()

        val root = activity.window.decorView
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.visibleTexts(root).contains("H41001") })
        val list = findList(root)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val shown = StartTestSupport.visibleTexts(list)
        assertTrue(shown.toString(), shown.any { it.startsWith("Part ") && it.endsWith(":Picture judge") })
        assertTrue(shown.toString(), shown.any { it.endsWith(":Dialogue") })
        assertEquals("r9", JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/detail")!!.body).getString("realQuestionId"))
    }

    @Test
    fun listenOnAPartShowsItsSentences() {
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        try {
            server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/detail", """{"code":"200","msg":"","data":{
                "level":1,"realQuestionId":"r3","volumeNumber":"H11003","practiceBooks":[{"name":"Dialogue","listenSwitch":1,
                "totalQuantity":5,"articles":[{"id":"t1","audioUrl":"${server.url()}/a1.mp3","duration":4000,"subtitleList":[
                {"content":"你|好","translation":"Hello","startTime":"00:00:00.0","endTime":"00:00:01.500","wordExplain":[]},
                {"content":"谢谢","translation":"Thanks","startTime":"00:00:02.0","endTime":"00:00:03.0","wordExplain":[]}]}]}]}}""")
            ARouter.getInstance().build("/app/real-question/path-list").withString("id", "r3").withInt("type", 1)
                .navigation(StartTestSupport.app)
            var intent: Intent? = null
            assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
            val paths = Robolectric.buildActivity(OldRealQuestionPathListActivity::class.java, intent!!).setup().get()
            val list = findList(paths.window.decorView)!!
            assertTrue(StartTestSupport.waitUntil {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.findViewById<View>(R.id.pathListenFl) != null
            })
            list.findViewById<View>(R.id.pathListenFl)!!.performClick()
            intent = null
            assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
            assertEquals(ListenCarefullyActivity::class.java.name, intent!!.component!!.className)

            val listen = Robolectric.buildActivity(ListenCarefullyActivity::class.java, intent).setup().get()
            val sentences = listen.findViewById<RecyclerView>(R.id.listenCareFullyRv)!!
            val ok = StartTestSupport.waitUntil {
                sentences.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                sentences.layout(0, 0, 1080, 1920)
                StartTestSupport.visibleTexts(sentences).containsAll(listOf("你好", "谢谢"))
            }
            assertTrue(StartTestSupport.visibleTexts(sentences).toString(), ok)
        } finally {
            UserCenter.logout()
        }
    }

    @Test
    fun listenAsAGuestAsksToSignInFirst() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/detail", """{"code":"200","msg":"","data":{
            "level":1,"realQuestionId":"r4","volumeNumber":"H11004","practiceBooks":[{"name":"Dialogue","listenSwitch":1,
            "totalQuantity":5,"articles":[{"id":"t1","duration":4000,"subtitleList":[]}]}]}}""")
        ARouter.getInstance().build("/app/real-question/path-list").withString("id", "r4").withInt("type", 1)
            .navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val paths = Robolectric.buildActivity(OldRealQuestionPathListActivity::class.java, intent!!).setup().get()
        val list = findList(paths.window.decorView)!!
        assertTrue(StartTestSupport.waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewById<View>(R.id.pathListenFl) != null
        })
        list.findViewById<View>(R.id.pathListenFl)!!.performClick()
        intent = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        assertEquals(com.cyvarix.taoliapp.user.login.LoginActivity::class.java.name, intent!!.component!!.className)
        // the tap left "listen after login" pending for the process
        com.teldara.practise.cache.HSKRealQuestionCache.clearEnterRealQuestionYearPathListType()
    }

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
