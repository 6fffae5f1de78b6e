/*
 * Drives the old real-question path list under Robolectric. Each test answers the paper detail
 * route on a test backend with canned JSON, opens the screen through its ARouter path, builds the
 * activity from the intent the shadow application recorded, and checks the laid-out list. The
 * listen tests then tap a part's listen entry and follow the next started intent. A signed-in user
 * goes to ListenCarefullyActivity, where the sentences and playback controls are checked, and a
 * guest goes to LoginActivity. The tests that sign in sign out in finally, so a failed assertion
 * still leaves the next test as a guest.
 */
package com.cyvarix.taoliapp.question

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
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

    /**
     * Comes from StartTestSupport.backend() in setUp and is closed after every test.
     */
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
        // A level-4 paper with two parts. The first has learned 2 of 10, with 1 right, 1 wrong and
        // a reportId; the second is untouched, with 15 questions.
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/detail", """{"code":"200","msg":"","data":{
            "level":4,"realQuestionId":"r9","volumeNumber":"H41001","practiceBooks":[
            {"name":"Picture judge","learnedQuantity":2,"totalQuantity":10,"correctQuantity":1,"errorQuantity":1,"reportId":"rp1"},
            {"name":"Dialogue","learnedQuantity":0,"totalQuantity":15}]}}""")

        ARouter.getInstance().build("/app/real-question/path-list").withString("id", "r9").withInt("type", 1)
            .navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(OldRealQuestionPathListActivity::class.java, intent!!).setup().get()

        val root = activity.window.decorView
        // The title arrives first, and the rows are waited for separately after a whole layout.
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.visibleTexts(root).contains("H41001") })
        // the whole screen at a phone's size: each part with its counts and its entries
        assertTrue(StartTestSupport.waitUntil { layOutWhole(root); StartTestSupport.visibleTexts(root).any { it.endsWith(":Dialogue") } })
        val list = findList(root)!!
        val shown = StartTestSupport.visibleTexts(list)
        // a part with a report shows its right and wrong counts and its report entry; each part can be practised
        assertTrue(shown.toString(), shown.containsAll(listOf("10 questions", "1 questions", "Report", "Practice")))
        val practise = list.findViewById<View>(R.id.pathPractiseFl)!!
        assertTrue(practise.isShown && practise.width > 0 && practise.height > 0)
        // Part titles must begin with Part and end with a colon and the part's name; what lies
        // between is not checked.
        assertTrue(shown.toString(), shown.any { it.startsWith("Part ") && it.endsWith(":Picture judge") })
        assertTrue(shown.toString(), shown.any { it.endsWith(":Dialogue") })
        // laid out whole: the paper's number over the parts, each part's counts and its report and practice entries
        WholeScreen.assertTextsSeen(root, "H41001", shown.first { it.endsWith(":Picture judge") }, "10 questions", "Report", "Practice")
        WholeScreen.assertOnScreen(root, practise)
        // The detail request names the paper by the id passed in the route.
        assertEquals("r9", JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/detail")!!.body).getString("realQuestionId"))
    }

    @Test
    fun listenOnAPartShowsItsSentences() {
        // The user is signed in for this test only, and finally signs out even when an assertion
        // fails.
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        try {
            // One listenable part (listenSwitch 1) with one article, whose audio is served by the
            // test backend. Its two subtitles run from 0 to 1.5 s and from 2 to 3 s, and the first
            // content holds a bar that the screen is expected to drop, so it shows 你好.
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
            // Only the list is laid out at phone size on each poll, until a listen entry exists.
            assertTrue(StartTestSupport.waitUntil {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.findViewById<View>(R.id.pathListenFl) != null
            })
            list.findViewById<View>(R.id.pathListenFl)!!.performClick()
            // Cleared so that the next wait sees only the intent the listen tap starts.
            intent = null
            assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
            assertEquals(ListenCarefullyActivity::class.java.name, intent!!.component!!.className)

            val listen = Robolectric.buildActivity(ListenCarefullyActivity::class.java, intent).setup().get()
            val sentences = listen.findViewById<RecyclerView>(R.id.listenCareFullyRv)!!
            // the whole screen at a phone's size: the sentences, and the player's play button below them on the screen
            val ok = StartTestSupport.waitUntil {
                layOutWhole(listen.window.decorView)
                StartTestSupport.visibleTexts(sentences).containsAll(listOf("你好", "谢谢"))
            }
            assertTrue(StartTestSupport.visibleTexts(sentences).toString(), ok)
            WholeScreen.assertTextsSeen(listen.window.decorView, "你好", "谢谢")
            val play = listen.findViewById<View>(R.id.playFl)!!
            val at = IntArray(2).also { play.getLocationInWindow(it) }
            // The play button must end within the 1920-pixel height, and its top must be at or
            // below the sentence list's bottom, both in window coordinates.
            assertTrue("${play.width}x${play.height} at ${at.toList()}",
                play.isShown && play.width > 0 && play.height > 0 && at[1] + play.height <= 1920 &&
                    at[1] >= IntArray(2).also { sentences.getLocationInWindow(it) }[1] + sentences.height)
        } finally {
            UserCenter.logout()
        }
    }

    @Test
    fun nextSkipsToTheSecondSentenceOfWholeSecondTimes() {
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        var opened: ListenCarefullyActivity? = null
        try {
            // Two sentences split a 10000 ms article at 00:00:05, so Next from inside the first
            // sentence should land at 00:05.
            server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/detail", """{"code":"200","msg":"","data":{
                "level":1,"realQuestionId":"r5","volumeNumber":"H11005","practiceBooks":[{"name":"Dialogue","listenSwitch":1,
                "totalQuantity":5,"articles":[{"id":"t1","audioUrl":"${server.url()}/a1.mp3","duration":10000,"subtitleList":[
                {"content":"你好","translation":"Hello","startTime":"00:00:00","endTime":"00:00:05","wordExplain":[]},
                {"content":"谢谢","translation":"Thanks","startTime":"00:00:05","endTime":"00:00:10","wordExplain":[]}]}]}]}}""")
            ARouter.getInstance().build("/app/real-question/path-list").withString("id", "r5").withInt("type", 1)
                .navigation(StartTestSupport.app)
            var intent: Intent? = null
            assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
            val paths = Robolectric.buildActivity(OldRealQuestionPathListActivity::class.java, intent!!).setup().get()
            val list = findList(paths.window.decorView)!!
            assertTrue(StartTestSupport.waitUntil { layOutWhole(paths.window.decorView); list.findViewById<View>(R.id.pathListenFl) != null })
            list.findViewById<View>(R.id.pathListenFl)!!.performClick()
            intent = null
            assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
            // Kept in opened so that finally can detach its fragments from the shared volume
            // observer even when an assertion fails early.
            val listen = Robolectric.buildActivity(ListenCarefullyActivity::class.java, intent).setup().get().also { opened = it }
            val sentences = listen.findViewById<RecyclerView>(R.id.listenCareFullyRv)!!
            assertTrue(StartTestSupport.waitUntil { layOutWhole(listen.window.decorView); StartTestSupport.visibleTexts(sentences).contains("谢谢") })

            // a second into the first sentence, paused, Next goes to the second sentence at 00:05
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            listen.findViewById<View>(R.id.playFl)!!.performClick()
            listen.findViewById<View>(R.id.controlNextLl)!!.performClick()
            val time = listen.findViewById<android.widget.TextView>(R.id.first_time_tv)!!
            // Polls in 500 ms main-looper steps, up to 3000, until the first time text reads
            // 00:05, the start of the second sentence.
            assertTrue(time.text.toString(), StartTestSupport.waitUntil(3000) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
                time.text.toString() == "00:05"
            })
        } finally {
            // its volume observer is one object for every instance: a screen left observing makes the next one's observe fail
            opened?.supportFragmentManager?.fragments?.forEach { com.cyvarix.taoliapp.fx.common.AudioVolumeController.volumeLiveData.removeObservers(it) }
            UserCenter.logout()
        }
    }

    @Test
    fun listenAsAGuestAsksToSignInFirst() {
        // The article has no audioUrl and no subtitles; only the listen entry and the sign-in
        // redirect are checked.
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
            layOutWhole(paths.window.decorView)
            list.findViewById<View>(R.id.pathListenFl) != null
        })
        // the listen entry is shown on the screen with a size a finger can tap
        val listen = list.findViewById<View>(R.id.pathListenFl)!!
        assertTrue("${listen.width}x${listen.height}", listen.isShown && listen.width > 0 && listen.height > 0)
        listen.performClick()
        intent = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        // No login is stored, so the tap starts LoginActivity instead of the listen screen.
        assertEquals(com.cyvarix.taoliapp.user.login.LoginActivity::class.java.name, intent!!.component!!.className)
        // the tap left "listen after login" pending for the process
        com.teldara.practise.cache.HSKRealQuestionCache.clearEnterRealQuestionYearPathListType()
    }

    /**
     * Searches depth first and returns the first RecyclerView found in child order, or null; view
     * itself counts.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Exact 1080 by 1920 specs force a whole phone-sized layout whatever the views ask for, so
     * positions within the screen can be judged.
     */
    private fun layOutWhole(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }
}
