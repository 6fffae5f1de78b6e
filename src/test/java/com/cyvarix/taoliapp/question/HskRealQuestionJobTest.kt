package com.cyvarix.taoliapp.question

import com.cyvarix.taoliapp.StartTestSupport
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ServerEnv
import backend.BackendStandIn
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.feat.domain.DomainRoutes
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.question.ui.HSKHearingRealQuestionActivity
import com.cyvarix.taoliapp.question.ui.HSKReadRealQuestionActivity
import com.cyvarix.taoliapp.question.ui.HSKWriteRealQuestionActivity
import com.teldara.practise.R
import com.teldara.practise.ui.activity.RealQuestionFavoriteActivity
import androidx.appcompat.app.AppCompatActivity
import com.cyvarix.taoliapp.feat.router.provider.IPractiseProvide
import com.teldara.practise.util.PracticeCacheUtil
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * HSK reading real questions (/app/hskreal/list/read) for a signed-in user: the papers come from the
 * backend stand-in by year.
 */
@RunWith(RobolectricTestRunner::class)
class HskRealQuestionJobTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
    }

    @After
    fun tearDown() {
        // blankj's SPUtils keeps its preferences for the JVM: the chosen level (-1: none) must not reach other tests
        PracticeCacheUtil.enterHomePageRealQuestionLevel(-1)
        UserCenter.logout()
        server.close()
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun readingPapersAreListedByYearWithTheirProgress() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/list", """{"code":"200","msg":"","data":{
            "hskLevels":[1,2,3],"yearRealExams":[
            {"year":2023,"realQuestions":[{"realQuestionId":"r1","volumeNumber":"H31001","learnedQuantity":3,"totalQuantity":10}]},
            {"year":2022,"realQuestions":[]}]}}""")

        val intent = Intent(RuntimeEnvironment.getApplication(), HSKReadRealQuestionActivity::class.java)
        val activity = Robolectric.buildActivity(HSKReadRealQuestionActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.realQuestionRv)!!
        until { (list.adapter?.itemCount ?: 0) == 3 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val shown = texts(list)
        assertTrue(shown.toString(), shown.any { it.startsWith("2023") })
        assertTrue(shown.containsAll(listOf("H31001", "3/10")))
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/list")!!.body)
        assertEquals("1", sent.getString("type"))
        assertEquals("50", sent.getString("size"))
    }

    @Test
    fun aGuestOpeningWritingRealQuestionsIsSentToSignInAndTheScreenCloses() {
        UserCenter.logout()
        ARouter.getInstance().build("/app/hskreal/list/write").withInt("level", 4).navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        assertEquals(HSKWriteRealQuestionActivity::class.java.name, intent!!.component!!.className)

        val activity = Robolectric.buildActivity(HSKWriteRealQuestionActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing)
        var next: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { next = it } != null })
        assertTrue(next!!.component!!.className, next!!.component!!.className.endsWith(".LoginActivity"))
        assertTrue(server.last("/roadmap/app-api/v1/hsk-real-question/list") == null)
    }

    @Test
    fun hearingRealQuestionsOpenFromTheirLinkAndListTheListeningPapers() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/list", """{"code":"200","msg":"","data":{
            "hskLevels":[1,2],"yearRealExams":[{"year":2021,"realQuestions":[
            {"realQuestionId":"h1","volumeNumber":"H21003","learnedQuantity":0,"totalQuantity":35}]}]}}""")
        // the page opens on the level the user last chose on a real-question page, whatever level the link names
        PracticeCacheUtil.enterHomePageRealQuestionLevel(2)

        val started = openLink("taolizhongwen://www.taolizhongwen.com/app/listencourse?level=4")
        val screen = started.firstOrNull { it.component?.className == HSKHearingRealQuestionActivity::class.java.name }
        assertTrue(started.map { it.component?.className }.toString(), screen != null)
        val activity = Robolectric.buildActivity(HSKHearingRealQuestionActivity::class.java, screen).setup().get()

        val root = activity.window.decorView
        assertTrue(StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root).containsAll(listOf("HSK2", "H21003"))
        })
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/list")!!.body)
        assertEquals("0", sent.getString("type"))
        assertEquals("2", sent.getString("level"))
    }

    @Test
    fun theFavouritesOfThePracticeHomeListTheKeptListeningQuestionsByPaperAndPart() {
        server.answer("GET", "/roadmap/app-api/v2/home/practice-tab480", """{"code":"200","msg":"","data":{
            "hskLevels":[1,2],"hearing":{"type":0,"id":"h1","volumeNumber":"H11001","parts":[{"sort":1,"name":"Picture judge","totalQuantity":5}]}}}""")
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/get-collect/list", """{"code":"200","msg":"","data":[
            {"courseId":"c1","questionId":"q1","pid":"p1","practiceType":"0","year":2021,"volumeNumber":"H21003","sort":2,
            "wrongNum":1,"createTime":"2026-12-01 10:00:00"}]}""")
        val provider = ARouter.getInstance().build("/newPractise/Main").navigation() as IPractiseProvide
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, provider.practiseHomeFragment).commitNow()

        home.findViewById<View>(R.id.questionFavoriteFl)!!.performClick()
        val intent = StartTestSupport.started(RealQuestionFavoriteActivity::class.java)
        val activity = Robolectric.buildActivity(RealQuestionFavoriteActivity::class.java, intent).setup().get()

        val root = activity.window.decorView
        val shown = StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root).containsAll(listOf("2021 paper H21003 Part II", "1 wrong"))
        }
        assertTrue("${StartTestSupport.visibleTexts(root)} ${server.last("/roadmap/app-api/v1/hsk-real-question/get-collect/list")?.body}", shown)
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/get-collect/list")!!.body)
        assertEquals(0, sent.getInt("type"))
        assertEquals(1, sent.getInt("page"))
    }

    /** Starts [link] as Android hands a VIEW link to the app, and returns the screens it starts. */
    private fun openLink(link: String): List<Intent> {
        val app = StartTestSupport.app
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(app.packageName)
        Robolectric.buildActivity(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.let {
            Class.forName(it.name).asSubclass(android.app.Activity::class.java)
        }, intent).setup()
        StartTestSupport.advance(2500)
        val started = mutableListOf<Intent>()
        StartTestSupport.waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == HSKHearingRealQuestionActivity::class.java.name }
        }
        return started
    }
}
